/*
 * Checks the geode drop by posting thousands of block-break events on the game's bus and counting
 * the item entities a new ServerLevel collects. Each group's blocks drop that group's geode or the
 * rare one about one break in ten, at the broken position with a pickup delay of 10. One drop in a
 * hundred is rare and Fortune 2 raises both rates. Other blocks, Silk Touch, creative mode, a null
 * player and a non-server level give nothing, and calling execute directly behaves as the event
 * does.
 */
package net.mcreator.geode.procedures;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.geode.init.GeodeModBlocks;
import net.mcreator.geode.init.GeodeModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.loading.GameHost;
import net.minecraftforge.registries.RegistryObject;

/** Drops are random, so counts are taken over many breaks, with bounds some seven deviations wide. */
class TryDropGeodeProcedureTest {
	/**
	 * Every break happens here, and drops are expected at exactly these coordinates.
	 */
	private static final BlockPos POS = new BlockPos(4, 64, -9);

	/**
	 * load runs only once per JVM, so a second registration cannot make each break reach the
	 * listener twice.
	 */
	@BeforeAll
	static void load() throws Exception {
		GameHost.load();
	}

	@Test
	void breakingAnOreDropsItsGroupsGeodeOneTimeInTen() {
		// Map.of has no fixed order, which is fine because each entry is checked on its own level.
		Map<Block, RegistryObject<Item>> groups = Map.of(Blocks.f_50173_, GeodeModItems.GEODE_BASE, Blocks.f_152469_, GeodeModItems.GEODE_DEEP, Blocks.f_50331_, GeodeModItems.GEODE_NETHER);
		groups.forEach((ore, geode) -> {
			List<ItemEntity> drops = breakMany(new ServerLevel(), ore, new Player(), 10_000);
			// 10,000 breaks at one in ten expect 1,000 drops, with deviation sqrt(10000·0.1·0.9) =
			// 30, so 800 and 1,200 lie about 6.7 deviations out.
			assertBetween(800, 1200, drops.size());
			for (ItemEntity drop : drops) {
				Item item = drop.getItem().getItem();
				assertTrue(item == geode.get() || item == GeodeModItems.GEODE_RARE.get(), "dropped " + item);
				assertEquals(List.of(4.0, 64.0, -9.0), List.of(drop.getX(), drop.getY(), drop.getZ()));
				assertEquals(10, drop.getPickUpDelay());
			}
		});
	}

	@Test
	void oneDropInAHundredIsRareAndFortuneRaisesBothRates() {
		List<ItemEntity> drops = breakMany(new ServerLevel(), Blocks.f_50173_, new Player(), 200_000);
		// Rare drops are one in ten times one in a hundred, so 200,000 breaks expect about 200,
		// deviation about 14, putting 100 and 300 some seven deviations away.
		assertBetween(100, 300, rareCount(drops));

		List<ItemEntity> fortuneDrops = breakMany(new ServerLevel(), Blocks.f_50173_, holding(Enchantments.f_44987_, 2), 10_000);
		// These bounds around 2,200 of 10,000 require Fortune 2 to lift the drop chance to roughly
		// 0.19 to 0.25 per break.
		assertBetween(1900, 2500, fortuneDrops.size());
		// Fortune 2 raises the rare roll to 2.25 too: rolls 1 and 2 out of 100.
		assertBetween(10, 100, rareCount(fortuneDrops));
	}

	@Test
	void nothingDropsForOtherBlocksSilkTouchCreativeModeNoPlayerOrAClientLevel() {
		// At one in ten, 2,000 breaks would give about 200 drops, so a count of 0 shows the case
		// is excluded rather than unlucky.
		assertEquals(0, breakMany(new ServerLevel(), GeodeModBlocks.SMASH_TABLE.get(), new Player(), 2_000).size());
		assertEquals(0, breakMany(new ServerLevel(), Blocks.f_50173_, holding(Enchantments.f_44985_, 1), 2_000).size());
		Player creative = new Player();
		// Turns on creative mode for this player; that alone must stop the drops.
		creative.m_150110_().f_35937_ = true;
		assertEquals(0, breakMany(new ServerLevel(), Blocks.f_152469_, creative, 2_000).size());

		// execute is called directly here with a null player, which the event path never passes;
		// no entity after 2,000 calls means nothing drops and nothing throws.
		ServerLevel level = new ServerLevel();
		for (int i = 0; i < 2_000; i++)
			TryDropGeodeProcedure.execute(level, 4, 64, -9, new BlockState(Blocks.f_50331_), null);
		assertEquals(0, level.getEntities().size());

		// A plain Level is no ServerLevel, so breakMany returns an empty list; this only checks
		// that breaking there does not throw.
		assertDoesNotThrow(() -> breakMany(new Level(), Blocks.f_50173_, new Player(), 2_000));
	}

	@Test
	void thePublicExecuteDropsAsTheEventDoes() {
		// This block is missing from the first test's map, yet it must drop GEODE_DEEP or the rare
		// geode at the same one-in-ten rate.
		ServerLevel level = new ServerLevel();
		for (int i = 0; i < 10_000; i++)
			TryDropGeodeProcedure.execute(level, 4, 64, -9, new BlockState(Blocks.f_152506_), new Player());
		List<ItemEntity> drops = level.getEntities().stream().map(ItemEntity.class::cast).toList();
		assertBetween(800, 1200, drops.size());
		assertTrue(drops.stream().allMatch(drop -> drop.getItem().getItem() == GeodeModItems.GEODE_DEEP.get() || drop.getItem().getItem() == GeodeModItems.GEODE_RARE.get()));
	}

	/** Breaks the block at POS the given number of times, through the game's event bus. */
	private static List<ItemEntity> breakMany(Level level, Block block, Player player, int times) {
		// Each break posts a new event for the same position; drops pile up in the given level, so
		// each run needs a new level.
		for (int i = 0; i < times; i++)
			MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, POS, new BlockState(block), player));
		// Only a ServerLevel records entities, and each is cast to ItemEntity, so any other entity
		// added there would throw ClassCastException.
		return level instanceof ServerLevel server ? server.getEntities().stream().map(ItemEntity.class::cast).toList() : List.of();
	}

	private static int rareCount(List<ItemEntity> drops) {
		return (int) drops.stream().filter(drop -> drop.getItem().getItem() == GeodeModItems.GEODE_RARE.get()).count();
	}

	private static Player holding(Enchantment enchantment, int level) {
		// The tool is a bare item; the test relies only on the enchantment put on it.
		ItemStack pickaxe = new ItemStack(new Item(new Item.Properties()));
		pickaxe.enchant(enchantment, level);
		Player player = new Player();
		player.setMainHandItem(pickaxe);
		return player;
	}

	private static void assertBetween(int low, int high, int actual) {
		// Both bounds are exclusive: a count equal to low or high fails.
		assertTrue(actual > low && actual < high, actual + " is not between " + low + " and " + high);
	}
}
