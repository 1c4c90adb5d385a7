package com.zennolor.noise2d.modifier;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * The source raised to power. A negative source keeps its sign, so a fractional power gives no NaN.
 */
public class Exponent implements Noise {

    private final Noise source;
    private final Noise power;

    public Exponent(Noise source, Noise power) {
        this.source = source;
        this.power = power;
    }

    @Override
    public float getNoise(float x, float z) {
        float v = this.source.getNoise(x, z);
        float p = this.power.getNoise(x, z);
        return v < 0 ? -MathUtil.pow(-v, p) : MathUtil.pow(v, p);
    }
}
