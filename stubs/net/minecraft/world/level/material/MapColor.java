// Stand-in for the game (Minecraft 1.20.1): a block's colour on maps.
package net.minecraft.world.level.material;

public class MapColor {
	public static final MapColor f_283947_ = new MapColor();
}
