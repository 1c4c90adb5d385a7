/*
 * Builds the dry beech forest biome: tree density 1.5, oak as the one tree, and thin grass and
 * dandelion as floras.
 */
package com.zennolor.registeries.biomes.forest.decidious.beech;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

/**
 * Dry beech forest, oak standing in for beech.
 */
public class DryBeechForest extends Biome {

	public DryBeechForest(int id) {
		super(id);
		setTreeDensity(1.5f);

		// Oak spans 0.25 to 0.75 here, and both floras below span 0.0 to 0.75, so nothing in this
		// biome is registered up to 1.0.
		register(Trees.oak, 0.25f, 0.75f);

		register(Floras.thin_grass, FloraSpawnRule.dotted, 0.0f, 0.75f, false);
		register(Floras.dandelion, FloraSpawnRule.rare, 0.0f, 0.75f, false);
	}

	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 64).fbm(3); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
