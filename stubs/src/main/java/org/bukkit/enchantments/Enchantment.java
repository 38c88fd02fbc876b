// Plain stand-in for the Bukkit API.
package org.bukkit.enchantments;

/**
 * An enum here, unlike Bukkit's Enchantment class.
 */
public enum Enchantment {
	PROTECTION, SHARPNESS, KNOCKBACK, FIRE_ASPECT, LOOTING, EFFICIENCY, UNBREAKING, FORTUNE, POWER, INFINITY;

	public static Enchantment getByName(String name) {
		for (Enchantment enchantment : values()) {
			if (enchantment.name().equals(name)) return enchantment;
		}
		return null;
	}
}
