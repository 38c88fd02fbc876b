// Plain stand-in for the Bukkit API.
package org.bukkit;

public final class ChatColor {

	/**
	 * Turns each altColorChar that stands before a colour or format code into the section sign.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i + 1 < chars.length; i++) {
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
				chars[i] = '\u00a7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
