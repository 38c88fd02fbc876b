/*
 * Handles the plugin's command by its one argument: help, reload, recipe, get, items or backup.
 * Reload re-parses the recipe file and re-registers the recipes, the three GUI subcommands open a
 * screen for the sender, and backup zips the config files when the config allows it. Any other
 * word prints the help text, and any other argument count returns false.
 */
package pl.tormetia.customrecipes.commands.content;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.tormetia.customrecipes.Util;
import pl.tormetia.customrecipes.commands.ICommand;
import pl.tormetia.customrecipes.core.Main;
import pl.tormetia.customrecipes.core.crafting.RecipeRegister;
import pl.tormetia.customrecipes.core.gui.RecipeGetGui;
import pl.tormetia.customrecipes.core.gui.RecipeItemsGui;
import pl.tormetia.customrecipes.core.gui.RecipeListGui;

public class MainCommand implements ICommand {

	@Override
	public boolean execute(CommandSender sender, Command command, String[] args) {
		// The cast holds because onlyPlayerCanExecute returns true, so CommandRegister rejects
		// non-player senders before execute runs.
		Player player = (Player) sender;
		if(args.length == 1) {
			if(args[0].equalsIgnoreCase("help") || args[0].isEmpty() || args[0] == null) {
				Util.sendMessages(player, new String[]{"&8>> &6&lCustomRecipes",
						"",
						"&8>> &f/customrecipes help - show this command",
						"&8>> &f/customrecipes reload - reload the recipes",
						"&8>> &f/customrecipes recipe - show gui of the recipes",
						"&8>> &f/customrecipes get - get a item from recipe",
						"&8>> &f/customrecipes items - get items required to create a recipe",
						"&8>> &f/customrecipes backup - create backup",
						"&8>> &aAliases: &f/customr, /cr, /crecipes"});
				return true;
			}else if(args[0].equalsIgnoreCase("reload")) {
				// Unregistering first removes the old recipes from the server and empties the
				// shared lists; registerRecipe only appends to them, so skipping this would
				// duplicate every model.
				RecipeRegister.unregisterRecipe();
				RecipeRegister.registerRecipe();
				// Recipes come from recipes.yml through Parser, not from the config, so this
				// reload only affects settings such as the messages and the backup flag.
				Main.instance.reloadConfig();
				player.sendMessage(Util.color("&a&lReloaded!"));
				return true;
			}else if(args[0].equalsIgnoreCase("recipe")) {
				new RecipeListGui(player);
				return true;
			}else if(args[0].equalsIgnoreCase("get")) {
				new RecipeGetGui(player);
				return true;
			}else if(args[0].equalsIgnoreCase("items")) {
				new RecipeItemsGui(player);
				return true;
			}else if(args[0].equalsIgnoreCase("backup")) {
				// getBoolean returns false when the key is missing, so backups stay off unless
				// config.yml enables them.
				if(Main.instance.getConfig().getBoolean("backup") == false) {
					Util.sendMessages(player, new String[]{"%prefix% &cBackups is disabled!"});
					return true;
				}
				RecipeRegister.createBackup();
				Util.sendMessages(player, new String[]{"%prefix% &cBackup created!"});
				return true;
			}
			Util.sendMessages(player, new String[]{"&8>> &6&lCustom&c&lRecipes",
					"",
					"&8>> &f/customrecipes help - show this command",
					"&8>> &f/customrecipes reload - reload the recipes",
					"&8>> &f/customrecipes recipe - show gui of the recipes",
					"&8>> &f/customrecipes get <recipe_name> - get a item from recipe",
					"&8>> &f/customrecipes items <recipe_name> - get items required to create a recipe",
					"&8>> &aAliases: &f/customr, /cr, /crecipes"});
			return true;
		}
		// No argument or more than one lands here, and false makes Bukkit show the usage text.
		return false;
	}
	
	@Override
	public boolean onlyPlayerCanExecute() {
		return true;
	}
	
	@Override
	public String getName() {
		return "customrecipes";
	}
	
	@Override
	public String getPermission() {
		return "customrecipes.command.admin";
	}
	
	@Override
	public String[] getAliases() {
		return new String[] {"customr", "cr", "crecipes"};
	}

}
