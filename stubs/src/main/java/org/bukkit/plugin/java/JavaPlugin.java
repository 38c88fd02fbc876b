// Plain stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	/**
	 * Called by the stand-in server before onEnable, as a real server's plugin loader does.
	 */
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		// Sets no defaults from the jar's config.yml, unlike Bukkit.
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveResource(String path, boolean replace) {
		File file = new File(dataFolder, path);
		// Returns silently here, whereas Bukkit logs a warning when the file already exists.
		if (file.exists() && !replace) return;
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			System.out.println("Cannot save " + path + ": " + e);
		}
	}
}
