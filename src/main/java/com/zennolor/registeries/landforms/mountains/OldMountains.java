/*
 * Defines a mountain landform for several forest climates and savanna, with nine strata of
 * sandstone, limestone, marble, slate and shale. Elevation follows the same pattern as the
 * Mountains landform: a fractal perlin base, an almostUnitIdentity remap, quantization by three
 * simplex layers and an edge factor. It differs in using steps instead of terrace, a base of
 * perlin(seed, 2048) with fbm(5, 1.8, 0.5, 0.5), and an edge remap bounded by 0.125 and 0.95.
 */
package com.zennolor.registeries.landforms.mountains;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.geology.StratumConfig;
import com.zennolor.api.terrain.Landform;
import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.GeoRegistry;

public class OldMountains extends Landform {

    public OldMountains(int key) {
        super(key, 358.4f, Placement.Elevation.mountain,
                Climate.mixedForest, Climate.coniferousForest,
                Climate.deciduousForest, Climate.ancientForest, Climate.spiritForest, Climate.savanna);
        register(new StratumConfig(GeoRegistry.sandstone_grey.getKey(), 5, 21, 4));
        register(new StratumConfig(GeoRegistry.sandstone_beige.getKey(), 5, 8, 2));
        register(new StratumConfig(GeoRegistry.sandstone_brown.getKey(), 5, 8, 2));

        register(new StratumConfig(GeoRegistry.limestone_grey.getKey(), 13, 55, 2));

        register(new StratumConfig(GeoRegistry.marble_black.getKey(), 5, 13, 2));
        register(new StratumConfig(GeoRegistry.marble_white.getKey(), 5, 13, 2));

        register(new StratumConfig(GeoRegistry.slate_grey.getKey(), 5, 8, 1));
        register(new StratumConfig(GeoRegistry.shale_grey.getKey(), 5, 8, 1));
        register(new StratumConfig(GeoRegistry.shale_red.getKey(), 5, 8, 1));

    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {
        // Four seeds are drawn after this reset: one for the base, then three for the steps layers
        // in argument order.
        seed.reset();

        return NoiseGenerator
                .perlin(seed.next(), 2048)
                .fbm(5, 1.8f, 0.5f, 0.5f)
                .map(MapType.almostUnitIdentity, 0.15f, 0.90f)
                .steps(12, NoiseGenerator
                                .simplex(seed.next(), 256)
                                .multiply(0.5f),
                        NoiseGenerator
                                .simplex(seed.next(), 128)
                                .scalebias(0.30f, 0.15f), NoiseGenerator
                                .simplex(seed.next(), 64)
                                .scalebias(0.15f, 0.5f), 0.1f)

                .multiply(Constant.of(edge)
                        .map(MapType.almostUnitIdentity, 0.125f, 0.95f));
    }

    @Override
    public Noise depthNoise(int seed) {
        return NoiseGenerator.perlin(seed, 256);
    }
}
