// Stand-in for the game (Minecraft 1.20.1): a source of random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	/** A random int from 0 to bound, bound excluded. */
	int nextInt(int bound);

	/** A fresh random source. */
	static RandomSource m_216327_() {
		return new Random()::nextInt;
	}
}
