/*
 * Shapes a source with MathUtil.gain, using a power that is itself a noise.
 */
package com.zennolor.noise2d.modifier;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * MathUtil.gain of the source: a power curve mirrored around 0.5.
 */
public class Gain implements Noise {

    private final Noise source;
    private final Noise power;

    public Gain(Noise source, Noise power) {
        this.source = source;
        this.power = power;
    }

    @Override
    public float getNoise(float x, float z) {
        // The source and the power are read at the same point, so the curve's strength can vary
        // across the map.
        return MathUtil.gain(this.source.getNoise(x, z), this.power.getNoise(x, z));
    }
}
