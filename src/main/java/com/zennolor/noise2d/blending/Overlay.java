package com.zennolor.noise2d.blending;

import com.zennolor.noise2d.Noise;

/**
 * Overlay blend of 0..1 inputs: multiply below 0.5 of a, screen above.
 */
public class Overlay implements Noise {

    private final Noise a;
    private final Noise b;

    public Overlay(Noise a, Noise b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public float getNoise(float x, float z) {
        float a = this.a.getNoise(x, z);
        float b = this.b.getNoise(x, z);
        return a < 0.5f ? 2 * a * b : 1 - 2 * (1 - a) * (1 - b);
    }
}
