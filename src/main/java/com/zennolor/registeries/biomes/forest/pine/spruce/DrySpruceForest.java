/*
 * Sets up a spruce biome with a tree density of 1.43, spruce over 1/8 to 0.34, four floras and
 * three spruce structures. Unlike the larch biomes, every flora here uses 0 to 0.75 for its two
 * float arguments. Tree density comes from simplex noise layered by fbm(3), and the surface is
 * constant zero.
 */
package com.zennolor.registeries.biomes.forest.pine.spruce;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;
import com.zennolor.registeries.Trees;

/**
 * Dry spruce forest.
 */
public class DrySpruceForest extends Biome {

	public DrySpruceForest(int id) {
		super(id);

		setTreeDensity(1.43f);
		// 1.0f / 8.0f is a constant expression, so the first float argument is 0.125.
		register(Trees.spruce, 1.0f / 8.0f, 0.34f);

		// Flowers
		register(Floras.grass, FloraSpawnRule.dotted, 0, 0.75f, false);
		register(Floras.curly_grass, FloraSpawnRule.occasional, 0, 0.75f, false);

		register(Floras.artiplex_shining, FloraSpawnRule.occasional, 0, 0.75f, false);
		register(Floras.dandelion, FloraSpawnRule.rare, 0, 0.75f, false);

		// Structures
		register(Structures.spruceCabin);
		register(Structures.smallSpruceCabin);
		register(Structures.spruceHut);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 128).fbm(3);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
