/*
 * Configures a non-overgrown biome surfaced with beige sand. It registers no flora, trees or
 * structures, and both of its noise overrides are flat.
 */
package com.zennolor.registeries.biomes.plains;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.GeoRegistry;

public class CoolDesert extends Biome {
    public CoolDesert(int id) {
        super(id);

        // Surface argument 5, compared with 3 in HotDesert and Ice.
        setSurface(GeoRegistry.sand_beige, 5);
        setOvergrown(false);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // Zero density whatever the seed.
        return Constant.of(0);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Flat zero. Seed, edge and value are all ignored.
        return NoiseGenerator.constant(0f);
    }
}
