package com.zennolor.noise2d.blending;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Linear blend from a (t = 0) to b (t = 1), with t read at the same point.
 */
public class Lerp implements Noise {

    private final Noise a;
    private final Noise b;
    private final Noise t;

    public Lerp(Noise a, Noise b, Noise t) {
        this.a = a;
        this.b = b;
        this.t = t;
    }

    @Override
    public float getNoise(float x, float z) {
        return MathUtil.lerp(this.a.getNoise(x, z), this.b.getNoise(x, z), this.t.getNoise(x, z));
    }
}
