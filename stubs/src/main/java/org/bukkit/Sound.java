// Stand-in for the Bukkit server API: the sounds that the plugin plays.
package org.bukkit;

public enum Sound { ITEM_ARMOR_EQUIP_CHAIN }
