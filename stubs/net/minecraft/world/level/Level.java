// Stand-in for the game (Minecraft 1.20.1): a level; on the client it is no ServerLevel.
package net.minecraft.world.level;

public class Level implements LevelAccessor {
}
