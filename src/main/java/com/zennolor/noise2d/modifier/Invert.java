/*
 * Flips a noise upside down at each point.
 */
package com.zennolor.noise2d.modifier;

import com.zennolor.noise2d.Noise;

/**
 * 1 minus the source, so 0..1 stays 0..1 upside down.
 */
public class Invert implements Noise {

    private final Noise source;

    public Invert(Noise source) {
        this.source = source;
    }

    @Override
    public float getNoise(float x, float z) {
        // For example, 0.3 becomes 0.7, while 1.2 becomes -0.2 because there is no clamp.
        return 1 - this.source.getNoise(x, z);
    }
}
