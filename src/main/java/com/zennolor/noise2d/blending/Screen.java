/*
 * Screens two noises pointwise, sampling both at the same x and z on every call.
 */
package com.zennolor.noise2d.blending;

import com.zennolor.noise2d.Noise;

/**
 * Screen blend of 0..1 inputs: brighter than either.
 */
public class Screen implements Noise {

    private final Noise a;
    private final Noise b;

    public Screen(Noise a, Noise b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public float getNoise(float x, float z) {
        float a = this.a.getNoise(x, z);
        float b = this.b.getNoise(x, z);
        // For example, a = 0.5 and b = 0.4 give 1 - 0.5 * 0.6 = 0.7, and either input at 1 forces
        // the result to 1.
        return 1 - (1 - a) * (1 - b);
    }
}
