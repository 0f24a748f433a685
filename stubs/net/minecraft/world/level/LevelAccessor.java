// Stand-in for the game (Minecraft 1.20.1): a level as code outside it sees it.
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {
}
