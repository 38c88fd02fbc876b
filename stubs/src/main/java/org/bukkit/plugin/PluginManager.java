// Plain stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * Ignores the plugin, whereas Bukkit refuses one that is not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public List<Listener> getListeners() {
		return listeners;
	}
}
