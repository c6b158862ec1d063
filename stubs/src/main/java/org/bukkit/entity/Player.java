// Stand-in for the Bukkit server API: a player: joins at the given place, on the ground, in survival, with an offline-mode UUID from the name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.potion.PotionEffect;

public class Player extends LivingEntity implements CommandSender {
    private final UUID uuid;
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private final List<PotionEffect> potionEffects = new ArrayList<>();
    private String playerListName;
    private boolean allowFlight, gliding, sneaking;
    private InventoryView openView;

    public Player(Server server, String name, Location location) {
        super(server, name, location);
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        for (Attribute a : Attribute.values()) attributes.put(a, new AttributeInstance(a.getDefaultValue(), v -> report(a + ": " + v)));
        playerListName = name;
    }

    public UUID getUniqueId() { return uuid; }
    public String getName() { return name; }
    /**
     * Fixed at survival, where Bukkit reports the player's actual game mode.
     */
    public GameMode getGameMode() { return GameMode.SURVIVAL; }
    /**
     * Fixed at true, where Bukkit reports whether the player actually stands on a block.
     */
    public boolean isOnGround() { return true; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }
    public InventoryView getOpenInventory() { return openView; }

    @Override
    public void sendMessage(String message) { report("message: " + message); }
    public void setPlayerListName(String name) { playerListName = name; report("list name: " + name); }
    public void setAllowFlight(boolean allow) { allowFlight = allow; report("allow flight: " + allow); }
    public void setGliding(boolean gliding) { this.gliding = gliding; report("gliding: " + gliding); }
    /**
     * Always returns true, where Bukkit returns whether the effect could be added.
     */
    public boolean addPotionEffect(PotionEffect effect) { potionEffects.add(effect); report("potion effect: " + effect); return true; }
    public void playSound(Location location, Sound sound, float volume, float pitch) { report("sound: " + sound); }

    public InventoryView openInventory(Inventory inventory) {
        openView = new InventoryView(inventory);
        report("opens: " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) report("slot " + slot + ": " + inventory.getItem(slot).getItemMeta().getDisplayName());
        }
        return openView;
    }

    /**
     * Clears the view without firing InventoryCloseEvent, which Bukkit fires when an inventory is
     * closed.
     */
    public void closeInventory() { openView = null; }
}
