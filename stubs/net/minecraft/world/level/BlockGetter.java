// Stand-in for the game (Minecraft 1.20.1): what blocks can be read from.
package net.minecraft.world.level;

public interface BlockGetter {
}
