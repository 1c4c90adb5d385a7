package com.zennolor.noise2d.modifier;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Cuts the source into steps flat bands, floor(v * steps) / steps. Between the bounds the result
 * keeps fade of the source (0 gives pure steps); outside them it is the source, with blendRange
 * as the width of the ramp at each bound (see MathUtil.boundedAlpha).
 */
public class Steps implements Noise {

    private final Noise source;
    private final Noise fade;
    private final int steps;
    private final Noise lowerbound;
    private final Noise upperbound;
    private final float blendRange;

    public Steps(Noise source, Noise fade, int steps, Noise lowerbound, Noise upperbound, float blendRange) {
        this.source = source;
        this.fade = fade;
        this.steps = steps;
        this.lowerbound = lowerbound;
        this.upperbound = upperbound;
        this.blendRange = blendRange;
    }

    @Override
    public float getNoise(float x, float z) {
        float v = this.source.getNoise(x, z);
        float stepped = band(v, this.steps);
        float alpha = MathUtil.boundedAlpha(v, this.fade.getNoise(x, z), this.lowerbound.getNoise(x, z),
                this.upperbound.getNoise(x, z), this.blendRange);
        return MathUtil.lerp(stepped, v, alpha);
    }

    /** The value cut into bands; Terrace eases each band instead of keeping it flat. */
    protected float band(float v, int bands) {
        return MathUtil.floor(v * bands) / (float) bands;
    }
}
