// Plain stand-in for a Minecraft server: it loads plugins, runs the commands that a player types and
// delivers the player's inventory clicks to the plugins' listeners.
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {

	private final File pluginsFolder;
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public StandInServer(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	/**
	 * Reads plugin.yml through the loader, creates its main class with the data folder
	 * plugins/&lt;name&gt;, registers its commands and enables it.
	 */
	public JavaPlugin load(ClassLoader loader) throws Exception {
		ConfigurationSection description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new ConfigurationSection(new Yaml().load(in));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, description.getString("name")));
		for (String name : description.getConfigurationSection("commands").getKeys(false)) {
			String path = "commands." + name + ".";
			PluginCommand command = new PluginCommand(name, description.getString(path + "usage"), description.getStringList(path + "aliases"));
			commands.put(name, command);
			command.getAliases().forEach(alias -> commands.put(alias, command));
		}
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public void disable() {
		plugins.forEach(JavaPlugin::onDisable);
		plugins.clear();
		commands.clear();
		pluginManager.getListeners().clear();
	}

	/**
	 * Runs a line such as "/cr help": the executor gets the command under its own name, and a false
	 * answer sends the player the command's usage.
	 */
	public void dispatch(Player player, String line) {
		String[] words = line.substring(1).split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			player.sendMessage("Unknown command: " + words[0]);
		} else if (!command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			player.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	/**
	 * Sends the click to each listener's event handlers; when none cancelled it, the item in that slot
	 * of the open inventory moves into the player's own inventory.
	 */
	public void click(ConsolePlayer player, int slot) throws ReflectiveOperationException {
		InventoryView view = player.getOpenView();
		if (view == null) return;
		InventoryClickEvent event = new InventoryClickEvent(view, slot);
		for (Listener listener : pluginManager.getListeners()) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && Arrays.equals(method.getParameterTypes(), new Class<?>[] {InventoryClickEvent.class})) {
					method.invoke(listener, event);
				}
			}
		}
		Inventory top = view.getTopInventory();
		if (!event.isCancelled() && slot >= 0 && slot < top.getSize() && top.getItem(slot) != null) {
			player.getItems().add(top.getItem(slot));
			top.setItem(slot, null);
		}
	}
}
