// Stand-in for the Bukkit server API: the game modes.
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE }
