/*
 * Sets up a meadow biome with oak trees over grass and six flowers. Daisy is dotted; light
 * bluebottle, cornflower and white clover are occasional; and marigold and pink chives are rare.
 * Both noise overrides return a fixed zero.
 */
package com.zennolor.registeries.biomes.meadows;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

public class OakMeadow extends Biome {

	public OakMeadow(int id) {
		super(id);
		// 1.3f is the lowest tree density among the meadows that call setTreeDensity.
		setTreeDensity(1.3f);

		// Same two-float tree overload as the other meadows, with 0.0f and 1.0f.
		register(Trees.oak, 0.0f, 1.0f);

		register(Floras.grass, FloraSpawnRule.full_coverage, 0.0f, 1.0f, false);
		register(Floras.daisy, FloraSpawnRule.dotted, 1.0f, 1.0f, true);
		register(Floras.bluebottle_light, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.cornflower, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.clover_white, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.marigold, FloraSpawnRule.rare, 1.0f, 1.0f, true);
		// As in the mixed flower meadow, pink chives alone passes 0.5f among the flowers.
		register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1.0f, true);

	}

	@Override
	protected Noise treeDensityNoise(int seed) {
		return Constant.of(0.0f);
	}

	@Override
	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}

}
