package com.zennolor.noise2d.modifier;

import com.zennolor.math.MapUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Smooth terraces: the source is cut into terraces bands and each band rises along a quintic
 * ease, so it is flat at both ends. Fade, bounds and blendRange work as in Steps.
 */
public class Terrace extends Steps {

    public Terrace(Noise source, Noise fade, int terraces, Noise min, Noise max, float blendRange) {
        super(source, fade, terraces, min, max, blendRange);
    }

    @Override
    protected float band(float v, int terraces) {
        float t = v * terraces;
        int band = MathUtil.floor(t);
        return (band + MapUtil.interpQuintic(t - band)) / terraces;
    }
}
