/*
 * Defines the plains landform as lowland and steppe, passing 61.44 to Landform and registering
 * limestone, sandstone and shale strata. elevation ignores edge and value and builds fbm(3) perlin
 * noise at 512 from the value seed.next() gives right after seed.reset(). depthNoise uses the
 * plain int seed.
 */
package com.zennolor.registeries.landforms;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.geology.StratumConfig;
import com.zennolor.api.terrain.Landform;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.GeoRegistry;

public class Plains extends Landform {

    public Plains(int key) {
        // 61.44 is 0.12 × 512, the scale LandformLayer gives the plains baseline at cell borders.
        super(key, 61.44f, Placement.Elevation.lowland, Climate.steppe);
        register(new StratumConfig(GeoRegistry.limestone_grey.getKey(), 5, 12, 2));
        register(new StratumConfig(GeoRegistry.sandstone_beige.getKey(), 4, 10, 2));
        register(new StratumConfig(GeoRegistry.shale_grey.getKey(), 3, 8, 1));
    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {
        // Reset first so every call draws the same seed.
        seed.reset();
        return NoiseGenerator.perlin(seed.next(), 512).fbm(3);
    }

    @Override
    public Noise depthNoise(int seed) {
        // Perlin at 256 with no fbm, half the 512 of elevation.
        return NoiseGenerator.perlin(seed, 256);
    }
}
