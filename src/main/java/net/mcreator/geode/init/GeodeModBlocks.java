/*
 * Holds the block register for the "geode" namespace with its single smash table entry, which
 * GeodeModItems and GeodeModTabs read.
 */
package net.mcreator.geode.init;

import net.mcreator.geode.block.SmashTableBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GeodeModBlocks {

	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "geode");

	/**
	 * The supplier defers building the block until the register runs, so get() fails before then.
	 */
	public static final RegistryObject<Block> SMASH_TABLE = REGISTRY.register("smash_table", () -> new SmashTableBlock());
}
