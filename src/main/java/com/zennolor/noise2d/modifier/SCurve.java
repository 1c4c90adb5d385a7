package com.zennolor.noise2d.modifier;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Logistic S-curve of the source: 0.5 at the midpoint, sharper with a higher steepness.
 */
public class SCurve implements Noise {

    private final Noise source;
    private final Noise midpoint;
    private final Noise steepness;

    public SCurve(Noise source, Noise midpoint, Noise steepness) {
        this.source = source;
        this.midpoint = midpoint;
        this.steepness = steepness;
    }

    @Override
    public float getNoise(float x, float z) {
        return MathUtil.sCurve(this.source.getNoise(x, z), this.midpoint.getNoise(x, z), this.steepness.getNoise(x, z));
    }
}
