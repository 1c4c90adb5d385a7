/*
 * Produces a radial falloff from a fixed integer centre, which defaults to the origin.
 */
package com.zennolor.noise2d.generator;

import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Radial falloff: 1 at the centre, falling linearly to 0 at distance 1/frequency.
 */
public class Mask implements Noise {

    private final float frequency;
    private final int x;
    private final int z;

    public Mask(float frequency) {
        this(frequency, 0, 0);
    }

    public Mask(float frequency, int x, int z) {
        this.frequency = frequency;
        this.x = x;
        this.z = z;
    }

    @Override
    public float getNoise(float x, float z) {
        // For example, frequency 0.01 at 50 units from the centre gives 1 - 0.5 = 0.5, and at 150
        // units gives -0.5, which float01 holds at 0.
        return MathUtil.float01(1 - Distance.euclidean.apply(x - this.x, z - this.z) * this.frequency);
    }
}
