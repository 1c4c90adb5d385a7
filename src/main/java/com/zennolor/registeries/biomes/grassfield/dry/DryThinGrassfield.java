/*
 * Builds a treeless, flat biome of thin grass in a dotted pattern, with occasional tall thin grass
 * and a cliff outpost structure, but no chives.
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

public class DryThinGrassfield extends Biome {

    public DryThinGrassfield(int id) {
        super(id);
        // Overgrowth is turned off here, unlike in ThinGrassfield, which keeps the Biome default.
        this.setOvergrown(false);
        register(Floras.thin_grass, FloraSpawnRule.dotted, 0f, 1f, false);
        register(Floras.tall_thin_grass, FloraSpawnRule.occasional, 0.5f, 1f, false);
        register(Structures.cliffOutpost);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // The seed is unused and the zero constant gives no trees.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // The surface noise is zero no matter what the seed, edge or value are.
        return NoiseGenerator.constant(0f);
    }
}
