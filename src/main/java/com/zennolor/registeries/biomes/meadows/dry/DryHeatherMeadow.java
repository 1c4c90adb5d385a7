/*
 * A treeless biome with only heather and no grass: three colours use the occasional rule and lilac
 * the rare rule. All four share the factors 0.25 and 1.00 and a true flag, and the tree-density
 * and surface noise are both constant zero.
 */
package com.zennolor.registeries.biomes.meadows.dry;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class DryHeatherMeadow extends Biome {
    public DryHeatherMeadow(int id) {
        super(id);
        register(Floras.heather_mauve, FloraSpawnRule.occasional, 0.25f, 1.00f, true);
        register(Floras.heather_silver, FloraSpawnRule.occasional, 0.25f, 1.00f, true);
        register(Floras.heather_pink, FloraSpawnRule.occasional, 0.25f, 1.00f, true);
        register(Floras.heather_lilac, FloraSpawnRule.rare, 0.25f, 1.00f, true);
    }

    /**
     * The seed argument is unused, so every world gets the same zero tree-density field here.
     */
    @Override protected Noise treeDensityNoise(int seed) { return Constant.of(0f); }
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
