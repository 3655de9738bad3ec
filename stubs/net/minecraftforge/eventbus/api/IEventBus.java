// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);

    /** Calls each listener that takes the event; true when the event ended cancelled. */
    boolean post(Event event);
}
