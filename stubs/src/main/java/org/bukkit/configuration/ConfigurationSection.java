// Plain stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Values read by dotted paths such as "recipes.sword.name" from the maps that YAML loads.
 */
public class ConfigurationSection {

	private final Map<?, ?> map;

	public ConfigurationSection(Map<?, ?> map) {
		this.map = map == null ? new LinkedHashMap<>() : map;
	}

	private Object get(String path) {
		Object value = map;
		for (String part : path.split("\\.")) {
			if (!(value instanceof Map)) return null;
			value = ((Map<?, ?>) value).get(part);
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object entry : (List<?>) value) list.add(String.valueOf(entry));
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
	}

	/**
	 * The keys directly below this section, in file order; deep keys are not kept here.
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Object key : map.keySet()) keys.add(String.valueOf(key));
		return keys;
	}
}
