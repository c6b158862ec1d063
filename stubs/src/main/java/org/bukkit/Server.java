// Stand-in for the Bukkit server API: the server itself, as a small console. It loads one plugin from its jar
// (or classes folder) as a server does and fires its commands and events from typed lines, printing what changes.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit declares Server as an interface that the running server implements; this stub is a
 * concrete class, and its constructor, handle, print and main belong to no part of that interface.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PrintStream out;
    private final CommandSender console;
    private final JavaPlugin plugin;

    // Reads plugin.yml, creates its main class through a class loader over the plugin, hands it its name,
    // its data folder (pluginsFolder/<name>) and the declared commands, then enables it.
    public Server(File pluginFile, File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        console = message -> print("console message: " + message);
        URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) { description = new Yaml().load(in); }
        Map<String, PluginCommand> commands = new HashMap<>();
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) commands.put(command.toString(), new PluginCommand());
        String name = description.get("name").toString();
        plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(pluginsFolder, name), commands);
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public Collection<Player> getOnlinePlayers() { return players.values(); }
    public void print(String line) { out.println(line); }

    // One typed line: "join <name>", "<name>|console /<command> [args]", "<name> click <slot>", "<name> sneak|unsneak",
    // "<name> rightclick", "<name> swap", "<name> move <x> <y> <z> [<yaw> <pitch>]".
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        // Joining fires no PlayerJoinEvent, unlike a Bukkit server, so the plugin's join listeners
        // never run here.
        if (words[0].equals("join")) { players.put(words[1], new Player(this, words[1], new Location(0, 64, 0, 0, 0))); return; }
        if (words.length > 1 && words[1].startsWith("/")) { command(words[0].equals("console") ? console : players.get(words[0]), words); return; }
        Player p = players.get(words[0]);
        switch (words.length > 1 ? words[1] : "") {
            case "click" -> {
                InventoryView view = p.getOpenInventory();
                if (view != null) fire(p, new InventoryClickEvent(view, view.getTopInventory().getItem(Integer.parseInt(words[2])), p));
            }
            // Only flips the flag without firing PlayerToggleSneakEvent, which a Bukkit server
            // fires before the state changes, so sneak listeners see nothing.
            case "sneak", "unsneak" -> p.setSneaking(words[1].equals("sneak"));
            case "rightclick" -> fire(p, new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND));
            case "swap" -> fire(p, new PlayerSwapHandItemsEvent(p));
            case "move" -> {
                Location at = p.getLocation();
                boolean turns = words.length > 5;
                p.teleport(new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                        turns ? Float.parseFloat(words[5]) : at.getYaw(), turns ? Float.parseFloat(words[6]) : at.getPitch()));
                fire(p, new PlayerMoveEvent(p));
            }
            default -> print("unknown line: " + line);
        }
    }

    public void stop() { plugin.onDisable(); }

    private void command(CommandSender sender, String[] words) {
        String label = words[1].substring(1);
        PluginCommand command = plugin.getCommand(label);
        if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
        else command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
    }

    private void fire(Player player, Event event) {
        pluginManager.callEvent(event);
        if (event.isCancelled()) print(player.getName() + " " + event.getClass().getSimpleName() + " cancelled");
    }

    // java org.bukkit.Server <plugin jar>: the data folder is plugins/<name> under the working folder.
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(new File(args[0]), new File("plugins"), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.isBlank()) continue;
            try { server.handle(line); } catch (RuntimeException e) { out.println("error: " + e); }
        }
        server.stop();
    }
}
