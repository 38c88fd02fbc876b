/*
 * Keeps the static recipe state: content holds the parsed models, recipes the keys added to the
 * server, and slots maps a running index to each model. registerRecipe fills all three, and
 * unregisterRecipe removes the server recipes and empties them, so a reload runs unregisterRecipe
 * before registerRecipe. createBackup zips the two config files.
 */
package pl.tormetia.customrecipes.core.crafting;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ShapedRecipe;

import pl.tormetia.customrecipes.Util;
import pl.tormetia.customrecipes.core.Main;

public class RecipeRegister {

	public static List<RecipeModel> content = new ArrayList<>();
	public static List<NamespacedKey> recipes = new ArrayList<>(); 
	public static Map<Integer,RecipeModel> slots = new HashMap<>();
	
	
	public static void registerRecipe() {
		new Parser().start();
		
	
		for(RecipeModel model : content) {
			ShapedRecipe recipe = new ShapedRecipe(model.item);
			recipe.shape("012", "345", "678");
			// slot index 0-8 maps to the matching digit in the shape
			model.items.forEach((k, v) -> {
				recipe.setIngredient(Character.forDigit(k, 9), v);
			});
			// Keys are kept so unregisterRecipe can remove exactly these recipes from the server.
			recipes.add(recipe.getKey());
			Main.instance.getServer().addRecipe(recipe);
		}
		
		
		// slots maps position to model; for example, the third parsed recipe is slots.get(2).
		for(int i = 0; i < content.size(); i++) {
			slots.put(i, content.get(i));
	    }
	}
	
	
	public static void unregisterRecipe() {
		for(NamespacedKey recipe : recipes) {
			Main.instance.getServer().removeRecipe(recipe);
		}
		
		content.clear();
		recipes.clear();
		slots.clear();
	}
	
	public static RecipeModel getRecipe(String recipeName) {
		for(RecipeModel model : content) {
			if(model.recipeName.equals(recipeName)) {
				return model;
			}
		}
		// Returns null when no model has that recipeName; matching is case-sensitive.
		return null;
	}
	
	public static void createBackup() {
		File[] files = {new File(Main.instance.getDataFolder(), "config.yml"), new File(Main.instance.getDataFolder(), "recipes.yml")};
		Date date = new Date();
		// Spaces, colons and commas are replaced or dropped so the locale date string can serve as
		// the archive name.
		String formattedDate = date.toLocaleString().replace(" ", "_").replace(":", "-").replace(",", "");
		System.out.println(formattedDate);
		File file = new File(Main.instance.getDataFolder(),"backups");
		if(file.exists() == false) {
			file.mkdir();
		}
		Util.zipFiles(file.getPath(), formattedDate, files);
	}
}
