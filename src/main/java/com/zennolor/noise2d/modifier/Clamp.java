package com.zennolor.noise2d.modifier;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * The source clamped between min and max, both read at the same point.
 */
public class Clamp implements Noise {

    private final Noise source;
    private final Noise min;
    private final Noise max;

    public Clamp(Noise source, Noise min, Noise max) {
        this.source = source;
        this.min = min;
        this.max = max;
    }

    @Override
    public float getNoise(float x, float z) {
        return MathUtil.clamp(this.source.getNoise(x, z), this.min.getNoise(x, z), this.max.getNoise(x, z));
    }
}
