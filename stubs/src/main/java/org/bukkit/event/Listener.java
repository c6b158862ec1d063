// Stand-in for the Bukkit server API: marks a class that handles events.
package org.bukkit.event;

public interface Listener {}
