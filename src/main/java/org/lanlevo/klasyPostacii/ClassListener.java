/*
 * Gives each player class its in-game behaviour. A click in the class menus writes the chosen
 * class into the plugin's shared UUID-to-class map, saves it and applies health, size, flight and
 * list name. Movement renews passive potion effects, a hand swap cycles a witcher's school, and
 * sneaking plus a right-click fires a class ability behind a shared five-second cooldown.
 * Cooldowns, sampled locations and witcher schools live only in this listener's in-memory maps,
 * keyed by player UUID.
 */
package org.lanlevo.klasyPostacii;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class ClassListener implements Listener {
    private final KlasyPostacii plugin;
    /**
     * Holds the epoch-millisecond time until which a player's abilities stay blocked; a missing
     * entry reads as 0, meaning ready.
     */
    private final Map<UUID, Long> cooldowns = new HashMap<>();
    private final Map<UUID, Location> lastPoints = new HashMap<>();
    private final Map<UUID, Entity> activeMimics = new HashMap<>();
    /**
     * A missing entry is treated as KOT wherever the school is read.
     */
    private final Map<UUID, String> witcherSchool = new HashMap<>(); // "KOT", "NIEDZWIEDZ", "GRYF"
    private final Random random = new Random();

    public ClassListener(KlasyPostacii plugin) { this.plugin = plugin; }

    /**
     * Reads the class from the plugin's map and shows Brak when none is set; the school line
     * appears only for witchers.
     */
    public void runDiagnostics(Player p) {
        PlayerClass pc = plugin.getPlayerClasses().get(p.getUniqueId());
        p.sendMessage("§8§m----------------------------");
        p.sendMessage("§b§lSTATUS TWOJEJ KLASY");
        p.sendMessage("§7Klasa: §f" + (pc != null ? pc.getDisplayName() : "§cBrak"));
        if (pc == PlayerClass.WITCHER) p.sendMessage("§7Szkoła Wiedźmina: §e" + witcherSchool.getOrDefault(p.getUniqueId(), "KOT"));
        p.sendMessage("§8§m----------------------------");
    }

    /**
     * Sets only base attribute values, so modifiers from other sources still apply on top. Max
     * health starts at 20, drops to 10 for SYMBIOTE and 14 for WROZKA, and rises to 26 for
     * PALADYN, ORK and TAUREN.
     */
    private void refreshPlayer(Player player, PlayerClass pc) {
        if (player == null || pc == null) return;
        if (pc == PlayerClass.CHEST_MIMIC) player.setPlayerListName("");
        else player.setPlayerListName("§8[§b" + pc.getDisplayName() + "§8] §f" + player.getName());
        
        AttributeInstance maxH = player.getAttribute(Attribute.GENERIC_MAX_HEALTH);
        if (maxH != null) {
            double maxHealth = 20.0;
            if (pc == PlayerClass.SYMBIOTE) maxHealth = 10.0;
            else if (pc == PlayerClass.WROZKA) maxHealth = 14.0;
            else if (pc == PlayerClass.PALADYN || pc == PlayerClass.ORK || pc == PlayerClass.TAUREN) maxHealth = 26.0;
            maxH.setBaseValue(maxHealth);
        }

        AttributeInstance scale = player.getAttribute(Attribute.GENERIC_SCALE);
        if (scale != null) {
            if (pc == PlayerClass.KOBOLD || pc == PlayerClass.GNOM || pc == PlayerClass.WROZKA) scale.setBaseValue(0.5);
            else scale.setBaseValue(1.0);
        }

        // Creative players are skipped, so choosing a non-flying class does not remove their
        // creative flight.
        if (pc == PlayerClass.WROZKA) player.setAllowFlight(true);
        else if (player.getGameMode() != GameMode.CREATIVE) player.setAllowFlight(false);
    }

    /**
     * Runs on every move event and each time re-adds a 40-tick (two-second) effect. The buff
     * therefore lasts while the player keeps moving and lapses about two seconds after they stop.
     * Amplifier 1 means level II, and the GRYF school has no passive effect.
     */
    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player p = event.getPlayer();
        PlayerClass pc = plugin.getPlayerClasses().get(p.getUniqueId());
        if (pc == null) return;

        if (pc == PlayerClass.WITCHER) {
            String school = witcherSchool.getOrDefault(p.getUniqueId(), "KOT");
            if (school.equals("KOT")) p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 40, 1, false, false));
            else if (school.equals("NIEDZWIEDZ")) p.addPotionEffect(new PotionEffect(PotionEffectType.RESISTANCE, 40, 1, false, false));
        }

        // Uses the shorter constructor, so these effects keep the library's default particle
        // display, unlike the witcher effects above.
        if (pc == PlayerClass.SCOUT || pc == PlayerClass.NINJA || pc == PlayerClass.ASSASSIN) p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 40, 1));
        // About one in fifteen move events stores the current location.
        if (random.nextInt(15) == 0) lastPoints.put(p.getUniqueId(), p.getLocation());
    }

    /**
     * Only witchers have the swap cancelled. Their school cycles KOT → NIEDZWIEDZ → GRYF → KOT,
     * and any other stored value falls back to KOT.
     */
    @EventHandler
    public void onSwapHand(PlayerSwapHandItemsEvent event) {
        Player p = event.getPlayer();
        PlayerClass pc = plugin.getPlayerClasses().get(p.getUniqueId());
        if (pc == PlayerClass.WITCHER) {
            event.setCancelled(true);
            String current = witcherSchool.getOrDefault(p.getUniqueId(), "KOT");
            String next = current.equals("KOT") ? "NIEDZWIEDZ" : (current.equals("NIEDZWIEDZ") ? "GRYF" : "KOT");
            witcherSchool.put(p.getUniqueId(), next);
            p.sendMessage("§6§l[WIEDŹMIN] §fSzkoła: §e" + next);
            p.playSound(p.getLocation(), Sound.ITEM_ARMOR_EQUIP_CHAIN, 1.0f, 1.0f);
        }
    }

    @EventHandler
    public void onSkill(PlayerInteractEvent event) {
        // The interact event can fire once for each hand, so dropping the off-hand call stops one
        // click from triggering twice.
        if (event.getHand() == EquipmentSlot.OFF_HAND) return;
        Player p = event.getPlayer();
        PlayerClass pc = plugin.getPlayerClasses().get(p.getUniqueId());
        if (pc == null) return;

        if (!p.isSneaking() || (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK)) return;
        if (cooldowns.getOrDefault(p.getUniqueId(), 0L) > System.currentTimeMillis()) return;

        // Stays false for classes without a case, so those classes never start a cooldown.
        boolean used = false;

        switch (pc) {
            case WITCHER -> {
                String school = witcherSchool.getOrDefault(p.getUniqueId(), "KOT");
                // NIEDZWIEDZ lifts every nearby entity in a five-block box, not only living ones.
                // GRYF sets living entities within six blocks alight for 100 ticks (five seconds).
                if (school.equals("KOT")) { p.setVelocity(p.getLocation().getDirection().multiply(1.5)); used = true; }
                else if (school.equals("NIEDZWIEDZ")) { p.getNearbyEntities(5, 5, 5).forEach(e -> e.setVelocity(new Vector(0, 1, 0))); used = true; }
                else if (school.equals("GRYF")) { p.getNearbyEntities(6, 6, 6).forEach(e -> { if (e instanceof LivingEntity) e.setFireTicks(100); }); used = true; }
            }
            case JASZCZURIANIN -> { p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 600, 0)); used = true; }
            // Launches at 1.8 times the look direction. On the ground the vertical speed is forced
            // to 1.0, so the player rises before gliding starts.
            case ELYTRIAN -> { Vector velocity = p.getLocation().getDirection().multiply(1.8); if (p.isOnGround()) velocity.setY(1.0); p.setVelocity(velocity); p.setGliding(true); used = true; }
            case MAG -> { p.getNearbyEntities(7, 7, 7).forEach(e -> { if (e instanceof LivingEntity) e.setFireTicks(100); }); used = true; }
            case GORNIK, SIZE_SHIFTER -> { 
                AttributeInstance scale = p.getAttribute(Attribute.GENERIC_SCALE); 
                // Scale below 0.9 becomes 1.5, above 1.1 becomes 1.0, and anything else becomes
                // 0.5. Starting at 1.0, repeated use cycles 0.5 → 1.5 → 1.0.
                if (scale != null) { double newScale = scale.getBaseValue() < 0.9 ? 1.5 : (scale.getBaseValue() > 1.1 ? 1.0 : 0.5); scale.setBaseValue(newScale); used = true; }
            }
            default -> {}
        }

        // One cooldown covers every ability: 5000 ms from the moment of use.
        if (used) cooldowns.put(p.getUniqueId(), System.currentTimeMillis() + 5000);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        String title = event.getView().getTitle();
        // Menus are recognised by title prefix. Every click in them is cancelled so items cannot
        // be taken out, even when nothing is chosen.
        if (title.startsWith("§0Wybierz Typ Klasy") || title.startsWith("§0Klasy: ")) {
            event.setCancelled(true);
            ItemStack item = event.getCurrentItem();
            if (item == null || item.getItemMeta() == null) return;
            Player player = (Player) event.getWhoClicked();
            String name = item.getItemMeta().getDisplayName();

            if (title.startsWith("§0Wybierz Typ Klasy")) {
                // The first keyword found in the item name, in this order, picks the category.
                if (name.contains("BOJOWE")) ((ClassCommand)plugin.getCommand("klasa").getExecutor()).openClassMenu(player, "BOJOWE");
                else if (name.contains("MAGICZNE")) ((ClassCommand)plugin.getCommand("klasa").getExecutor()).openClassMenu(player, "MAGICZNE");
                else if (name.contains("ZWINNE")) ((ClassCommand)plugin.getCommand("klasa").getExecutor()).openClassMenu(player, "ZWINNE");
                else if (name.contains("TECHNICZNE")) ((ClassCommand)plugin.getCommand("klasa").getExecutor()).openClassMenu(player, "TECHNICZNE");
                else if (name.contains("RASY")) ((ClassCommand)plugin.getCommand("klasa").getExecutor()).openClassMenu(player, "RASY");
                else if (name.contains("SPECJALNE")) ((ClassCommand)plugin.getCommand("klasa").getExecutor()).openClassMenu(player, "SPECJALNE");
            } else {
                if (name.equals("§c§lPOWRÓT")) { ((ClassCommand)plugin.getCommand("klasa").getExecutor()).openCategoryMenu(player); return; }
                // some display names contain others (e.g. "Elf" in "Mroczny Elf"), so the longest match wins
                PlayerClass chosen = null;
                for (PlayerClass pc : PlayerClass.values()) {
                    // The strict greater-than keeps the earlier enum constant when two matching
                    // names have the same length. For example, "Mroczny Elf" (11 characters) beats
                    // "Elf" (3).
                    if (name.contains(pc.getDisplayName()) && (chosen == null || pc.getDisplayName().length() > chosen.getDisplayName().length())) chosen = pc;
                }
                if (chosen != null) {
                    // The class is stored first, then saved to config, and only then applied to
                    // the player's attributes.
                    plugin.getPlayerClasses().put(player.getUniqueId(), chosen);
                    plugin.savePlayerData();
                    refreshPlayer(player, chosen);
                    player.sendMessage("§a§lKLASA: §f" + chosen.getDisplayName());
                    player.closeInventory();
                }
            }
        }
    }
}
