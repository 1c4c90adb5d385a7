/*
 * Builds the magic swamp biome: a peat_brown surface at 2f, weeping and bebb willow as trees, and
 * four floras, all passing true.
 */
package com.zennolor.registeries.biomes.swamp;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.GeoRegistry;
import com.zennolor.registeries.Trees;

/**
 * Swamp of the magic orchard: willows on peat, with flowering reeds.
 */
public class MagicSwamp extends Biome {

	public MagicSwamp(int id) {
		super(id);
		setSurface(GeoRegistry.peat_brown, 2f);

		register(Trees.weeping_willow, 0.5f, 1f);
		// Bebb willow is registered from 0.25 and weeping willow from 0.5, both up to 1.0.
		register(Trees.bebb_willow, 0.25f, 1f);

		// Every flora here passes true, as in HeatherField.
		register(Floras.curly_grass, FloraSpawnRule.occasional, 0.25f, 1f, true);
		register(Floras.lobelia_red, FloraSpawnRule.grouped, 0.5f, 1f, true);
		register(Floras.thalia_dealbata, FloraSpawnRule.occasional, 0.5f, 1f, true);
		register(Floras.water_lily_pink, FloraSpawnRule.occasional, 0.5f, 1f, true);
	}

	/**
	 * Simplex at 128 with no fbm, unlike the fbm(3) at 128 in the forests.
	 */
	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 128); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
