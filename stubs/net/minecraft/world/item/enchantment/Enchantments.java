// Stand-in for the game (Minecraft 1.20.1): the enchantments that the mod reads.
package net.minecraft.world.item.enchantment;

public class Enchantments {
	/** Silk touch. */
	public static final Enchantment f_44985_ = new Enchantment();
	/** Fortune. */
	public static final Enchantment f_44987_ = new Enchantment();
}
