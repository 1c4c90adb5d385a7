/*
 * Builds island-style world noise. In continent, cubic fbm noise ranged up from sea elevation is
 * multiplied by a warped central mask, stepped into 16 levels against a simplex control noise, and
 * warped twice more. Temperature comes from a warped sin wave along z. Rainfall is simplex noise
 * with four warps and fbm.
 */
package com.zennolor.registeries.worldtypes;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.categorization.Placement;
import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.generator.SinWave;

public class Archipelago implements WorldType {

    @Override
    public Noise continent(Seed seed, int size) {
        int c = size / 2;
        seed.reset();
        // With size 1024, 1024 × 0.52 gives 532.48, which MathUtil.round turns into 532. The
        // centre is 512, and the mask's warp uses 256 on both arguments.
        Noise mask = NoiseGenerator.mask(MathUtil.round(size * 0.52f), c, c).map(0, 0.28f).warp(seed.next(), size / 4, size / 4);
        Noise r = NoiseGenerator.cubic(seed.next(), size / 12).fbm(3, 2.0f, 0.5f, 0.5f).map(MapType.quintic, 0.08f, 0.92f).range(Placement.Elevation.sea.elevation, 1);
        // Seeds are drawn in order: the mask warp, cubic, this simplex, then the two warps below.
        // Their argument pairs are unequal; with size 1024 they are 64 and 32, then 32 and 16.
        return r.multiply(mask).steps(16, NoiseGenerator.simplex(seed.next(), size / 6).map(0.38f, 0.62f).scalebias(0.4f, 0.6f))
                .warp(seed.next(), size / 16, size / 32).warp(seed.next(), size / 32, size / 64);
    }

    @Override
    public Noise temparature(Seed seed, int size) {
        seed.reset();
        return NoiseGenerator.sinWave(size, SinWave.Type.z).warp(seed.next(), size / 8, size / 8).map(0.57f, 0.92f);
    }

    @Override
    public Noise rainfall(Seed seed, int size) {
        seed.reset();
        return NoiseGenerator.simplex(seed.next(), size / 6).warp(seed.next(), size / 2, size / 2)
                .warp(seed.next(), size / 4, size / 4).warp(seed.next(), size / 6, size / 6)
                .warp(seed.next(), size / 8, size / 8).fbm(5, 1.65f, 0.5f, 0.5f).map(MapType.quintic, 0.12f, 0.88f);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
