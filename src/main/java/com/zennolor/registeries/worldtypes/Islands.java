/*
 * Builds a continent from voronoi cell noise using hybrid distance and distance2Div cells. That
 * noise is made fractal, warped three times, inverted, remapped and multiplied by a large central
 * mask. Temperature is a z sine wave with one warp, and rainfall is a single seeded simplex fbm.
 */
package com.zennolor.registeries.worldtypes;

import com.zennolor.core.Seed;
import com.zennolor.math.CellType;
import com.zennolor.math.Distance;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.generator.SinWave;
import com.zennolor.noise2d.warp.GradientWarp;

import static com.zennolor.NoiseGenerator.mask;
import static com.zennolor.NoiseGenerator.simplex;
import static com.zennolor.NoiseGenerator.sinWave;
import static com.zennolor.NoiseGenerator.voronoi;
import static com.zennolor.math.MathUtil.PI2;
import static com.zennolor.math.MathUtil.round;

public class Islands implements WorldType {

    @Override
    public Noise continent(final Seed seed, final int size) {
        int mid = size / 2;

        seed.reset();
        // The radius is size times PI2 rounded, centred at mid on both axes.
        final Noise shape = mask(round(size * PI2), mid, mid);

        return voronoi(seed.next(), size / 5, Distance.hybrid, CellType.distance2Div, 0.9f, false)
            .fbm(3)
            .warp(seed.next(), size / 5, size / 8)
            .warp(seed.next(), size / 8, size / 13)
            .warp(seed.next(), size / 13, size / 21)
            .invert()
            .map(MapType.hermite, 0.125f, 0.68f)
            .multiply(shape);
    }

    @Override
    public Noise temparature(final Seed seed, final int size) {
        seed.reset();

        return sinWave(size, SinWave.Type.z)
            .warp(new GradientWarp(seed.next(), size / 8), size / 8)
            .map(0.57f, 0.92f);
    }

    @Override
    public Noise rainfall(final Seed seed, final int size) {
        seed.reset();
        // Rainfall draws a single seed and applies no warps.
        return simplex(seed.next(), size / 8)
            .fbm(3, 1.85f, 0.5f, 0.5f)
            .map(MapType.quintic, 0.1f, 0.86f);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
