// Plain stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<?, ?> map) {
		super(map);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			// Malformed YAML throws here, whereas Bukkit logs it and returns an empty
			// configuration.
			return new YamlConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			System.out.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration(null);
		}
	}
}
