package com.zennolor.noise2d.fractal;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Fractal sum of the source folded by MathUtil.pingPong(2v * power), so a higher power gives more
 * bands. Octaves, offsets and weights as in Fbm; a 0..1 source gives 0..1.
 */
public class PingPong extends Fbm {

    private final float power;

    public PingPong(Noise source, int octaves, float lactunarity, float gain, float weightedStrength, float power) {
        super(source, octaves, lactunarity, gain, weightedStrength);
        this.power = power;
    }

    @Override
    protected float octave(float value) {
        return MathUtil.pingPong(2 * value * this.power);
    }
}
