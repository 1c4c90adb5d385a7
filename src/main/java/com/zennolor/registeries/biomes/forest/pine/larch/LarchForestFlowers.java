/*
 * Follows the same layout as the artiplex larch biome, but its floras are grouped cornflower and
 * dotted daisy, and its tree density noise uses a simplex argument of 128 instead of 32. It never
 * calls setTreeDensity. The surface is flat because surfaceNoise returns constant zero.
 */
package com.zennolor.registeries.biomes.forest.pine.larch;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;
import com.zennolor.registeries.Trees;

public class LarchForestFlowers extends Biome {

	public LarchForestFlowers(int id) {
		super(id);

		register(Trees.larch, 0.75f, 1.0f);

		register(Floras.cornflower, FloraSpawnRule.grouped, 0.75f, 1.0f, false);
		register(Floras.daisy, FloraSpawnRule.dotted, 0.75f, 1.0f, false);

		register(Structures.larchHouse);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 128);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
