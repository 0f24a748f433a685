/*
 * Starts the mod through the host and checks the registries it fills: the smash table block and
 * its item, the six items in order, and the creative tab's title, icon and contents.
 */
package net.mcreator.geode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.geode.block.SmashTableBlock;
import net.mcreator.geode.init.GeodeModItems;
import net.mcreator.geode.item.HummerItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.GameHost;
import net.minecraftforge.registries.ForgeRegistries;

class GeodeModTest {
	/**
	 * Order matters: both the item registry's keys and the tab's contents are compared to this
	 * list with List equality.
	 */
	private static final List<ResourceLocation> ITEMS = List.of(id("hummer"), id("geode_base"), id("geode_deep"), id("geode_nether"), id("smash_table"), id("geode_rare"));

	@Test
	void theHostLoadsTheModsBlockItemsAndTab() throws Exception {
		GameHost.load();

		Block table = ForgeRegistries.BLOCKS.getValue(id("smash_table"));
		assertInstanceOf(SmashTableBlock.class, table);
		assertInstanceOf(SlabBlock.class, table);
		// 0 means the table blocks no light, against the default of 15 a plain Block returns.
		assertEquals(0, table.m_7753_(new BlockState(table), new Level(), new BlockPos(0, 0, 0)));

		assertEquals(ITEMS, List.copyOf(ForgeRegistries.ITEMS.getKeys()));
		assertInstanceOf(HummerItem.class, ForgeRegistries.ITEMS.getValue(id("hummer")));
		assertInstanceOf(BlockItem.class, table.m_5456_());
		// Looking the item up by block and by id must give the very same instance.
		assertSame(table.m_5456_(), ForgeRegistries.ITEMS.getValue(id("smash_table")));

		CreativeModeTab tab = Registries.f_279569_.getValue(id("tab"));
		// translate falls back to the key, so this also fails if the language file lacks the
		// title's key.
		assertEquals("Geodes", GameHost.translate(tab.getTitle()));
		assertSame(GeodeModItems.GEODE_BASE.get(), tab.getIcon().getItem());
		assertEquals(ITEMS, tab.buildContents().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.getItem())).toList());
	}

	private static ResourceLocation id(String path) {
		return new ResourceLocation("geode", path);
	}
}
