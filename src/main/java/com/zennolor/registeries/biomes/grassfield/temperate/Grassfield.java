/*
 * Builds a treeless, flat biome in which plain grass grows in groups, with occasional tall grass,
 * rare pink chives and a ruined house structure. It keeps the Biome default for overgrowth.
 */
package com.zennolor.registeries.biomes.grassfield.temperate;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;

public class Grassfield extends Biome {
    public Grassfield(int id) {
        super(id);
        register(Floras.grass, FloraSpawnRule.grouped, 0f, 1f, false);
        register(Floras.tall_grass, FloraSpawnRule.occasional, 0.5f, 1f, false);
        register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1f, false);
        // This is the ruined house, where the dry Grassfield uses the cliff outpost.
        register(Structures.ruinedHouse);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // The seed has no effect; the density is zero, so no trees appear.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Seed, edge and value are unused, so the surface noise is a flat zero.
        return NoiseGenerator.constant(0f);
    }
}
