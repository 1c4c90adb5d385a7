/*
 * Builds the lakeside larch biome: larch alone from 0.5 to 1.0, with thin grass and nettle as
 * floras.
 */
package com.zennolor.registeries.biomes.forest.pine.larch;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

/**
 * Larch on a lake shore, with the lake flora of TemperateLake.
 */
public class LakeLarchForest extends Biome {

	public LakeLarchForest(int id) {
		// With no setTreeDensity call, tree density is left to Biome.
		super(id);

		register(Trees.larch, 0.5f, 1.0f);

		register(Floras.thin_grass, FloraSpawnRule.dotted, 0.5f, 1.0f, false);
		register(Floras.nettle, FloraSpawnRule.occasional, 0.5f, 1.0f, false);
	}

	/**
	 * Zero tree density noise comes from Constant.of, while surfaceNoise below takes its zero from
	 * NoiseGenerator.constant.
	 */
	@Override protected Noise treeDensityNoise(int seed) { return Constant.of(0f); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
