/*
 * Builds a treeless, flat biome dominated by tall grass in a dotted pattern, with short grass
 * appearing occasionally; no structure is registered.
 */
package com.zennolor.registeries.biomes.grassfield.dry;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class DryTallGrassfield extends Biome {

    public DryTallGrassfield(int id) {
        super(id);
        // Overgrowth is disabled, as in every dry grassfield.
        this.setOvergrown(false);
        register(Floras.tall_grass, FloraSpawnRule.dotted, 0f, 1f, false);
        register(Floras.grass, FloraSpawnRule.occasional, 0.5f, 1f, false);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // Returning zero for every seed keeps trees out of this biome.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Seed, edge and value have no effect, so the surface noise is a flat zero.
        return NoiseGenerator.constant(0f);
    }
}
