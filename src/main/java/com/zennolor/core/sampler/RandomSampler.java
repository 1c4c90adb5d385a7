/*
 * Draws samples integer points uniformly from a gridSize square around (x, z); equal seeds give
 * equal lists.
 */
package com.zennolor.core.sampler;

import com.zennolor.core.pos.Pos2;

import java.util.ArrayList;
import java.util.Random;

public class RandomSampler {

	public ArrayList<Pos2> sample(int x, int z, int gridSize, int seed, int samples) {
		ArrayList<Pos2> buffer = new ArrayList<>();
		Random random = new Random(seed);
		int offset = gridSize / 2;
		for (int i = 0; i < samples; i++) {
			buffer.add(new Pos2(
					random.nextInt(gridSize) - offset + x,
					random.nextInt(gridSize) - offset + z));
		}
		return buffer;
	}

}
