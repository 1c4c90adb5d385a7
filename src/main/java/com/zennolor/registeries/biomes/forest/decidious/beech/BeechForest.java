/*
 * Builds the beech forest biome with tree density 1.2, oak as its only tree, and two grasses as
 * floras; plain grass is not registered.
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
 * Beech forest. Trees has no beech, so oak stands in; a shaded floor with little grass.
 */
public class BeechForest extends Biome {

	public BeechForest(int id) {
		super(id);
		setTreeDensity(1.2f);

		// Oak with 0.5 and 1.0, narrower than OakForest's 0.25 to 1.0.
		register(Trees.oak, 0.5f, 1.0f);

		// Curly grass uses the dotted rule here, where OakForest gives it grouped.
		register(Floras.curly_grass, FloraSpawnRule.dotted, 0.25f, 1.0f, false);
		register(Floras.thin_grass, FloraSpawnRule.occasional, 0.25f, 1.0f, false);
	}

	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 128).fbm(3); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
