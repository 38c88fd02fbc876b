// Plain stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Server {

	protected final PluginManager pluginManager = new PluginManager();
	/** Each command under its name and under each of its aliases. */
	protected final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<NamespacedKey, ShapedRecipe> recipes = new LinkedHashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * void here, while Bukkit's addRecipe and removeRecipe return a boolean.
	 */
	public void addRecipe(ShapedRecipe recipe) {
		recipes.put(recipe.getKey(), recipe);
	}

	public void removeRecipe(NamespacedKey key) {
		recipes.remove(key);
	}

	public Collection<ShapedRecipe> getRecipes() {
		return recipes.values();
	}
}
