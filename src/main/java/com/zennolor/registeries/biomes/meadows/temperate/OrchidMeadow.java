/*
 * A treeless orchid meadow: full-coverage grass, four orchid colours at the occasional rule and
 * purple and blue at the rare rule. Every orchid uses the factors 1.00 and 1.00 with a true flag.
 * Tree density and surface noise are constant zero regardless of seed or arguments.
 */
package com.zennolor.registeries.biomes.meadows.temperate;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class OrchidMeadow extends Biome {
    public OrchidMeadow(int id) {
        super(id);
        // Grass keeps the 0.25 first factor and false flag it has in every meadow here.
        register(Floras.grass, FloraSpawnRule.full_coverage, 0.25f, 1.00f, false);
        register(Floras.orchid_white, FloraSpawnRule.occasional, 1.00f, 1.00f, true);
        register(Floras.orchid_yellow, FloraSpawnRule.occasional, 1.00f, 1.00f, true);
        register(Floras.orchid_orange, FloraSpawnRule.occasional, 1.00f, 1.00f, true);
        register(Floras.orchid_red, FloraSpawnRule.occasional, 1.00f, 1.00f, true);
        register(Floras.orchid_purple, FloraSpawnRule.rare, 1.00f, 1.00f, true);
        register(Floras.orchid_blue, FloraSpawnRule.rare, 1.00f, 1.00f, true);
    }

    /**
     * No tree is registered and setTreeDensity is never called, and this pairs with zero density
     * noise.
     */
    @Override protected Noise treeDensityNoise(int seed) { return Constant.of(0f); }
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
