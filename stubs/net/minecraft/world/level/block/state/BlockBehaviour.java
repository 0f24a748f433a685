// Stand-in for the game (Minecraft 1.20.1): what blocks share, and the properties they are made with.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
	public static class Properties {
		public static Properties m_284310_() {
			return new Properties();
		}

		public Properties m_284180_(MapColor color) {
			return this;
		}

		public Properties m_60918_(SoundType sound) {
			return this;
		}

		/** Destroy time and explosion resistance. */
		public Properties m_60913_(float destroyTime, float explosionResistance) {
			return this;
		}

		/** Drops only when broken with the right tool. */
		public Properties m_60999_() {
			return this;
		}
	}
}
