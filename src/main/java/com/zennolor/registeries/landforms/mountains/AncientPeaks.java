/*
 * Defines a mountain landform for spirit and ancient forest climates with ten strata: six kinds of
 * marble, then grey limestone, sandstone, slate and shale. Elevation is a single perlin field
 * passed through fbm(8, 1.8, 0.5, 0.5) and scaled by a hermite remap of edge. Depth is a perlin
 * field built from the integer seed.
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

public class AncientPeaks extends Landform {

    public AncientPeaks(int key) {
        super(key, 512.00f, Placement.Elevation.mountain, Climate.spiritForest, Climate.ancientForest);


        register(new StratumConfig(GeoRegistry.marble_white.getKey(), 2, 6, 1));
        register(new StratumConfig(GeoRegistry.marble_beige.getKey(), 2, 6, 1));
        register(new StratumConfig(GeoRegistry.marble_black.getKey(), 2, 6, 1));
        register(new StratumConfig(GeoRegistry.marble_portoro.getKey(), 2, 6, 1));
        register(new StratumConfig(GeoRegistry.marble_green.getKey(), 2, 6, 1));
        register(new StratumConfig(GeoRegistry.marble_blue.getKey(), 2, 6, 1));

        register(new StratumConfig(GeoRegistry.limestone_grey.getKey(), 5, 12, 1));
        register(new StratumConfig(GeoRegistry.sandstone_grey.getKey(), 5, 12, 1));
        register(new StratumConfig(GeoRegistry.slate_grey.getKey(), 5, 12, 1));
        register(new StratumConfig(GeoRegistry.shale_grey.getKey(), 5, 12, 1));
    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {
        // Only one next() call follows, so elevation depends only on the first seed drawn after
        // reset().
        seed.reset();
        return NoiseGenerator
                .perlin(seed.next(), 768)
                .fbm(8, 1.8f, 0.5f, 0.5f)
                .multiply(NoiseGenerator.constant(edge).map(MapType.hermite, 0, 0.65f));
    }

    @Override
    public Noise depthNoise(int seed) {
        return NoiseGenerator.perlin(seed, 128);
    }
}
