/*
 * Samples both sources at the same point and dodges a by b, so a higher b brightens the result
 * more.
 */
package com.zennolor.noise2d.blending;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Colour dodge of 0..1 inputs, in 0..1; 1 where b is 1 or above.
 */
public class ColorDodge implements Noise {

    private final Noise a;
    private final Noise b;

    public ColorDodge(Noise a, Noise b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public float getNoise(float x, float z) {
        float a = this.a.getNoise(x, z);
        float b = this.b.getNoise(x, z);
        // A b at or above 1 returns before dividing by 1 - b; with a = 0.3 and b = 0.5 this gives
        // 0.3 / 0.5 = 0.6.
        return b >= 1 ? 1 : MathUtil.float01(a / (1 - b));
    }
}
