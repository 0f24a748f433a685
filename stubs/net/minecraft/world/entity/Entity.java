// Stand-in for the game (Minecraft 1.20.1): anything that lives in a level.
package net.minecraft.world.entity;

public abstract class Entity {
}
