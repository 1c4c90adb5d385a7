/*
 * Makes continent noise from the "europa" height image blended with simplex fbm noise at 0.12f.
 * Temperature is a sin wave along z with one gradient warp, mapped to 0.55 to 0.92. Rainfall is
 * simplex noise with four warps, fbm and a quintic map.
 */
package com.zennolor.registeries.worldtypes;

import com.zennolor.NoiseGenerator;
import com.zennolor.core.Seed;
import com.zennolor.core.util.HeightMapLoader;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.generator.SinWave;
import com.zennolor.noise2d.warp.GradientWarp;

import java.awt.image.BufferedImage;

public class Europa implements WorldType {

    /**
     * The field initializer loads the image for each new instance, before any of the noise methods
     * can run.
     */
    private final BufferedImage image = HeightMapLoader.load("europa");
    
    @Override
    public Noise continent(Seed seed, int size) {
        seed.reset();
        Noise land = NoiseGenerator.simplex(seed.next(), size / 8).fbm(5);
        // Land detail here comes from simplex fbm noise at size/8, which is 128 for a size of
        // 1024, drawn from the first seed after reset.
        return NoiseGenerator.image(size, image).lerp(land, 0.12f);
    }

    @Override
    public Noise temparature(Seed seed, int size) {
        seed.reset();
        return NoiseGenerator.sinWave(size, SinWave.Type.z).warp(new GradientWarp(seed.next(), size / 8), size / 8).map(0.55f, 0.92f);
    }

    @Override
    public Noise rainfall(Seed seed, int size) {
        seed.reset();
        // The seed is reset first, so the simplex and each GradientWarp take the first five draws
        // in this fixed order on every call.
        return NoiseGenerator.simplex(seed.next(), size / 3)
                .warp(new GradientWarp(seed.next(), size / 2), size / 2).warp(new GradientWarp(seed.next(), size / 4), size / 4)
                .warp(new GradientWarp(seed.next(), size / 6), size / 6).warp(new GradientWarp(seed.next(), size / 8), size / 8)
                .fbm(5, 1.65f, 0.5f, 0.5f).map(MapType.quintic, 0.12f, 0.88f);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
