/*
 * Configures a biome with a peat_brown surface at 2f, curly grass under the occasional rule, and
 * bebb and weeping willows. Its tree density noise is a constant 0, and its surface noise is
 * layered simplex noise drawn from the seed.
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

public class Swamp extends Biome {

	public Swamp(int id) {
		super(id);
		setSurface(GeoRegistry.peat_brown, 2f);
		register(Floras.curly_grass, FloraSpawnRule.occasional, 0.25f, 1f, true);
		register(Trees.bebb_willow, 1f, 1f);
		register(Trees.weeping_willow, 0.25f, 1f);
	}

	@Override
	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.constant(0f);
	}

	@Override
	public Noise surfaceNoise(Seed seed, float edge, float value) {
		// The seed is reset before next() is drawn, so each call draws from the reset state. The
		// edge and value arguments are not read here.
		seed.reset();
		return NoiseGenerator.simplex(seed.next(), 128).fbm(3).range(-0.25f, 1f);
	}
}
