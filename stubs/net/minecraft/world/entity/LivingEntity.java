// Stand-in for the game (Minecraft 1.20.1): an entity that holds items in its hands.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public abstract class LivingEntity extends Entity {
	private ItemStack mainHand = ItemStack.f_41583_;

	/** The item in the main hand. */
	public ItemStack m_21205_() {
		return mainHand;
	}

	public void setMainHandItem(ItemStack stack) {
		mainHand = stack;
	}
}
