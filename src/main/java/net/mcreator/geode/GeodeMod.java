/*
 * Run by the loader when it constructs the mod, this registers the mod's block, item and
 * creative-tab registries on the mod's own event bus, blocks first.
 */
package net.mcreator.geode;

import net.mcreator.geode.init.GeodeModBlocks;
import net.mcreator.geode.init.GeodeModItems;
import net.mcreator.geode.init.GeodeModTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("geode")
public class GeodeMod {
	public GeodeMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		GeodeModBlocks.REGISTRY.register(bus);
		GeodeModItems.REGISTRY.register(bus);
		GeodeModTabs.REGISTRY.register(bus);
	}
}
