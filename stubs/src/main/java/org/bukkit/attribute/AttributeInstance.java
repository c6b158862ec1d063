// Stand-in for the Bukkit server API: one attribute of one entity; a change of its base value is reported to the owner.
package org.bukkit.attribute;

import java.util.function.DoubleConsumer;

public class AttributeInstance {
    private double baseValue;
    private final DoubleConsumer onChange;

    public AttributeInstance(double baseValue, DoubleConsumer onChange) { this.baseValue = baseValue; this.onChange = onChange; }

    public double getBaseValue() { return baseValue; }
    public void setBaseValue(double value) { baseValue = value; onChange.accept(value); }
}
