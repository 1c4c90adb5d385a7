/*
 * Builds a continent from a warped central mask and four seeded simplex blobs, one near each
 * corner. These are merged by max and then warped twice more. The seeds are drawn in order:
 * central mask, nw, ne, sw, se, then the two final warps. Temperature and rainfall each run four
 * gradient warps before fbm.
 */
package com.zennolor.registeries.worldtypes;

import com.zennolor.api.categorization.Placement;
import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.generator.SinWave;
import com.zennolor.noise2d.warp.GradientWarp;

import static com.zennolor.NoiseGenerator.mask;
import static com.zennolor.NoiseGenerator.simplex;
import static com.zennolor.NoiseGenerator.sinWave;
import static com.zennolor.math.MathUtil.round;

public class NewWorld implements WorldType {

    /**
     * Used as the lower bound of each corner layer's range.
     */
    private static final float COAST = Placement.Elevation.coast.elevation;
    private static final float EDGE = 0.9f; // blob edge
    private static final float CORNER_SIZE = 0.27f; // corner continent radius relative to map size
    private static final float RADIUS = 0.46f; // central mask radius relative to map size

    @Override
    public Noise continent(final Seed seed, final int size) {
        final int mid = size / 2;
        // For size 1024 this is 204, so corner centres sit at 204 and 820 on each axis.
        final int cornerOffset = size / 5;

        seed.reset();

        // For size 1024 the radius is round(471.04) = 471.
        final Noise mask = mask(round(size * RADIUS), mid, mid).warp(seed.next(), size / 6, size / 8);
        // Each corner layer gets its own seed, is ranged from COAST to 1.0, cut to a mask of
        // radius round(276.48) = 276 for size 1024, then hermite-mapped to 0..EDGE.
        final Noise nw = simplex(seed.next(), size / 7)
            .range(COAST, 1.0f)
            .multiply(mask(round(size * CORNER_SIZE), cornerOffset, cornerOffset)).map(MapType.hermite, 0f, EDGE);
        final Noise ne = simplex(seed.next(), size / 7)
            .range(COAST, 1.0f)
            .multiply(mask(round(size * CORNER_SIZE), size - cornerOffset, cornerOffset)).map(MapType.hermite, 0f, EDGE);
        final Noise sw = simplex(seed.next(), size / 7)
            .range(COAST, 1.0f)
            .multiply(mask(round(size * CORNER_SIZE), cornerOffset, size - cornerOffset)).map(MapType.hermite, 0f, EDGE);
        final Noise se = simplex(seed.next(), size / 7)
            .range(COAST, 1.0f)
            .multiply(mask(round(size * CORNER_SIZE), size - cornerOffset, size - cornerOffset)).map(MapType.hermite, 0f, EDGE);

        // Chained max keeps the highest of the five layers at each point, so overlapping pieces
        // merge rather than add. For size below 64, size / 64 is 0.
        return mask.max(nw).max(ne).max(sw).max(se)
            .map(0.04f, 0.92f)
            .warp(seed.next(), size / 12, size / 32)
            .warp(seed.next(), size / 32, size / 64);
    }

    @Override
    public Noise temparature(final Seed seed, final int size) {
        seed.reset();

        return sinWave(size, SinWave.Type.z)
            .warp(new GradientWarp(seed.next(), size / 2), size / 2)
            .warp(new GradientWarp(seed.next(), size / 3), size / 3)
            .warp(new GradientWarp(seed.next(), size / 3), size / 3)
            .warp(new GradientWarp(seed.next(), size / 3), size / 3)
            .fbm(3, 1.25f, 0.5f, 0.5f)
            .map(MapType.hermite, 0.45f, 0.98f);
    }

    @Override
    public Noise rainfall(final Seed seed, final int size) {
        seed.reset();
        return simplex(seed.next(), size / 4)
            .warp(new GradientWarp(seed.next(), size / 2), size / 2)
            .warp(new GradientWarp(seed.next(), size / 4), size / 4)
            .warp(new GradientWarp(seed.next(), size / 6), size / 6)
            .warp(new GradientWarp(seed.next(), size / 8), size / 8)
            .fbm(5, 1.35f, 0.5f, 0.5f)
            .map(MapType.quintic, 0.22f, 0.88f);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
