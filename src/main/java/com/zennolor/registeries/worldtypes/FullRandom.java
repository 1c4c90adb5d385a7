/*
 * Builds the three maps purely from seeded noise with no mask, so no position on the map is
 * favoured for land. Temperature and rainfall move the seed on after reset, so their draws are
 * offset from continent's.
 */
package com.zennolor.registeries.worldtypes;

import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;

import static com.zennolor.NoiseGenerator.cubic;
import static com.zennolor.NoiseGenerator.simplex;

public class FullRandom implements WorldType {
    @Override
    public Noise continent(final Seed seed, final int size) {
        seed.reset();
        return simplex(seed.next(), size / 4)
            .fbm(5, 2.25f, 0.5f, 0.5f)
            .warp(seed.next(), size / 4, size / 16)
            .map(MapType.hermite, 0.05f, 0.78f);
    }

    @Override
    public Noise temparature(final Seed seed, final int size) {
        seed.reset();
        // Moves two iterations on after reset, so this map does not start where continent does;
        // rainfall moves three.
        seed.moveIteration(2);
        return cubic(seed.next(), size / 8)
            .fbm(3)
            .warp(seed.next(), size / 2, size / 2)
            .map(MapType.hermite, 0.02f, 0.96f);
    }

    @Override
    public Noise rainfall(final Seed seed, final int size) {
        seed.reset();
        seed.moveIteration(3);
        // Rainfall skips the fbm step that the other two maps use.
        return cubic(seed.next(), size / 6)
            .warp(seed.next(), size / 2, size / 2)
            .map(MapType.hermite, 0.1f, 0.9f);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
