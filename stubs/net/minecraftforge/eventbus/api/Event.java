// Stand-in for Forge (47.x): an event posted on an event bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
