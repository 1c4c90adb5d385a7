/*
 * Samples both sources at the same point and burns a by b, so a lower b darkens the result more.
 */
package com.zennolor.noise2d.blending;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Colour burn of 0..1 inputs, in 0..1; 0 where b is 0 or below.
 */
public class ColorBurn implements Noise {

    private final Noise a;
    private final Noise b;

    public ColorBurn(Noise a, Noise b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public float getNoise(float x, float z) {
        float a = this.a.getNoise(x, z);
        float b = this.b.getNoise(x, z);
        // A b at or below 0 returns before the division; with a = 0.6 and b = 0.5 this gives 1 -
        // 0.4 / 0.5 = 0.2.
        return b <= 0 ? 0 : MathUtil.float01(1 - (1 - a) / b);
    }
}
