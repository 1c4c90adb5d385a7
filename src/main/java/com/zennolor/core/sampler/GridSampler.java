/*
 * Lays out a square lattice of points with spacing scale centred on (x, z), optionally shifting
 * columns by half a step along z.
 */
package com.zennolor.core.sampler;

import com.zennolor.core.vector.Vec2;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;

public class GridSampler {

	public ArrayList<Vec2> sample(int x, int z, int gridSize, float scale, boolean hexagon) {
		return sample((float) x, (float) z, gridSize, scale, hexagon);
	}

	public ArrayList<Vec2> sample(float x, float z, int gridSize, float scale, boolean hexagon) {
		ArrayList<Vec2> buffer = new ArrayList<>();
		// Halving is integer division: gridSize 64 and scale 8 give round(8) / 2 = 4, so xi and zi
		// run from -4 to 4 for 81 points spanning ±32.
		int iterations = (MathUtil.round((gridSize / scale)) / 2);
		float offset = 0;
		for (int xi = -iterations; xi <= iterations; xi++) {
			if (hexagon) {
				if (MathUtil.evenNumber(xi)) {
					offset += 0.5F;
				} else {
					offset -= 0.5F;
				}
			}
			for (int zi = -iterations; zi <= iterations; zi++) {

				buffer.add(new Vec2(xi * scale + x, (zi + offset) * scale + z));
			}
		}
		return buffer;
	}
}
