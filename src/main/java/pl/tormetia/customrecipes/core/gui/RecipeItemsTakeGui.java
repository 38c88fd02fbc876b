/*
 * Opens a one-row chest holding a single-count stack of each ingredient of the given recipe,
 * ingredient i in slot i. Clicks are not cancelled here, so the stacks can be taken.
 */
package pl.tormetia.customrecipes.core.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import pl.tormetia.customrecipes.Util;
import pl.tormetia.customrecipes.core.crafting.RecipeModel;

public class RecipeItemsTakeGui {
    public Player player;
    public final String invName = Util.color("&9&lTake Recipe Items");
    public Inventory inv = Bukkit.createInventory(null, 9, invName);

    public RecipeItemsTakeGui(Player player, RecipeModel model) {
        if (player == null) {
            System.out.println("player is nulll");
            return;
        }
        // Both null checks return before the player field is set or any inventory opens.
        if (model == null) {
            System.out.println("model is null");
            return;
        }
        this.player = player;
        player.closeInventory();
        for (int i = 0; i < model.items.size(); i++) {
            inv.setItem(i, new ItemStack(model.items.get(i), 1));
        }
        player.openInventory(inv);
    }
}
