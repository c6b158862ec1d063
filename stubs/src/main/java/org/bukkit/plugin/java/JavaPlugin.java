// Stand-in for the Bukkit server API: a plugin's main class, which the server sets up from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File configFile;
    private Map<String, PluginCommand> commands;
    private Logger logger;
    private FileConfiguration config;

    public void init(Server server, String name, File dataFolder, Map<String, PluginCommand> commands) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        this.commands = commands;
        this.logger = Logger.getLogger(name);
    }

    public void onEnable() {}
    public void onDisable() {}

    public Server getServer() { return server; }
    public Logger getLogger() { return logger; }
    public PluginCommand getCommand(String name) { return commands.get(name); }

    /**
     * Loads only the data folder's config.yml; Bukkit also sets the jar's config.yml as defaults,
     * so keys absent from the file read null here.
     */
    public FileConfiguration getConfig() {
        if (config == null) config = FileConfiguration.loadConfiguration(configFile);
        return config;
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        getConfig().save(configFile);
    }

    // Copies config.yml from the plugin's jar when the data folder has none.
    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) { Files.copy(in, configFile.toPath()); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
