// Plain stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;

/**
 * Only a view and a raw slot; Bukkit's event also carries the click type, cursor and current item.
 */
public class InventoryClickEvent {

	private final InventoryView view;
	private final int rawSlot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot) {
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public InventoryView getView() {
		return view;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
