/*
 * Dispatches server commands to ICommand handlers. add stores a handler under its name and makes
 * this object the executor of the plugin command with that name; onCommand later looks the handler
 * up by that name and applies the player and permission checks before calling execute.
 */
package pl.tormetia.customrecipes.commands;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.Validate;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.tormetia.customrecipes.Util;
import pl.tormetia.customrecipes.core.Main;

public class CommandRegister implements CommandExecutor {

	public Map<String, ICommand> map = new HashMap<>();
	
	public CommandRegister() {
		if (this.map == null) {
			map = new HashMap<>();
		}
    	map.clear();
	}
	
	public CommandRegister add(ICommand exec) {
		Validate.notNull(exec.getName());
		map.put(exec.getName(), exec);
	 	Main.instance.getServer().getPluginCommand(exec.getName()).setExecutor(this);
		return this;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The lookup uses the command's registered name, not the typed label, so every alias
		// reaches the same handler.
		ICommand cmd = map.get(command.getName());
		// A player-only command refuses any other sender and checks the permission; otherwise
		// execute runs without any check.
		if(cmd.onlyPlayerCanExecute() == true) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(Util.color("&cOnly a player can use this command!"));
				return true;
			}
			if(sender.hasPermission(cmd.getPermission())) {
				return cmd.execute(sender, command, args);
			}else {
				sender.sendMessage(Main.instance.getMessage("no-permission"));
				// Returning false makes Bukkit print the command's usage text after the message.
				return false;
			}

		}else{
			return cmd.execute(sender, command, args);
		}
	}
}
