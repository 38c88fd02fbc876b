package pl.tormetia.customrecipes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

import pl.tormetia.customrecipes.core.Main;

public class Util {

	public static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	/**
	 * Sends each line with %prefix% replaced by the config's prefix, colour codes translated.
	 */
	public static void sendMessages(CommandSender sender, String[] lines) {
		String prefix = Main.instance.getConfig().getString("prefix");
		for(String line : lines) {
			sender.sendMessage(color(line.replace("%prefix%", prefix)));
		}
	}

	/**
	 * Writes folder/name.zip holding each file under its own name; an I/O error is reported, not
	 * thrown.
	 */
	public static void zipFiles(String folder, String name, File[] files) {
		try(ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, name + ".zip")))) {
			for(File file : files) {
				zip.putNextEntry(new ZipEntry(file.getName()));
				Files.copy(file.toPath(), zip);
				zip.closeEntry();
			}
		}catch(IOException e) {
			System.out.println("Backup failed: " + e);
		}
	}
}
