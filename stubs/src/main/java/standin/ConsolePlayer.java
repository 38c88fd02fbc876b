// Plain stand-in for a Minecraft server: the one player, who reads the messages and chests on the console.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ConsolePlayer implements Player {

	private boolean op;
	private InventoryView openView;
	/**
	 * A plain list with no slot limit, unlike a real player's inventory, which has fixed slots.
	 */
	private final List<ItemStack> items = new ArrayList<>();
	private final List<String> messages = new ArrayList<>();

	public ConsolePlayer(boolean op) {
		this.op = op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * An operator has every permission, another player none.
	 */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		// Colour codes are dropped here, where a real client renders them.
		String text = strip(message);
		messages.add(text);
		System.out.println(text);
	}

	/**
	 * Returns nothing, whereas Bukkit's openInventory returns the opened InventoryView.
	 */
	@Override
	public void openInventory(Inventory inventory) {
		openView = new InventoryView(inventory, this);
		System.out.println("[" + strip(openView.getTitle()) + "]");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) System.out.println("  slot " + slot + ": " + describe(inventory.getItem(slot)));
		}
	}

	@Override
	public void closeInventory() {
		openView = null;
	}

	public InventoryView getOpenView() {
		return openView;
	}

	public List<ItemStack> getItems() {
		return items;
	}

	public List<String> getMessages() {
		return messages;
	}

	public static String strip(String text) {
		return text.replaceAll("\u00a7.", "");
	}

	public static String describe(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		String text = item.getAmount() + " x " + item.getType();
		if (meta.getDisplayName() != null) text += " \"" + meta.getDisplayName() + "\"";
		if (meta.getLore() != null && !meta.getLore().isEmpty()) text += " lore " + meta.getLore();
		if (!meta.getEnchants().isEmpty()) text += " enchants " + meta.getEnchants();
		return strip(text);
	}
}
