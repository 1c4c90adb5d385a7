/*
 * Configures a snow-surfaced biome that registers one temple-ruin structure and no flora or trees,
 * with flat zero noise.
 */
package com.zennolor.registeries.biomes.plains;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.GeoRegistry;
import com.zennolor.registeries.Structures;

public class Ice extends Biome {
    public Ice(int id) {
        super(id);

        // Snow surface with argument 3, the same as the sand in HotDesert.
        setSurface(GeoRegistry.snow, 3);

        register(Structures.whiteTempleRuins);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // Zero density for any seed.
        return Constant.of(0);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Flat zero, ignoring all arguments.
        return NoiseGenerator.constant(0f);
    }
}
