/*
 * Defines a mountain landform for polar desert, tundra and ice with seven strata of limestone,
 * sandstone, slate and marble. Elevation takes a ridged perlin field and applies scalebias(0.5,
 * 0.5), then scales it by edge. It then shapes the result with terrace(12, …), driven by three
 * simplex layers, and finally with steps(24, …), driven by a fifth seeded layer.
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

public class AncientGiants extends Landform {

    public AncientGiants(int key) {
        super(key, 512.00f, Placement.Elevation.mountain,Climate.polarDesert, Climate.tundra, Climate.ice);
        register(new StratumConfig(GeoRegistry.limestone_grey.getKey(), 14, 26, 3));

        register(new StratumConfig(GeoRegistry.sandstone_grey.getKey(), 8, 14, 2));

        register(new StratumConfig(GeoRegistry.slate_grey.getKey(), 5, 10, 2));
        register(new StratumConfig(GeoRegistry.slate_blue.getKey(), 2, 6, 1));

        register(new StratumConfig(GeoRegistry.marble_white.getKey(), 2, 6, 1));
        register(new StratumConfig(GeoRegistry.marble_black.getKey(), 2, 6, 1));
        register(new StratumConfig(GeoRegistry.marble_portoro.getKey(), 2, 6, 1));
    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {
        seed.reset();
        return NoiseGenerator
                .perlin(seed.next(), 768)
                .ridged(8, 1.85f, 0.5f, 0.5f)
                .scalebias(0.5f, 0.5f)
                .multiply(edge)
                .terrace(12, NoiseGenerator
                                .simplex(seed.next(), 384)
                                .map(MapType.hermite, 0.38f, 0.62f),
                        NoiseGenerator
                                .simplex(seed.next(), 256)
                                .scalebias(0.15f, 0.15f),
                        NoiseGenerator
                                .simplex(seed.next(), 128)
                                .scalebias(0.3f, 0.5f), 0.08f)
                .steps(24, NoiseGenerator.simplex(seed.next(), 512)
                        .map(MapType.hermite, 0.15f, 0.32f));
    }

    @Override
    public Noise depthNoise(int seed) {
        return NoiseGenerator.perlin(seed, 128);
    }
}
