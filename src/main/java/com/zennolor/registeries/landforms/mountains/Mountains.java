/*
 * Defines a mountain landform for tundra, steppe, mixed forest and savanna with seven limestone,
 * sandstone, slate and shale strata. Elevation maps a fractal perlin field through
 * almostUnitIdentity between 0.15 and 0.80. It then terraces that field into twelve levels, using
 * three simplex layers with different settings and the parameter 0.1, and scales the terraced
 * height by a hermite remap of edge.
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

public class Mountains extends Landform {
    public Mountains(int key) {
        super(key, 512.00f, Placement.Elevation.mountain, Climate.tundra, Climate.steppe, Climate.mixedForest, Climate.savanna);
        register(new StratumConfig(GeoRegistry.limestone_grey.getKey(), 8, 34, 8));
        register(new StratumConfig(GeoRegistry.limestone_beige.getKey(), 8, 21, 2));
        register(new StratumConfig(GeoRegistry.limestone_white.getKey(), 5, 13, 1));
        register(new StratumConfig(GeoRegistry.sandstone_grey.getKey(), 5, 21, 4));
        register(new StratumConfig(GeoRegistry.sandstone_beige.getKey(), 5, 13, 2));
        register(new StratumConfig(GeoRegistry.slate_grey.getKey(), 2, 5, 1));
        register(new StratumConfig(GeoRegistry.shale_grey.getKey(), 2, 13, 1));
    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {
        // The base takes the first seed drawn after this reset, and the three terrace layers take
        // the second to fourth seeds in argument order.
        seed.reset();

        return NoiseGenerator
                .perlin(seed.next(), 1200)
                .fbm(6, 3.2f, 0.5f, 0.5f)
                .map(MapType.almostUnitIdentity, 0.15f, 0.80f)
                .terrace(12, NoiseGenerator
                        .simplex(seed.next(), 256)
                        .multiply(0.5f), NoiseGenerator
                        .simplex(seed.next(), 128)
                        .scalebias(0.30f, 0.15f), NoiseGenerator
                        .simplex(seed.next(), 64)
                        .scalebias(0.15f, 0.5f), 0.1f)
                .multiply(Constant.of(edge).map(MapType.hermite));
    }

    @Override
    public Noise depthNoise(int seed) {
        return NoiseGenerator.perlin(seed, 256);
    }
}
