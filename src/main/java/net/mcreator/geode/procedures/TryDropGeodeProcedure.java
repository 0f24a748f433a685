/*
 * Gives certain mined blocks a chance to drop a geode at the block position. The class-level
 * subscriber annotation makes Forge deliver each block-break event to onBlockBreak, which hands
 * the position, state and player to the private execute. The public overload runs the same logic
 * with no event. A 10% drop chance and a 1% rare chance are both scaled by 1.5 per level of one
 * enchantment on the held item. Three block groups choose a base, deep or nether geode, and a
 * successful rare roll replaces that choice with a rare geode.
 */
package net.mcreator.geode.procedures;

import javax.annotation.Nullable;

import net.mcreator.geode.init.GeodeModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TryDropGeodeProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// The integer block coordinates become doubles, so the drop spawns at the block's minimum
		// corner, not its centre.
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getState(), event.getPlayer());
	}

	/**
	 * Lets other code trigger the drop logic without an event, and it passes null for the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		execute(null, world, x, y, z, blockstate, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		// With no entity there is no held item or player to check, so nothing drops.
		if (entity == null)
			return;
		double chance = 0;
		double rareChance = 0;
// Base chance: 10%
		chance = 10;
// Rare check: a geode is rare when a roll of 1-100 is at or below this value
		rareChance = 1;
// Fortune loot up 50% per level
		if (EnchantmentHelper.m_44843_(Enchantments.f_44987_, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			// A non-living entity is treated as holding an empty stack, so its level is 0 and the
			// base chances stay. Example at level 3: chance is 10 × 3.375 = 33.75, so rolls 1–33
			// succeed (33%), and rareChance is 3.375, so rolls 1–3 succeed (3%).
			chance = chance * Math.pow(1.5, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44987_));
			rareChance = rareChance * Math.pow(1.5, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44987_));
		}
		// Drops are skipped when the player's ability flag is set or the held item has the second
		// enchantment at any level. A non-player entity counts as the flag being unset.
		if (!((entity instanceof Player _plr ? _plr.m_150110_().f_35937_ : false))
				&& EnchantmentHelper.m_44843_(Enchantments.f_44985_, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0) {
			// Matching is by block rather than by state, so every state variant of these blocks
			// qualifies. The three groups are tested in an if/else chain, so one break gives at
			// most one geode, and other blocks give nothing.
			if (blockstate.m_60734_() == Blocks.f_50173_ || blockstate.m_60734_() == Blocks.f_152505_ || blockstate.m_60734_() == Blocks.f_50089_ || blockstate.m_60734_() == Blocks.f_50264_
					|| blockstate.m_60734_() == Blocks.f_49997_ || blockstate.m_60734_() == Blocks.f_49996_ || blockstate.m_60734_() == Blocks.f_49995_ || blockstate.m_60734_() == Blocks.f_50059_) {
				// The first roll decides whether any geode drops. The second, separate roll swaps
				// in the rare geode, so without the enchantment a rare drop is 10% × 1% = 0.1% per
				// block.
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= chance) {
					if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= rareChance) {
						// Rolls happen on any level, but an item spawns only in a ServerLevel.
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(GeodeModItems.GEODE_RARE.get()));
							entityToSpawn.m_32010_(10);
							_level.m_7967_(entityToSpawn);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(GeodeModItems.GEODE_BASE.get()));
							entityToSpawn.m_32010_(10);
							_level.m_7967_(entityToSpawn);
						}
					}
				}
			} else {
				// Second block group, which drops the deep geode when the rare roll fails.
				if (blockstate.m_60734_() == Blocks.f_152469_ || blockstate.m_60734_() == Blocks.f_152468_ || blockstate.m_60734_() == Blocks.f_152473_ || blockstate.m_60734_() == Blocks.f_152467_
						|| blockstate.m_60734_() == Blocks.f_152472_ || blockstate.m_60734_() == Blocks.f_152474_ || blockstate.m_60734_() == Blocks.f_152479_ || blockstate.m_60734_() == Blocks.f_152506_) {
					if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= chance) {
						if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= rareChance) {
							if (world instanceof ServerLevel _level) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(GeodeModItems.GEODE_RARE.get()));
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(GeodeModItems.GEODE_DEEP.get()));
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					}
				} else {
					// Third block group of three blocks, which drops the nether geode when the
					// rare roll fails.
					if (blockstate.m_60734_() == Blocks.f_50331_ || blockstate.m_60734_() == Blocks.f_49998_ || blockstate.m_60734_() == Blocks.f_50722_) {
						if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= chance) {
							if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= rareChance) {
								if (world instanceof ServerLevel _level) {
									ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(GeodeModItems.GEODE_RARE.get()));
									entityToSpawn.m_32010_(10);
									_level.m_7967_(entityToSpawn);
								}
							} else {
								if (world instanceof ServerLevel _level) {
									ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(GeodeModItems.GEODE_NETHER.get()));
									entityToSpawn.m_32010_(10);
									_level.m_7967_(entityToSpawn);
								}
							}
						}
					}
				}
			}
		}
	}
}
