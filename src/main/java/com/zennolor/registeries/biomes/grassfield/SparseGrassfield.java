/*
 * Configures an open grassland that calls setOvergrown(false) and registers no trees. It has only
 * dotted thin grass and rare grass as floras, plus two outpost structures. Its tree density noise
 * is Constant.of(0.0f) rather than a simplex source, and surfaceNoise also returns a constant
 * zero.
 */
package com.zennolor.registeries.biomes.grassfield;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;

public class SparseGrassfield extends Biome {

	public SparseGrassfield(int id) {
		super(id);

		// not overgrown
		setOvergrown(false);
		register(Floras.thin_grass, FloraSpawnRule.dotted, 0, 1, false);
		register(Floras.grass, FloraSpawnRule.rare, 0, 1, false);

		register(Structures.cliffOutpost);
		register(Structures.abandonedOutpost);
	}

	protected Noise treeDensityNoise(int seed) {
		return Constant.of(0.0f);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
