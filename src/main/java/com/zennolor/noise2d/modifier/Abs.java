package com.zennolor.noise2d.modifier;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * The absolute value of the source; meant for signed intermediates.
 */
public class Abs implements Noise {

    private final Noise source;

    public Abs(Noise source) {
        this.source = source;
    }

    @Override
    public float getNoise(float x, float z) {
        return MathUtil.abs(this.source.getNoise(x, z));
    }
}
