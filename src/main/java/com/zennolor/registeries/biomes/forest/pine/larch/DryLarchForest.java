/*
 * Builds a dry larch biome with a tree density of 1.215. It registers larch over 0.25 to 0.5,
 * dotted curly grass, occasional daisy and the larch hut. treeDensityNoise layers simplex noise
 * with fbm(3), and surfaceNoise ignores its three arguments and returns constant zero.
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

public class DryLarchForest extends Biome {

	public DryLarchForest(int id) {
		super(id);
		setTreeDensity(1.215f);

		register(Trees.larch, 0.25f, 0.5f);

		register(Floras.curly_grass, FloraSpawnRule.dotted, 0.75f, 1.0f, false);
		register(Floras.daisy, FloraSpawnRule.occasional, 0.75f, 1.0f, false);

		register(Structures.larchHut);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 64).fbm(3);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
