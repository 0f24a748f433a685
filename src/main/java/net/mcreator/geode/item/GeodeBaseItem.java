/*
 * Plain geode item with fixed properties, dropped from the first block group.
 */
package net.mcreator.geode.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GeodeBaseItem extends Item {
	public GeodeBaseItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
