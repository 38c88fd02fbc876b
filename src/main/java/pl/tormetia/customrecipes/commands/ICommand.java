/*
 * Contract for a command handler: execute does the work, and the rest supply the name, permission,
 * aliases and a player-only flag.
 */
package pl.tormetia.customrecipes.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface ICommand {
	
	public boolean execute(CommandSender sender, Command command, String[] args);
	
	public boolean onlyPlayerCanExecute();
	
	public String getName();
	
	public String getPermission();
	
	public String[] getAliases();
	
}
