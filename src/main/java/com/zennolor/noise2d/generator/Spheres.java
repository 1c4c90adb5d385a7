/*
 * Draws concentric rings around a fixed integer centre, which defaults to the origin.
 */
package com.zennolor.noise2d.generator;

import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Concentric rings around the centre: 1 at every multiple of 1/frequency, 0 halfway between.
 */
public class Spheres implements Noise {

    private final float frequency;
    private final int x;
    private final int z;

    public Spheres(float frequency) {
        this(frequency, 0, 0);
    }

    public Spheres(float frequency, int x, int z) {
        this.frequency = frequency;
        this.x = x;
        this.z = z;
    }

    @Override
    public float getNoise(float x, float z) {
        float d = Distance.euclidean.apply(x - this.x, z - this.z) * this.frequency;
        // The distance is never negative, so floor leaves the fraction in 0..1.
        float fraction = d - MathUtil.floor(d);
        // For example, d = 2.25 gives fraction 0.25, so 1 - 2 * 0.25 = 0.5, while d = 3.0 gives 1.
        return 1 - 2 * MathUtil.min(fraction, 1 - fraction);
    }
}
