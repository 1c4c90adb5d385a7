/*
 * Defines a mountain landform for desert and scrubland climates with seven strata, mainly
 * sandstone plus beige limestone and grey slate. Elevation draws two seeds: one for a broad
 * pingpong perlin mask scaled by 0.75 and one for a finer fractal perlin surface. The surface is
 * remapped to 0..0.95 and given a constant 0.25 scale with the mask as its bias. It is then
 * remapped through a quintic curve between 0.185 and 0.92 and multiplied by edge.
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

public class DesertRidge extends Landform {
    public DesertRidge(int id) {
        super(id, 401.92f, Placement.Elevation.mountain,
                Climate.hotDesert, Climate.coolDesert, Climate.coolScrubland, Climate.hotScrubland);

        register(new StratumConfig(GeoRegistry.sandstone_brown.getKey(), 5, 10, 1));
        register(new StratumConfig(GeoRegistry.sandstone_beige.getKey(), 8, 12, 2));
        register(new StratumConfig(GeoRegistry.sandstone_yellow.getKey(), 3, 5, 8));
        register(new StratumConfig(GeoRegistry.sandstone_red.getKey(), 2, 6, 8));
        register(new StratumConfig(GeoRegistry.sandstone_pink.getKey(), 1, 3, 3));
        register(new StratumConfig(GeoRegistry.limestone_beige.getKey(), 12, 50, 4));
        register(new StratumConfig(GeoRegistry.slate_grey.getKey(), 5, 12, 1));
    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {
        seed.reset();


        Noise mask = NoiseGenerator.perlin(seed.next(), 1024)
                .pingpong(5)
                .multiply(0.75f);

        Noise surface = NoiseGenerator.perlin(seed.next(), 150)
                .fbm(5)
                .map(0, 0.95f)
                .scalebias(NoiseGenerator.constant(0.25f), mask);

        return surface
                .map(MapType.quintic, 0.185f, 0.92f)
                .multiply(edge);
    }

    @Override
    public Noise depthNoise(int seed) {
        return NoiseGenerator.perlin(seed, 128);
    }
}
