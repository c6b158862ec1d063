/*
 * Serves as the plugin entry point and owns the UUID-to-class map that the listener reads and
 * writes. On enable it loads classes from the config's players section, creates the listener,
 * registers the klasa and inline testmoce commands, and then registers events. On disable the map
 * is written back to the config.
 */
package org.lanlevo.klasyPostacii;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class KlasyPostacii extends JavaPlugin {
    private final HashMap<UUID, PlayerClass> playerClasses = new HashMap<>();
    private ClassListener classListener;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Loading happens before the listener is registered, so the map is already filled when
        // events start arriving.
        loadPlayerData();
        classListener = new ClassListener(this);
        getCommand("klasa").setExecutor(new ClassCommand(this));
        getCommand("testmoce").setExecutor((sender, command, label, args) -> {
            // Senders that are not players are ignored, and true is still returned.
            if (!(sender instanceof Player p)) return true;
            if (classListener != null) classListener.runDiagnostics(p);
            else p.sendMessage("§cError: System techniczny nie zostal zainicjowany.");
            return true;
        });
        getServer().getPluginManager().registerEvents(classListener, this);
        getLogger().info("Plugin KlasyPostacii uruchomiony pomyślnie!");
    }

    @Override
    public void onDisable() { savePlayerData(); }

    public void savePlayerData() {
        // Adds or overwrites one key per map entry, for example players.<uuid> = WITCHER, then
        // writes the file.
        for (UUID uuid : playerClasses.keySet()) getConfig().set("players." + uuid.toString(), playerClasses.get(uuid).name());
        saveConfig();
    }

    private void loadPlayerData() {
        if (getConfig().getConfigurationSection("players") == null) return;
        for (String key : getConfig().getConfigurationSection("players").getKeys(false)) {
            // A malformed UUID key or an unknown class name skips only that entry.
            try { playerClasses.put(UUID.fromString(key), PlayerClass.valueOf(getConfig().getString("players." + key))); } catch (Exception e) {}
        }
    }
    /**
     * Returns the live map rather than a copy; the listener writes class choices directly into it.
     */
    public HashMap<UUID, PlayerClass> getPlayerClasses() { return playerClasses; }
}
