/*
 * Shows one recipe read-only in a five-row chest, with the ingredients in a 3x3 grid and the
 * result to its right. onClick cancels clicks in any view with this title.
 */
package pl.tormetia.customrecipes.core.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import pl.tormetia.customrecipes.Util;
import pl.tormetia.customrecipes.core.crafting.RecipeModel;

public class RecipeGui implements Listener {

    public Player player;
    public final String invName = Util.color("&9&lRecipe");
    public Inventory inv = Bukkit.createInventory(null, 45, invName);

    /**
     * Rows 1-3, columns 2-4 of the nine-wide chest; ingredient i goes to slots[i].
     */
    final int[] slots = new int[]{
            11, 12, 13,
            20, 21, 22,
            29, 30, 31
    };
    /**
     * Row 2, column 6, level with the grid's middle row.
     */
    final int resultSlot = 24;

    public RecipeGui(Player player, RecipeModel recipe) {
        if (player == null) {
            System.out.println("player is nulll");
            return;
        }
        if (recipe == null) {
            System.out.println("model is null");
            return;
        }
        this.player = player;
        player.closeInventory();

        for (int i = 0; i < recipe.items.size(); i++) {
            inv.setItem(slots[i], new ItemStack(recipe.items.get(i), 1));
        }

        inv.setItem(resultSlot, new ItemStack(recipe.result, 1));

        player.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Matching by title rather than by instance lets one registered instance guard every open
        // recipe view.
        if (e.getView().getTitle().equals(invName))
            e.setCancelled(true);
    }
}
