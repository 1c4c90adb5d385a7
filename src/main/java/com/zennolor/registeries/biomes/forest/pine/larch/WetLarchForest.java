/*
 * Configures a wet larch biome that mixes larch and silver birch, both over 0.5 to 1.0. Curly
 * grass gives full coverage and tall curly grass grows in groups, alongside the larch hut. It
 * leaves tree density at Biome's value. Tree density noise is simplex with fbm(3), and
 * surfaceNoise returns constant zero.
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

public class WetLarchForest extends Biome {

	public WetLarchForest(int id) {
		super(id);

		register(Trees.larch, 0.5f, 1.0f);
		register(Trees.silver_birch, 0.5f, 1.0f);

		register(Floras.curly_grass, FloraSpawnRule.full_coverage, 0.75f, 1.0f, false);
		register(Floras.tall_curly_grass, FloraSpawnRule.grouped, 0.75f, 1.0f, false);

		register(Structures.larchHut);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 128).fbm(3);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
