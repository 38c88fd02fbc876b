/*
 * Lists each registered recipe's display item in a six-row chest, entry i in slot i. A click in
 * that view opens a RecipeItemsTakeGui for the recipe found under the clicked raw slot in
 * RecipeRegister.slots.
 */
package pl.tormetia.customrecipes.core.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

import pl.tormetia.customrecipes.Util;
import pl.tormetia.customrecipes.core.crafting.RecipeRegister;

public class RecipeItemsGui implements Listener {

    public final String name = Util.color("&6&lRecipe Items");
    public Inventory inv = Bukkit.createInventory(null, 54, name);

    public RecipeItemsGui(Player player) {
        if (player == null) return;
        player.closeInventory();

        for (int i = 0; i < RecipeRegister.content.size(); i++) {
            inv.setItem(i, RecipeRegister.content.get(i).item);
        }
        player.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getView().getTitle().equals(name)) {
            // Cancelled before the take GUI opens, so the clicked display item stays in place.
            e.setCancelled(true);
            // Raw slots 0 to 53 are the chest itself, and the raw slot is used directly as the key
            // into RecipeRegister.slots.
            new RecipeItemsTakeGui((Player)e.getWhoClicked(), RecipeRegister.slots.get(e.getRawSlot()));
        }
    }
}
