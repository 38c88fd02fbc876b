// Plain stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, APPLE, COAL, COBBLESTONE, DIAMOND, DIAMOND_SWORD, GOLD_INGOT, GOLDEN_APPLE, IRON_INGOT, OAK_PLANKS, STICK, STONE, TORCH
}
