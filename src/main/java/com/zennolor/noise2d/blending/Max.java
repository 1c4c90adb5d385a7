/*
 * Takes the pointwise maximum of two noises, sampling both at the same x and z on every call.
 */
package com.zennolor.noise2d.blending;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * The larger of a and b.
 */
public class Max implements Noise {

    private final Noise a;
    private final Noise b;

    public Max(Noise a, Noise b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public float getNoise(float x, float z) {
        float a = this.a.getNoise(x, z);
        float b = this.b.getNoise(x, z);
        // Both sources are evaluated at every point, even though only one of the values is
        // returned.
        return MathUtil.max(a, b);
    }
}
