// Stand-in for the game (Minecraft 1.20.1): the game's blocks that the mod names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block f_50173_ = block();
	public static final Block f_152505_ = block();
	public static final Block f_50089_ = block();
	public static final Block f_50264_ = block();
	public static final Block f_49997_ = block();
	public static final Block f_49996_ = block();
	public static final Block f_49995_ = block();
	public static final Block f_50059_ = block();
	public static final Block f_152469_ = block();
	public static final Block f_152468_ = block();
	public static final Block f_152473_ = block();
	public static final Block f_152467_ = block();
	public static final Block f_152472_ = block();
	public static final Block f_152474_ = block();
	public static final Block f_152479_ = block();
	public static final Block f_152506_ = block();
	public static final Block f_50331_ = block();
	public static final Block f_49998_ = block();
	public static final Block f_50722_ = block();

	/**
	 * Every block here is a plain Block with default properties; the game's blocks each have their
	 * own.
	 */
	private static Block block() {
		return new Block(BlockBehaviour.Properties.m_284310_());
	}
}
