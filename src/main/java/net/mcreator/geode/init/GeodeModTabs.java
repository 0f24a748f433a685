/*
 * Builds the mod's single creative tab, titled by the "item_group.geode.tab" key and shown with a
 * geode base icon. It lists every registered item, and each get() runs only when the tab's
 * contents are built, after both registers have run.
 */
package net.mcreator.geode.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class GeodeModTabs {

	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "geode");
	public static final RegistryObject<CreativeModeTab> TAB = REGISTRY.register("tab",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.geode.tab")).m_257737_(() -> new ItemStack(GeodeModItems.GEODE_BASE.get()))
					.m_257501_((parameters, tabData) -> {
						// Items appear in the tab in the order they are added here.
						tabData.m_246326_(GeodeModItems.HUMMER.get());
						tabData.m_246326_(GeodeModItems.GEODE_BASE.get());
						tabData.m_246326_(GeodeModItems.GEODE_DEEP.get());
						tabData.m_246326_(GeodeModItems.GEODE_NETHER.get());
						// The smash table goes in through its block's item rather than through
						// GeodeModItems.SMASH_TABLE.
						tabData.m_246326_(GeodeModBlocks.SMASH_TABLE.get().m_5456_());
						tabData.m_246326_(GeodeModItems.GEODE_RARE.get());
					}).m_257652_());
}
