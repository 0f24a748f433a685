// Stand-in for Forge (47.x): what the loader hands a mod while it constructs it.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();

	private final IEventBus modEventBus = IEventBus.create();

	public static FMLJavaModLoadingContext get() {
		return CONTEXT;
	}

	/** The mod's own event bus, on which the loader posts the registry events. */
	public IEventBus getModEventBus() {
		return modEventBus;
	}
}
