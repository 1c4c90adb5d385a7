/*
 * Builds a continent from an inverted full-size mask, merged by max with a small central mask,
 * warped once and lerped 0.3 toward curved perlin noise. Temperature and rainfall use the same
 * chains as FractalContinent, with different map bounds. The warp takes the first seed and the
 * perlin layer the second.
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

public class Mediterranean implements WorldType {

    @Override
    public Noise continent(final Seed seed, final int size) {
        int mid = size / 2;
        seed.reset();

        // Taking max with a second mask of radius size / 5 (204 for size 1024) at the same centre
        // keeps the larger value at each point, so that mask can only raise the result.
        Noise mask = mask(size, mid, mid)
            .invert()
            .map(MapType.hermite, 0.05f, 0.55f)
            .max(mask(size / 5, mid, mid))
            .warp(seed.next(), size / 4, size / 4);

        // Curving the perlin fbm by 3.0 before the lerp changes its shape but not its 0.3 weight.
        return mask.lerp(perlin(seed.next(), size / 5).fbm(3).curve(3.0f), 0.3f);
    }

    @Override
    public Noise temparature(final Seed seed, final int size) {
        seed.reset();

        return sinWave(size, SinWave.Type.z)
            .warp(new GradientWarp(seed.next(), size / 4), size / 4)
            .warp(new GradientWarp(seed.next(), size / 6), size / 6)
            .warp(new GradientWarp(seed.next(), size / 8), size / 8)
            .map(0.58f, 0.88f);
    }

    @Override
    public Noise rainfall(final Seed seed, final int size) {
        seed.reset();

        return sinWave(size, SinWave.Type.x)
            .warp(new GradientWarp(seed.next(), size / 4), size / 4)
            .warp(new GradientWarp(seed.next(), size / 4), size / 4)
            .map(0.62f, 0.86f)
            .lerp(simplex(seed.next(), size / 6).fbm(3), 0.25f);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
