/*
 * Reads recipes.yml from the data folder and appends one RecipeModel per child of the recipes
 * section to RecipeRegister.content; it never clears that list.
 */
package pl.tormetia.customrecipes.core.crafting;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import pl.tormetia.customrecipes.Util;
import pl.tormetia.customrecipes.core.Main;

public class Parser {
	
	private FileConfiguration fc;
	
	public Parser() {
		File file = new File(Main.instance.getDataFolder(), "recipes.yml");
		this.fc = YamlConfiguration.loadConfiguration(file);
	}
	
	public void start() {
		for(String key : this.fc.getConfigurationSection("recipes").getKeys(false)) {
			String recipeName = "";
			Material result = null;
			int count = 0;
			String name = "";
			List<String> lore = new ArrayList<>();
			Map<Integer,Material> items = new HashMap<>();
			Map<String,Integer> enchantsMap = new HashMap<>();
			
			recipeName = key;
			name = fc.getString("recipes."+key+".name");
			count = fc.getInt("recipes."+key+".count");
			// Material.valueOf throws IllegalArgumentException on an unknown name, which stops
			// parsing of the remaining recipes.
			result = Material.valueOf(fc.getString("recipes."+key+".result"));
			for(String line : fc.getStringList("recipes."+key+".lore")) {
				lore.add(Util.color(line));
			}
			// i runs across all lines, so materials are numbered in reading order: items ["STONE
			// STONE STONE", "AIR STICK AIR", "AIR STICK AIR"] gives slots 0-2 STONE, 4 and 7
			// STICK, and the rest AIR.
			int i = 0;
			for(String entry : fc.getStringList("recipes."+key+".items")) {
				String[] parts = entry.split(" ");
				for(int j = 0; j < parts.length; j++) {
					items.put(i, Material.valueOf(parts[j]));
					i++;
				}
			}
			if(fc.getBoolean("recipes."+key+".enchants") == true) {
				for(String entry : fc.getStringList("recipes."+key+".enchant-list")) {
					// An entry like DURABILITY:3 becomes key DURABILITY and level 3; the colon is
					// turned into a space so one split handles both.
					String[] parts = entry.replace(":", " ").split(" ");
					enchantsMap.put(parts[0], Integer.valueOf(parts[1]));
				}
			}
			RecipeModel model = new RecipeModel(recipeName, result, count, name, lore, items, enchantsMap);
			RecipeRegister.content.add(model);
		}
	}
}
