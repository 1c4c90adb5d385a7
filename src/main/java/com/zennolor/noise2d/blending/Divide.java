/*
 * Divides one noise by another at each point, sampling both at the same x and z on every call and
 * keeping no state between calls.
 */
package com.zennolor.noise2d.blending;

import com.zennolor.noise2d.Noise;

/**
 * a divided by b, unclamped; 0 where b is 0.
 */
public class Divide implements Noise {

    private final Noise a;
    private final Noise b;

    public Divide(Noise a, Noise b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public float getNoise(float x, float z) {
        float a = this.a.getNoise(x, z);
        float b = this.b.getNoise(x, z);
        // The zero test is exact, so a small nonzero b still divides. For example, a = 0.5 and b =
        // 0.001 give 500.
        return b == 0 ? 0 : a / b;
    }
}
