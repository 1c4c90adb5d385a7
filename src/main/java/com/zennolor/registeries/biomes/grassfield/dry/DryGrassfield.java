/*
 * Builds a treeless, flat biome of plain grass scattered in a dotted pattern, with occasional tall
 * grass, rare pink chives and a cliff outpost structure.
 */
package com.zennolor.registeries.biomes.grassfield.dry;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;

public class DryGrassfield extends Biome {

    public DryGrassfield(int id) {
        super(id);
        // Turns overgrowth off, unlike Grassfield, its temperate counterpart, which keeps the
        // Biome default.
        this.setOvergrown(false);
        register(Floras.grass, FloraSpawnRule.dotted, 0f, 1f, false);
        register(Floras.tall_grass, FloraSpawnRule.occasional, 0.5f, 1f, false);
        register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1f, false);
        register(Structures.cliffOutpost);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // A zero constant, whatever the seed, gives no tree density.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // The result does not depend on any argument, so the surface stays flat.
        return NoiseGenerator.constant(0f);
    }
}
