/*
 * Sets up a meadow biome of twelve spirea variants in three groups of four: the green ones dotted,
 * the golden ones occasional and the blue ones rare. There is no grass and no trees, and both
 * noise overrides return a fixed zero.
 */
package com.zennolor.registeries.biomes.meadows;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class SpireaMeadow extends Biome {

	public SpireaMeadow(int id) {
		super(id);
		
		// Every spirea passes 0.25f, a value no other biome here uses, together with 1.0f and
		// true.
		register(Floras.spirea_green_mauve, FloraSpawnRule.dotted, 0.25f, 1.0f, true);
		register(Floras.spirea_green_red, FloraSpawnRule.dotted, 0.25f, 1.0f, true);
		register(Floras.spirea_green_white, FloraSpawnRule.dotted, 0.25f, 1.0f, true);
		register(Floras.spirea_green_pink, FloraSpawnRule.dotted, 0.25f, 1.0f, true);
		
		// The golden group pairs with the same four colours as the green group, in a different
		// order.
		register(Floras.spirea_golden_white, FloraSpawnRule.occasional, 0.25f, 1.0f, true);
		register(Floras.spirea_golden_red, FloraSpawnRule.occasional, 0.25f, 1.0f, true);
		register(Floras.spirea_golden_mauve, FloraSpawnRule.occasional, 0.25f, 1.0f, true);
		register(Floras.spirea_golden_pink, FloraSpawnRule.occasional, 0.25f, 1.0f, true);
		
		// Within each group, changing one colour's rule shifts only that variant's rule; the
		// others keep theirs.
		register(Floras.spirea_blue_mauve, FloraSpawnRule.rare, 0.25f, 1.0f, true);
		register(Floras.spirea_blue_red, FloraSpawnRule.rare, 0.25f, 1.0f, true);
		register(Floras.spirea_blue_white, FloraSpawnRule.rare, 0.25f, 1.0f, true);
		register(Floras.spirea_blue_pink, FloraSpawnRule.rare, 0.25f, 1.0f, true);
		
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
