/*
 * Defines a highland canyon landform for savanna, chaparral and hot scrubland with eight strata,
 * mostly sandstone plus one slate and one shale. Elevation starts from a Chebyshev-distance
 * voronoi pattern, warps it with a second seed, inverts it and remaps it through a hermite curve
 * between 0.15 and 0.65. It then cuts the result into six steps shaped by three further simplex
 * layers and finally scales the stepped result by a factor derived from edge.
 */
package com.zennolor.registeries.landforms.highlands;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.geology.StratumConfig;
import com.zennolor.api.terrain.Landform;
import com.zennolor.core.Seed;
import com.zennolor.math.CellType;
import com.zennolor.math.Distance;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.GeoRegistry;

public class GrandCanyon extends Landform {

    public GrandCanyon(int key) {
        super(key, 256.00f, Placement.Elevation.highland, Climate.savanna, Climate.chaparral, Climate.hotScrubland);
        register(new StratumConfig(GeoRegistry.sandstone_brown.getKey(), 12, 22, 1));
        register(new StratumConfig(GeoRegistry.sandstone_beige.getKey(), 12, 22, 1));
        register(new StratumConfig(GeoRegistry.sandstone_yellow.getKey(), 2, 12, 6));
        register(new StratumConfig(GeoRegistry.sandstone_white.getKey(), 1, 4, 3));
        register(new StratumConfig(GeoRegistry.sandstone_pink.getKey(), 1, 4, 3));
        register(new StratumConfig(GeoRegistry.sandstone_red.getKey(), 1, 4, 3));

        register(new StratumConfig(GeoRegistry.slate_purple.getKey(), 1, 3, 1));
        register(new StratumConfig(GeoRegistry.shale_red.getKey(), 1, 2, 1));
    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {
        seed.reset();
        // Five next() calls follow in a fixed order: voronoi, warp, then the three simplex layers
        // passed to steps. Reordering them changes the terrain produced for the same seed.
        return NoiseGenerator
                .voronoi(seed.next(), 1800, Distance.chebyShev, CellType.distance2Div, 0.6f, false)
                .warp(seed.next(), 500, 500)
                .invert()
                .map(MapType.hermite, 0.15f, 0.65f)
                .steps(6, NoiseGenerator
                                .simplex(seed.next(), 512),
                        NoiseGenerator
                                .simplex(seed.next(), 768)
                                .scalebias(0.25f, 0.25f),
                        NoiseGenerator.simplex(seed.next(), 512)
                                .scalebias(0.25f, 0.75f), 0.12f)
                .multiply(Constant.of(edge).map(MapType.almostUnitIdentity, 0.08f, 0.75f));
    }

    @Override
    public Noise depthNoise(int seed) {
        return NoiseGenerator.perlin(seed, 256);
    }
}
