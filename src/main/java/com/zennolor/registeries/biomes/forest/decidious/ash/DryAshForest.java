/*
 * Builds the dry ash forest biome with tree density 1.6, silver birch as its one tree, and grass
 * plus marigold as floras.
 */
package com.zennolor.registeries.biomes.forest.decidious.ash;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

/**
 * Dry ash forest, silver birch standing in for ash.
 */
public class DryAshForest extends Biome {

	public DryAshForest(int id) {
		super(id);
		setTreeDensity(1.6f);

		register(Trees.silver_birch, 0.25f, 0.75f);

		// Grass here runs from 0.0 to 0.75, lower at both ends than the 0.25 to 1.0 in AshForest.
		register(Floras.grass, FloraSpawnRule.dotted, 0.0f, 0.75f, false);
		register(Floras.marigold, FloraSpawnRule.rare, 1.0f, 1.0f, true);
	}

	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 64).fbm(3); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
