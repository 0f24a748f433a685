// Stand-in for the game (Minecraft 1.20.1): an item stack lying in a level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private final ItemStack stack;
	private final double x;
	private final double y;
	private final double z;
	private int pickUpDelay;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.stack = stack;
	}

	/** Sets how many ticks pass before the item can be picked up. */
	public void m_32010_(int delay) {
		pickUpDelay = delay;
	}

	public ItemStack getItem() {
		return stack;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getPickUpDelay() {
		return pickUpDelay;
	}
}
