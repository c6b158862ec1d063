// Stand-in for the Bukkit server API: something that happens, which a listener may cancel.
package org.bukkit.event;

public class Event {
    private boolean cancelled;

    /**
     * Every event can be cancelled here; in Bukkit only Cancellable events can.
     */
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
