// Stand-in for the game (Minecraft 1.20.1): a block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
	public Block(BlockBehaviour.Properties properties) {
	}

	/** How much light the block stops: all of it, unless a block says otherwise. */
	public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
		return 15;
	}

	/** The item made for this block. */
	public Item m_5456_() {
		return Item.BY_BLOCK.get(this);
	}
}
