/*
 * Sets up a larch-only biome without calling setTreeDensity, so whatever tree density Biome starts
 * with is kept. It registers larch, two floras and one structure. treeDensityNoise returns plain
 * simplex noise with no fbm layering, and surfaceNoise returns constant zero whatever the seed,
 * edge or value.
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

public class DenseLarchForest extends Biome {

	public DenseLarchForest(int id) {
		super(id);

		register(Trees.larch, 0.25f, 0.75f);

		register(Floras.curly_grass, FloraSpawnRule.grouped, 0.75f, 1.0f, false);
		register(Floras.daisy, FloraSpawnRule.dotted, 0.75f, 1.0f, false);

		register(Structures.larchHouse);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 16);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
