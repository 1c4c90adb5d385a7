/*
 * Defines a steep mountain landform for cool desert, cool scrubland, steppe and tundra with five
 * sandstone and slate strata. Elevation applies curve(0.5, 6) to a fractal simplex field. It then
 * terraces the result into five levels, shaped by a hermite-remapped simplex layer and the
 * constants 0.2, 0.7 and 0.1. Finally it scales the result by edge remapped through a hermite
 * curve between 0 and 0.43.
 */
package com.zennolor.registeries.landforms.mountains;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.geology.StratumConfig;
import com.zennolor.api.terrain.Landform;
import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.GeoRegistry;

/**
 * Akin to China's pinnacles or colorado's thin steep peaks.
 */
public class Pinnacles extends Landform {

    public Pinnacles(int key) {
        super(key, 409.60f, Placement.Elevation.mountain, Climate.coolDesert, Climate.coolScrubland, Climate.steppe, Climate.tundra);

        register(new StratumConfig(GeoRegistry.sandstone_grey.getKey(), 5, 10, 5));
        register(new StratumConfig(GeoRegistry.sandstone_beige.getKey(), 2, 20, 1));
        register(new StratumConfig(GeoRegistry.sandstone_brown.getKey(), 1, 3, 1));

        register(new StratumConfig(GeoRegistry.slate_grey.getKey(), 20, 40, 1));
        register(new StratumConfig(GeoRegistry.slate_purple.getKey(), 1, 2, 1));
    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {
        seed.reset();

        // Two next() calls are made after reset(): the first seeds the base field and the second
        // the terrace layer.
        return NoiseGenerator
                .simplex(seed.next(), 1800)
                .fbm(5)
                .curve( 0.5f, 6f)
                .terrace(5, NoiseGenerator
                        .simplex(seed.next(), 256)
                        .map(MapType.hermite,0.25f, 0.75f), 0.2f, 0.7f, 0.1f)
                .multiply(NoiseGenerator.constant(edge).map(MapType.hermite, 0, 0.43f));
    }

    @Override
    public Noise depthNoise(int seed) {
        return NoiseGenerator.perlin(seed, 128);
    }
}
