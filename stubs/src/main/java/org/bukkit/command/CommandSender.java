// Stand-in for the Bukkit server API: who types a command: a player or the server console.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
