package com.zennolor.noise2d.modifier;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * MathUtil.pcurve of the source: 0 at 0 and 1, with its peak of 1 at n1 / (n1 + n2).
 */
public class PCurve implements Noise {

    private final Noise source;
    private final float n1;
    private final float n2;

    public PCurve(Noise source, float n1, float n2) {
        this.source = source;
        this.n1 = n1;
        this.n2 = n2;
    }

    @Override
    public float getNoise(float x, float z) {
        return MathUtil.pcurve(this.source.getNoise(x, z), this.n1, this.n2);
    }
}
