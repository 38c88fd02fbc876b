/*
 * Plugin entry point: onEnable publishes the static instance, copies the default recipes.yml and
 * config.yml into the data folder if they are absent, wires the command handler and GUI listeners,
 * then registers the recipes; onDisable removes them again. getMessage builds a coloured config
 * message with the configured prefix.
 */
package pl.tormetia.customrecipes.core;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

import pl.tormetia.customrecipes.Util;
import pl.tormetia.customrecipes.commands.CommandRegister;
import pl.tormetia.customrecipes.commands.content.MainCommand;
import pl.tormetia.customrecipes.core.crafting.RecipeRegister;
import pl.tormetia.customrecipes.core.gui.RecipeGui;
import pl.tormetia.customrecipes.core.gui.RecipeItemsGui;
import pl.tormetia.customrecipes.core.gui.RecipeListGui;

public final class Main extends JavaPlugin {
	
	public static Main instance;
	public CommandRegister commandRegister;
	
	@Override
	public void onEnable() {
		// Set first because CommandRegister.add and Parser reach the plugin through Main.instance.
		instance = this;

		if(!new File(getDataFolder(), "recipes.yml").exists()) saveResource("recipes.yml", false);
		if(!new File(getDataFolder(), "config.yml").exists()) saveResource("config.yml", false);
		
		commandRegister = new CommandRegister()
				.add(new MainCommand());
		
		getServer().getPluginManager().registerEvents(new RecipeListGui(null), this);
		getServer().getPluginManager().registerEvents(new RecipeGui(null, null), this);
		getServer().getPluginManager().registerEvents(new RecipeItemsGui(null), this);
		

		RecipeRegister.registerRecipe();
	}

	@Override
	public void onDisable() {
		RecipeRegister.unregisterRecipe();
	}
	
	public String getMessage(String path) {
		// Example: messages.no-permission set to "%prefix% &cNo access" has %prefix% swapped for
		// the prefix value before the colour codes are translated.
		return Util.color(this.getConfig().getString("messages." +path).replace("%prefix%", this.getConfig().getString("prefix")));
	}
	
}
