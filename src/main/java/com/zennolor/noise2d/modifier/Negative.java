/*
 * Negates a noise at each point.
 */
package com.zennolor.noise2d.modifier;

import com.zennolor.noise2d.Noise;

/**
 * The source negated.
 */
public class Negative implements Noise {

    private final Noise source;

    public Negative(Noise source) {
        this.source = source;
    }

    @Override
    public float getNoise(float x, float z) {
        // For example, 0.4 gives -0.4, so a 0..1 source becomes -1..0.
        return -this.source.getNoise(x, z);
    }
}
