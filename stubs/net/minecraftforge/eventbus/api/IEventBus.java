// Stand-in for Forge (47.x): an event bus.
package net.minecraftforge.eventbus.api;

import net.minecraftforge.eventbus.EventBus;

public interface IEventBus {
	/**
	 * Registers the @SubscribeEvent methods of a Class (its static ones) or of an object (its
	 * instance ones). Each takes one event parameter.
	 */
	void register(Object target);

	/** Calls each listener whose parameter type accepts the event, in registration order. */
	void post(Event event);

	static IEventBus create() {
		return new EventBus();
	}
}
