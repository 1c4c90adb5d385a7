package com.zennolor.noise2d.fractal;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Fractal sum of 1 - |2v - 1|, so the middle of the source's range becomes a ridge at 1. Octaves,
 * offsets and weights as in Fbm; a 0..1 source gives 0..1.
 */
public class Ridged extends Fbm {

    public Ridged(Noise source, int octaves, float lactunarity, float gain, float weightedStrength) {
        super(source, octaves, lactunarity, gain, weightedStrength);
    }

    @Override
    protected float octave(float value) {
        return 1 - MathUtil.abs(2 * value - 1);
    }
}
