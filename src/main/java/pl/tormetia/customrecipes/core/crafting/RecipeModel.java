/*
 * Holds one parsed recipe and builds its result ItemStack once, in the constructor, from the
 * result material, count, coloured name, lore and enchantments.
 */
package pl.tormetia.customrecipes.core.crafting;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pl.tormetia.customrecipes.Util;

public class RecipeModel {
	
	public String recipeName, name;
	public Material result;
	public int count;
	public List<String> lore;
	public Map<Integer,Material> items;
	public Map<String, Integer> enchantsMap;
	public ItemStack item;
	
	public RecipeModel() {
		
	}
	
	public RecipeModel(String recipeName, Material result, int count, String name, List<String> lore, Map<Integer,Material> items, Map<String, Integer> enchantsMap) {
		this.recipeName = recipeName;
		this.result = result;
		this.count = count;
		this.name = name;
		this.lore = lore;
		this.items = items;
		this.enchantsMap = enchantsMap;
		this.item = new ItemStack(result, count);
		ItemMeta meta = this.item.getItemMeta();
		meta.setDisplayName(Util.color(name));
		// Lore is set as given, because Parser has already translated its colour codes.
		meta.setLore(lore);
		
		enchantsMap.forEach((k,v) -> {
			// The true flag lets levels exceed the enchantment's normal maximum; keys are looked
			// up with Enchantment.getByName.
			meta.addEnchant(Enchantment.getByName(k), v, true);
		});
		this.item.setItemMeta(meta);
	}

}
