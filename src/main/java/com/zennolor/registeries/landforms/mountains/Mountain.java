/*
 * Defines a mountain landform for chaparral, coniferous forest, polar desert and tundra with six
 * limestone, sandstone, slate and shale strata. Elevation is a fractal perlin base passed through
 * scalebias(0.6, 0.4). A scaled pingpong erosion layer is subtracted from it, and the result is
 * multiplied by an almostUnitIdentity remap of edge.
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

public class Mountain extends Landform {

    public Mountain(int key) {
        super(key, 512.00f, Placement.Elevation.mountain, Climate.chaparral, Climate.coniferousForest, Climate.polarDesert, Climate.tundra);
        register(new StratumConfig(GeoRegistry.limestone_grey.getKey(), 5, 34, 5));
        register(new StratumConfig(GeoRegistry.limestone_beige.getKey(), 5, 13, 3));
        register(new StratumConfig(GeoRegistry.sandstone_grey.getKey(), 5, 13, 2));
        register(new StratumConfig(GeoRegistry.sandstone_beige.getKey(), 5, 8, 2));
        register(new StratumConfig(GeoRegistry.slate_grey.getKey(), 3, 5, 1));
        register(new StratumConfig(GeoRegistry.shale_grey.getKey(), 5, 8, 1));
    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {
        seed.reset();

        Noise erosion = NoiseGenerator
                .perlin(seed.next(), 384)
                .pingpong(3, 2.25f, 0.5f, 0.5f,2)
                .multiply(0.12f);

        return NoiseGenerator
                .perlin(seed.next(), 768)
                .fbm(5)
                .scalebias(0.6f, 0.4f)
                .subtract(erosion)
                .multiply(Constant.of(edge).map(MapType.almostUnitIdentity, 0.002f, 0.98f));
    }

    @Override
    public Noise depthNoise(int seed) {
        return NoiseGenerator.perlin(seed, 128);
    }
}
