/*
 * Makes continent noise from the "england" height image blended with perlin fbm noise at 0.12f.
 * Temperature is a gradient-warped sin wave along z, reshaped with inverseHermite into 0.45 to
 * 0.95. Rainfall is simplex noise with four gradient warps, fbm and a quintic map to 0.12 to 0.88.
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

public class England implements WorldType {

    /**
     * Loaded once per instance when the object is built, and read by continent on each call.
     */
    private final BufferedImage image = HeightMapLoader.load("england");

    @Override
    public Noise continent(Seed seed, int size) {
        seed.reset();
        Noise land = NoiseGenerator.perlin(seed.next(), size / 8).fbm(5);
        // The perlin noise takes the first seed after reset, and the image noise is scaled to the
        // same size.
        return NoiseGenerator.image(size, image).lerp(land, 0.12f);
    }

    @Override
    public Noise temparature(Seed seed, int size) {
        seed.reset();
        // Unlike a plain map, this applies MapType.inverseHermite to the warped wave before
        // fitting it into 0.45 to 0.95.
        return NoiseGenerator.sinWave(size, SinWave.Type.z).warp(new GradientWarp(seed.next(), size / 8), size / 8).map(MapType.inverseHermite, 0.45f, 0.95f);
    }

    @Override
    public Noise rainfall(Seed seed, int size) {
        seed.reset();
        // Uses five seeds in a fixed order: simplex first, then the warps at size/2, /4, /6 and
        // /8, which for 1024 are 512, 256, 170 and 128.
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
