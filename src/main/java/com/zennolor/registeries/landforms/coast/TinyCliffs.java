/*
 * Describes a coastal landform for scrubland and ice climates and registers six strata from
 * limestone, sandstone and shale keys. Its elevation multiplies a warped fractal perlin surface by
 * the inverse of a large ridged simplex mask, then passes the product through range(-0.125, 1).
 * Depth noise is a plain perlin field built from the integer seed.
 */
package com.zennolor.registeries.landforms.coast;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.geology.StratumConfig;
import com.zennolor.api.terrain.Landform;
import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.GeoRegistry;

public class TinyCliffs extends Landform {

    public TinyCliffs(int key) {
        super(key, 122.88f, Placement.Elevation.coast,Climate.hotScrubland, Climate.coolScrubland, Climate.ice);
        register(new StratumConfig(GeoRegistry.limestone_grey.getKey(), 5, 10, 4));
        register(new StratumConfig(GeoRegistry.limestone_beige.getKey(), 8, 20, 2));
        register(new StratumConfig(GeoRegistry.limestone_white.getKey(), 1, 2, 1));

        register(new StratumConfig(GeoRegistry.sandstone_grey.getKey(), 5, 12, 1));
        register(new StratumConfig(GeoRegistry.sandstone_brown.getKey(), 4, 8, 1));
        register(new StratumConfig(GeoRegistry.shale_red.getKey(), 3, 8, 1));
    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {

        // The seed is reset before the four next() draws below, so the seed each layer gets
        // depends on the order of those calls. Adding or moving a next() call changes the seeds of
        // every later layer.
        seed.reset();

        Noise mask = NoiseGenerator.simplex(seed.next(), 1400)
                .ridged(6, 1.85f, 0.5f, 0.5f)
                .map(MapType.hermite, 0.125f, 0.85f);
        return NoiseGenerator.perlin(seed.next(), 512)
                .fbm(3, 1.85f, 0.5f, 0.5f)
                .warp(seed.next(), 128, 128)
                .warp(seed.next(), 64, 64)
                .multiply(mask.invert())
                .range(-0.125f, 1);
    }

    @Override
    public Noise depthNoise(int seed) {
        return NoiseGenerator.perlin(seed, 256);
    }
}
