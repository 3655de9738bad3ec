// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Adds the object's @SubscribeEvent methods as listeners. */
    void register(Object target);

    /** Calls each listener that takes the event; true when the event ended cancelled. */
    boolean post(Event event);
}
