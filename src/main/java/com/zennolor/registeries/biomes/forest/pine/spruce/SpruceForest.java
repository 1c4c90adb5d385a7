/*
 * Builds the spruce forest biome: spruce from 0.25 to 1.0, three floras from 0 to 0.75, and three
 * spruce structures; tree density is left to Biome.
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
 * Spruce forest, between DrySpruceForest and WetSpruceForest.
 */
public class SpruceForest extends Biome {

	public SpruceForest(int id) {
		super(id);

		register(Trees.spruce, 0.25f, 1.0f);

		// The int literal 0 widens to float 0.0f, the same lower value other biomes write as 0.0f.
		register(Floras.grass, FloraSpawnRule.dotted, 0, 0.75f, false);
		register(Floras.curly_grass, FloraSpawnRule.occasional, 0, 0.75f, false);
		register(Floras.dandelion, FloraSpawnRule.rare, 0, 0.75f, false);

		// The cabin, the small cabin and the hut each go through the one-argument register.
		register(Structures.spruceCabin);
		register(Structures.smallSpruceCabin);
		register(Structures.spruceHut);
	}

	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 128).fbm(3); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
