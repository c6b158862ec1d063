// Stand-in for the Bukkit server API: the attributes that the plugin sets, with a new player's base value.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH(20.0), GENERIC_SCALE(1.0);

    private final double defaultValue;
    Attribute(double defaultValue) { this.defaultValue = defaultValue; }
    public double getDefaultValue() { return defaultValue; }
}
