/*
 * Configures a savanna shrub biome with three spirea flora, oak trees and a temple structure.
 * Seeded fractal noise makes tree density vary, while surface noise is flat.
 */
package com.zennolor.registeries.biomes.shrub;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;
import com.zennolor.registeries.Trees;

public class SavannaShrubs extends Biome {

    public SavannaShrubs(int id) {
        super(id);

        // Multiplier of 3, the highest of these biomes. It scales the varying noise from
        // treeDensityNoise.
        setTreeDensity(3f);

        register(Floras.spirea_green_red, FloraSpawnRule.grouped, .25f, .75f, true);
        register(Floras.spirea_golden_pink, FloraSpawnRule.dotted, .25f, .75f, true);
        register(Floras.spirea_golden_red, FloraSpawnRule.occasional, .25f, .75f, true);
        // Oaks share the .25 to .75 range used by all three spirea registrations above.
        register(Trees.oak, .25f, .75f);

        register(Structures.savannaTemple);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // Three-layer fbm over seeded simplex noise, the same recipe AbandonedFarmLand uses.
        return NoiseGenerator.simplex(seed, 128).fbm(3);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Flat zero. Seed, edge and value are ignored.
        return NoiseGenerator.constant(0f);
    }
}
