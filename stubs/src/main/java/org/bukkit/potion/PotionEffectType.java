// Stand-in for the Bukkit server API: the potion effects that the plugin gives.
package org.bukkit.potion;

public enum PotionEffectType { SPEED, RESISTANCE, INVISIBILITY }
