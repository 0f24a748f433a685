/*
 * Plain geode item with fixed properties, dropped when the rare roll succeeds.
 */
package net.mcreator.geode.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GeodeRareItem extends Item {
	public GeodeRareItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
