/*
 * Shows every registered recipe's display item in a shared six-row chest and opens a RecipeGui for
 * the recipe mapped to the clicked raw slot in RecipeRegister.slots. The constructor refills and
 * opens the inventory, and onClick cancels the click before opening the detail view.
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

public class RecipeListGui implements Listener {

    public Player player;
    private static final String invName = Util.color("&9&lRecipes");
    /**
     * Static, so every player who opens the list sees one inventory object, refilled on each
     * opening.
     */
    private static Inventory inv = Bukkit.createInventory(null, 54, invName);

    public RecipeListGui(Player player) {
        if (player == null) return;
        this.player = player;
        player.closeInventory();

        // The shared inventory is emptied on each opening, so a recipe removed by a reload is not
        // left in a later slot.
        inv.clear();
        for (int i = 0; i < RecipeRegister.content.size(); i++) {
            inv.setItem(i,  RecipeRegister.content.get(i).item);
        }
        player.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getView().getTitle().equals(invName)) {
            e.setCancelled(true);
            new RecipeGui((Player) e.getWhoClicked(), RecipeRegister.slots.get(e.getRawSlot()));
        }
    }
}
