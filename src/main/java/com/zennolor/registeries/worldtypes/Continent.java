/*
 * Builds one large landmass: a centred mask is blended with perlin fbm noise, reshaped with a
 * quintic map and warped twice. Temperature follows a sin wave along z, and rainfall follows a sin
 * wave along x blended with simplex fbm noise. Each method resets the seed first.
 */
package com.zennolor.registeries.worldtypes;

import com.zennolor.NoiseGenerator;
import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.generator.SinWave;
import com.zennolor.noise2d.warp.GradientWarp;

public class Continent implements WorldType {

    @Override
    public Noise continent(Seed seed, int size) {
        int c = size / 2;
        // Use a large mask with perlin noise
        seed.reset();
        // With size 1024, 1024 × 0.68 gives 696.32, which rounds to 696 around a centre of 512.
        Noise mask = NoiseGenerator.mask(MathUtil.round(size * 0.68f), c, c);
        Noise land = NoiseGenerator.perlin(seed.next(), size / 6).fbm(5);
        // The quintic map caps output at 0.98. With size 1024, the warp arguments come to 128 and
        // 64, then 78 and 39.
        return mask.lerp(land, 0.28f).map(MapType.quintic, 0, 0.98f).warp(seed.next(), size / 8, size / 16).warp(seed.next(), size / 13, size / 26);
    }

    @Override
    public Noise temparature(Seed seed, int size) {
        seed.reset();
        // Three gradient warps with shrinking sizes follow the sin wave. With size 1024 their
        // pairs are 341 and 204, 204 and 128, then 128 and 78, and the result is mapped to 0.58 to
        // 0.88.
        return NoiseGenerator.sinWave(size, SinWave.Type.z).warp(new GradientWarp(seed.next(), size / 3), size / 5).warp(new GradientWarp(seed.next(), size / 5), size / 8).warp(new GradientWarp(seed.next(), size / 8), size / 13).map(0.58f, 0.88f);
    }

    @Override
    public Noise rainfall(Seed seed, int size) {
        seed.reset();
        // Rainfall's wave runs along x while temperature's runs along z, so the two gradients
        // cross. The simplex fbm then mixes in variation at weight 0.25f.
        return NoiseGenerator.sinWave(size, SinWave.Type.x).warp(new GradientWarp(seed.next(), size / 4), size / 4).warp(new GradientWarp(seed.next(), size / 4), size / 4).map(0.62f, 0.86f)
                .lerp(NoiseGenerator.simplex(seed.next(), size / 6).fbm(3), 0.25f);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
