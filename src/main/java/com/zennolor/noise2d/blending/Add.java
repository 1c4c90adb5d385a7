/*
 * Samples both sources at the same x, z on every call and returns their sum, so two 0..1 sources
 * give 0..2.
 */
package com.zennolor.noise2d.blending;

import com.zennolor.noise2d.Noise;

/**
 * a plus b, unclamped.
 */
public class Add implements Noise {

    private final Noise a;
    private final Noise b;

    public Add(Noise a, Noise b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public float getNoise(float x, float z) {
        float a = this.a.getNoise(x, z);
        float b = this.b.getNoise(x, z);
        return a + b;
    }
}
