/*
 * Builds the continent, temperature and rainfall noise maps for a map of the given size from a
 * seed. Each method calls reset() first and then one next() per seeded layer, so the layers get
 * their seeds in a fixed order. The continent is a central mask warped twice, lerped into fractal
 * perlin noise and then multiplied by a remapped copy of that same mask.
 */
package com.zennolor.registeries.worldtypes;

import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.generator.SinWave;
import com.zennolor.noise2d.warp.GradientWarp;

import static com.zennolor.NoiseGenerator.mask;
import static com.zennolor.NoiseGenerator.perlin;
import static com.zennolor.NoiseGenerator.simplex;
import static com.zennolor.NoiseGenerator.sinWave;
import static com.zennolor.math.MathUtil.round;

public class FractalContinent implements WorldType {

    @Override
    public Noise continent(final Seed seed, final int size) {
        // For size 1024, mid is 512 and the mask radius is round(614.4) = 614.
        int mid = size / 2;
        seed.reset();
        Noise shape = mask(round(size * 0.6f), mid, mid)
            .warp(seed.next(), size / 3, size / 5)
            .warp(seed.next(), size / 5, size / 8);

        Noise land = perlin(seed.next(), size / 3)
            .fbm(5, 2.8f, 0.5f, 0.5f)
            .lerp(shape, 0.34f);

        // Multiplying by the remapped shape ties land to the mask again after the 0.34 lerp has
        // mixed in perlin detail.
        return land.multiply(shape.map(0.0f, 0.43f))
            .map(MapType.hermite, 0.0f, 0.78f);
    }

    @Override
    public Noise temparature(final Seed seed, final int size) {
        seed.reset();

        return sinWave(size, SinWave.Type.z)
            .warp(new GradientWarp(seed.next(), size / 4), size / 4)
            .warp(new GradientWarp(seed.next(), size / 6), size / 6)
            .warp(new GradientWarp(seed.next(), size / 8), size / 8)
            .map(0.61f, 0.85f);
    }

    @Override
    public Noise rainfall(final Seed seed, final int size) {
        seed.reset();

        // Rainfall follows the x wave while temperature follows the z wave; the third next() seeds
        // the simplex layer lerped in at 0.25.
        return sinWave(size, SinWave.Type.x)
            .warp(new GradientWarp(seed.next(), size / 4), size / 4)
            .warp(new GradientWarp(seed.next(), size / 4), size / 4)
            .map(0.66f, 0.82f)
            .lerp(simplex(seed.next(), size / 6).fbm(3), 0.25f);
    }

    @Override
    public String toString() {
        // Returns the bare class name, here "FullRandom" is not used but "FractalContinent".
        return this.getClass().getSimpleName();
    }
}
