// Plain stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {

	private final NamespacedKey key = new NamespacedKey("standin", UUID.randomUUID().toString());
	private final ItemStack result;
	private String[] shape;
	private final Map<Character, Material> ingredients = new LinkedHashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapedRecipe shape(String... shape) {
		this.shape = shape;
		return this;
	}

	/**
	 * Does not check that the key appears in the shape, which Bukkit requires.
	 */
	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public NamespacedKey getKey() {
		return key;
	}

	public ItemStack getResult() {
		return result;
	}

	public String[] getShape() {
		return shape;
	}

	public Map<Character, Material> getIngredientMap() {
		return ingredients;
	}
}
