/*
 * Plain geode item with fixed properties, dropped from the second block group.
 */
package net.mcreator.geode.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GeodeDeepItem extends Item {
	public GeodeDeepItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
