/*
 * Builds an unmasked continent from simplex fbm, hermite-mapped, ranged and then warped twice, so
 * land is not tied to the map centre. Temperature is a z sine wave mapped through inverseHermite.
 * The rainfall chain matches GreatLakes step for step.
 */
package com.zennolor.registeries.worldtypes;

import com.zennolor.api.categorization.Placement;
import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.generator.SinWave;
import com.zennolor.noise2d.warp.GradientWarp;

import static com.zennolor.NoiseGenerator.simplex;
import static com.zennolor.NoiseGenerator.sinWave;

public class OldWorld implements WorldType {

    @Override
    public Noise continent(final Seed seed, final int size) {
        seed.reset();
        return simplex(seed.next(), size / 6)
            .fbm(5)
            .map(MapType.hermite)
            .range(Placement.Elevation.coast.elevation - 0.03f, 1.0f)
            .warp(seed.next(), size / 3, size / 16)
            .warp(seed.next(), size / 8, size / 32);
    }

    @Override
    public Noise temparature(final Seed seed, final int size) {
        seed.reset();
        return sinWave(size, SinWave.Type.z)
            .warp(new GradientWarp(seed.next(), size / 8), size / 8)
            .map(MapType.inverseHermite, 0.5f, 0.9f);
    }

    @Override
    public Noise rainfall(final Seed seed, final int size) {
        seed.reset();
        return simplex(seed.next(), size / 3)
            .warp(new GradientWarp(seed.next(), size / 2), size / 2)
            .warp(new GradientWarp(seed.next(), size / 4), size / 4)
            .warp(new GradientWarp(seed.next(), size / 6), size / 6)
            .warp(new GradientWarp(seed.next(), size / 8), size / 8)
            .fbm(5, 1.65f, 0.5f, 0.5f)
            .map(MapType.quintic, 0.12f, 0.88f);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
