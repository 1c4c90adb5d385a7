/*
 * Configures a non-overgrown biome surfaced with yellow sand, with no flora, trees or structures
 * and flat zero noise.
 */
package com.zennolor.registeries.biomes.plains;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.GeoRegistry;

public class HotDesert extends Biome {
    public HotDesert(int id) {
        super(id);
        setOvergrown(false);
        // Surface argument 3 here, against 5 for the beige sand in CoolDesert.
        setSurface(GeoRegistry.sand_yellow, 3f);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // Zero density for any seed.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Flat zero. Seed, edge and value are unused.
        return NoiseGenerator.constant(0f);
    }
}
