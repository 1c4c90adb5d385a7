/*
 * Burns two noises together pointwise, sampling both at the same x and z on each call and flooring
 * the sum at zero.
 */
package com.zennolor.noise2d.blending;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Linear burn: a + b - 1, not below 0.
 */
public class LinearBurn implements Noise {

    private final Noise a;
    private final Noise b;

    public LinearBurn(Noise a, Noise b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public float getNoise(float x, float z) {
        float a = this.a.getNoise(x, z);
        float b = this.b.getNoise(x, z);
        // For example, a = 0.7 and b = 0.6 give 0.3, while a = 0.4 and b = 0.5 give -0.1, which is
        // floored to 0.
        return MathUtil.max(a + b - 1, 0f);
    }
}
