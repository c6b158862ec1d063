// Stand-in for the Bukkit server API: a thing in the world; the server is told of each change the plugin makes to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.util.Vector;

public class Entity {
    protected final Server server;
    protected final String name;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private int fireTicks;

    public Entity(Server server, String name, Location location) { this.server = server; this.name = name; this.location = location; }

    public Location getLocation() { return location; }
    public void teleport(Location location) { this.location = location; }

    public void setVelocity(Vector velocity) { this.velocity = velocity; report("velocity: " + velocity); }
    public void setFireTicks(int ticks) { fireTicks = ticks; report("fire ticks: " + ticks); }

    // The other entities inside a box of the given half sizes around this one.
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity e : server.getOnlinePlayers()) {
            Location l = e.getLocation();
            if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z) nearby.add(e);
        }
        return nearby;
    }

    protected void report(String change) { server.print(name + " " + change); }
}
