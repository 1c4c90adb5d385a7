/*
 * Configures a bare biome with no registrations, whose tree-density and surface noise are both
 * constant zero.
 */
package com.zennolor.registeries.biomes.sea;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;

public class Sea extends Biome {
    public Sea(int id) {
        super(id);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // Zero density for any seed.
        return Constant.of(0);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Flat zero. Seed, edge and value are unused.
        return NoiseGenerator.constant(0f);
    }
}
