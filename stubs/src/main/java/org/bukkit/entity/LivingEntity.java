// Stand-in for the Bukkit server API: an entity that lives.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;

public class LivingEntity extends Entity {
    public LivingEntity(Server server, String name, Location location) { super(server, name, location); }
}
