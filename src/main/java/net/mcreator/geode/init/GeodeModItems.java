/*
 * Holds the item register for the "geode" namespace: the hummer, four geode items and a block item
 * for the smash table. Each entry is a supplier resolved at registration time, and GeodeModTabs
 * and TryDropGeodeProcedure read the entries through get().
 */
package net.mcreator.geode.init;

import net.mcreator.geode.item.GeodeBaseItem;
import net.mcreator.geode.item.GeodeDeepItem;
import net.mcreator.geode.item.GeodeNetherItem;
import net.mcreator.geode.item.GeodeRareItem;
import net.mcreator.geode.item.HummerItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GeodeModItems {

	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "geode");

	public static final RegistryObject<Item> HUMMER = REGISTRY.register("hummer", HummerItem::new);

	public static final RegistryObject<Item> GEODE_BASE = REGISTRY.register("geode_base", GeodeBaseItem::new);

	public static final RegistryObject<Item> GEODE_DEEP = REGISTRY.register("geode_deep", GeodeDeepItem::new);

	public static final RegistryObject<Item> GEODE_NETHER = REGISTRY.register("geode_nether", GeodeNetherItem::new);

	/**
	 * Reading GeodeModBlocks.SMASH_TABLE here loads GeodeModBlocks first, so its RegistryObject
	 * already exists when this line runs.
	 */
	public static final RegistryObject<Item> SMASH_TABLE = block(GeodeModBlocks.SMASH_TABLE);

	public static final RegistryObject<Item> GEODE_RARE = REGISTRY.register("geode_rare", GeodeRareItem::new);

	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// The item takes its name from the block's registry id. The block is fetched inside the
		// lambda because it is only built once the block register has run.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
