/*
 * Builds a treeless, flat biome of tall thin grass in a dotted pattern, with thin grass appearing
 * occasionally; it has no chives and no structures.
 */
package com.zennolor.registeries.biomes.grassfield.dry;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class DryTallThinGrassfield extends Biome {

    public DryTallThinGrassfield(int id) {
        super(id);
        // Disables overgrowth, matching the other dry grassfields.
        this.setOvergrown(false);
        register(Floras.tall_thin_grass, FloraSpawnRule.dotted, 0f, 1f, false);
        register(Floras.thin_grass, FloraSpawnRule.occasional, 0.5f, 1f, false);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // A constant zero, whatever the seed, means there is no tree density.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // The noise ignores all its inputs and stays at zero.
        return NoiseGenerator.constant(0f);
    }
}
