// Stand-in for the Bukkit server API: a titled row of item slots.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] slots;
    private final String title;

    public Inventory(int size, String title) { slots = new ItemStack[size]; this.title = title; }

    public String getTitle() { return title; }
    public int getSize() { return slots.length; }
    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setItem(int slot, ItemStack item) { slots[slot] = item; }

    // Into the first empty slot; dropped when the inventory is full.
    public void addItem(ItemStack item) {
        for (int slot = 0; slot < slots.length; slot++) if (slots[slot] == null) { slots[slot] = item; return; }
    }
}
