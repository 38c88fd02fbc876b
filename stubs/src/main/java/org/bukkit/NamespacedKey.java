// Plain stand-in for the Bukkit API.
package org.bukkit;

public final class NamespacedKey {

	private final String text;

	/**
	 * No validation, unlike Bukkit, which rejects invalid namespaces or keys.
	 */
	public NamespacedKey(String namespace, String key) {
		this.text = namespace + ":" + key;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NamespacedKey && ((NamespacedKey) other).text.equals(text);
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}

	@Override
	public String toString() {
		return text;
	}
}
