/*
 * Sets up a meadow biome with silver birch trees over grass and nine flowers. The flowers are
 * daisy as dotted, six kinds as occasional, and marigold and pink chives as rare. Its tree density
 * noise comes from simplex noise built from the seed.
 */
package com.zennolor.registeries.biomes.meadows;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

public class MixedFlowerMeadow extends Biome {

	public MixedFlowerMeadow(int id) {
		super(id);

		// 1.57f, between the oak meadow's 1.3f and the birch meadow's 8.0f.
		setTreeDensity(1.57f);

		register(Trees.silver_birch, 0.0f, 1.0f);

		register(Floras.grass, FloraSpawnRule.full_coverage, 0.0f, 1.0f, false);

		register(Floras.daisy, FloraSpawnRule.dotted, 1.0f, 1.0f, true);
		// Six flowers share the occasional rule and the 1.0f and true arguments.
		register(Floras.lily_white, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.bluebottle_dark, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.bluebottle, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.cornflower, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.poppy, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.clover_white, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.marigold, FloraSpawnRule.rare, 1.0f, 1.0f, true);
		// Pink chives is the one flower here that uses 0.5f instead of 1.0f.
		register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1.0f, true);

	}

	@Override
	protected Noise treeDensityNoise(int seed) {
		// Depends on seed, unlike the other biomes here, which ignore it.
		return NoiseGenerator.simplex(seed, 8);
	}

	@Override
	public Noise surfaceNoise(Seed seed, float edge, float value) {
		// Surface noise stays a fixed zero, even though tree density noise depends on seed.
		return NoiseGenerator.constant(0.0f);
	}

}
