// Stand-in for the Bukkit server API: a click on a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final ItemStack currentItem;
    private final Entity whoClicked;

    public InventoryClickEvent(InventoryView view, ItemStack currentItem, Entity whoClicked) { this.view = view; this.currentItem = currentItem; this.whoClicked = whoClicked; }

    public InventoryView getView() { return view; }
    public ItemStack getCurrentItem() { return currentItem; }
    public Entity getWhoClicked() { return whoClicked; }
}
