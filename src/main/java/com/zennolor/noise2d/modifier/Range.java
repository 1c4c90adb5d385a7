/*
 * Linearly remaps a source from one fixed range to another.
 */
package com.zennolor.noise2d.modifier;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Maps dmin..dmax of the source linearly onto nmin..nmax, unclamped.
 */
public class Range implements Noise {

    private final Noise source;
    private final float dmin;
    private final float dmax;
    private final float nmin;
    private final float nmax;

    public Range(Noise source, float dmin, float dmax, float nmin, float nmax) {
        this.source = source;
        this.dmin = dmin;
        this.dmax = dmax;
        this.nmin = nmin;
        this.nmax = nmax;
    }

    @Override
    public float getNoise(float x, float z) {
        // With dmin 0, dmax 1, nmin -1 and nmax 1, a value of 0.25 maps to -0.5. Inputs outside
        // dmin..dmax extrapolate, so 1.5 maps to 2.
        return MathUtil.range(this.source.getNoise(x, z), this.dmin, this.dmax, this.nmin, this.nmax);
    }
}
