// Plain stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public List<String> getLore() {
		return lore;
	}

	/**
	 * Levels have no maximum here, so ignoreLevelRestriction changes nothing.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
	}

	/**
	 * The live map, whereas Bukkit returns an immutable copy.
	 */
	public Map<Enchantment, Integer> getEnchants() {
		return enchants;
	}
}
