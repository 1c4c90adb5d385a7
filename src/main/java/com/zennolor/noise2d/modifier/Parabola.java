/*
 * Shapes a source with MathUtil.parabola, using an amount that is itself a noise.
 */
package com.zennolor.noise2d.modifier;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * MathUtil.parabola of the source: 0 at 0 and 1, 1 at 0.5.
 */
public class Parabola implements Noise {

    private final Noise source;
    private final Noise amount;

    public Parabola(Noise source, Noise amount) {
        this.source = source;
        this.amount = amount;
    }

    @Override
    public float getNoise(float x, float z) {
        // The source and the amount are read at the same point, so the curve's strength can vary
        // across the map.
        return MathUtil.parabola(this.source.getNoise(x, z), this.amount.getNoise(x, z));
    }
}
