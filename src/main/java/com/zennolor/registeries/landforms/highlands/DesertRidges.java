/*
 * Defines a highland landform for cool and hot deserts with six sandstone strata. Elevation uses
 * three seeded layers: a ridged perlin field remapped through a hermite curve between 0 and 0.9,
 * and a simplex field scaled to a quarter. The third is a fractal simplex base, and its blend()
 * call chooses between the ridges and the valleys using the parameters 0.5 and 0.38 and a hermite
 * transition.
 */
package com.zennolor.registeries.landforms.highlands;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.geology.StratumConfig;
import com.zennolor.api.terrain.Landform;
import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.GeoRegistry;

public class DesertRidges extends Landform {
    public DesertRidges(int key) {
        super(key, 194.56f, Placement.Elevation.highland,Climate.coolDesert, Climate.hotDesert);

        register(new StratumConfig(GeoRegistry.sandstone_brown.getKey(), 12, 22, 1));
        register(new StratumConfig(GeoRegistry.sandstone_beige.getKey(), 12, 22, 1));
        register(new StratumConfig(GeoRegistry.sandstone_yellow.getKey(), 2, 8, 4));
        register(new StratumConfig(GeoRegistry.sandstone_white.getKey(), 1, 2, 3));
        register(new StratumConfig(GeoRegistry.sandstone_pink.getKey(), 1, 1, 3));
        register(new StratumConfig(GeoRegistry.sandstone_red.getKey(), 1, 5, 3));
    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {
        seed.reset();

        // Ridges take the first seed drawn after reset(), valleys the second and the blending base
        // the third.
        Noise ridges = NoiseGenerator
                .perlin(seed.next(), 512)
                .ridged(5)
                .map(MapType.hermite, 0,0.9f);

        Noise valleys = NoiseGenerator
                .simplex(seed.next(), 128)
                .multiply(0.25f);
        return NoiseGenerator
                .simplex(seed.next(), 384)
                .fbm(3)
                .blend(ridges, valleys, 0.5f, 0.38f,MapType.hermite);
    }

    @Override
    public Noise depthNoise(int seed) {
        return NoiseGenerator.perlin(seed, 768).fbm(5);
    }
}
