/*
 * Opens a six-row chest listing each registered recipe's display item, with entry i of
 * RecipeRegister.content going to slot i; clicks are not handled here.
 */
package pl.tormetia.customrecipes.core.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import pl.tormetia.customrecipes.Util;
import pl.tormetia.customrecipes.core.crafting.RecipeRegister;

public class RecipeGetGui {

    public final String name = Util.color("&6&lGet Recipe");
    public Inventory inv = Bukkit.createInventory(null, 54, name);

    public RecipeGetGui(Player player) {
        // A null player opens nothing and leaves the inventory unfilled.
        if (player == null) return;
        player.closeInventory();

        for (int i = 0; i < RecipeRegister.content.size(); i++) {
            inv.setItem(i, RecipeRegister.content.get(i).item);
        }
        player.openInventory(inv);
    }
}
