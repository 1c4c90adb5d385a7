/*
 * Keeps the dry spruce biome's three structures and its flora ranges of 0 to 0.75. Spruce is
 * registered over 0.75 to 1.0, grass becomes the full-coverage flora with dotted curly grass,
 * occasional dandelion and rare nettle, and setTreeDensity is never called. Tree density noise is
 * simplex with fbm(3), and the surface is constant zero.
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
 * Wet spruce forest.
 */
public class WetSpruceForest extends Biome {

	public WetSpruceForest(int id) {
		super(id);

		register(Trees.spruce, 0.75f, 1.0f);

		// Flowers
		register(Floras.grass, FloraSpawnRule.full_coverage, 0, 0.75f, false);
		register(Floras.curly_grass, FloraSpawnRule.dotted, 0, 0.75f, false);

		register(Floras.dandelion, FloraSpawnRule.occasional, 0, 0.75f, false);
		register(Floras.nettle, FloraSpawnRule.rare, 0, 0.75f, false);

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
