package com.zennolor.noise2d.modifier;

import com.zennolor.math.MapUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Smooth terraces: the source is cut into terraces bands and each band rises along a quintic
 * ease, so it is flat at both ends. Fade, bounds and blendRange work as in Steps.
 */
public class Terrace implements Noise {

    private final Noise source;
    private final Noise fade;
    private final int terraces;
    private final Noise min;
    private final Noise max;
    private final float blendRange;

    public Terrace(Noise source, Noise fade, int terraces, Noise min, Noise max, float blendRange) {
        this.source = source;
        this.fade = fade;
        this.terraces = terraces;
        this.min = min;
        this.max = max;
        this.blendRange = blendRange;
    }

    @Override
    public float getNoise(float x, float z) {
        float v = this.source.getNoise(x, z);
        float t = v * this.terraces;
        int band = MathUtil.floor(t);
        float terraced = (band + MapUtil.interpQuintic(t - band)) / this.terraces;
        float alpha = MathUtil.boundedAlpha(v, this.fade.getNoise(x, z), this.min.getNoise(x, z),
                this.max.getNoise(x, z), this.blendRange);
        return MathUtil.lerp(terraced, v, alpha);
    }
}
