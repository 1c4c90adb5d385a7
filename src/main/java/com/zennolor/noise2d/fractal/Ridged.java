package com.zennolor.noise2d.fractal;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Fractal sum of 1 - |2v - 1|, so the middle of the source's range becomes a ridge at 1. Octaves,
 * offsets and weights as in Fbm; a 0..1 source gives 0..1.
 */
public class Ridged implements Noise {

    private static final float octaveOffset = 1013.7f;

    private final Noise source;
    private final int octaves;
    private final float lactunarity;
    private final float gain;
    private final float weightedStrength;
    private final float bounding;

    public Ridged(Noise source, int octaves, float lactunarity, float gain, float weightedStrength) {
        this.source = source;
        this.octaves = octaves;
        this.lactunarity = lactunarity;
        this.gain = gain;
        this.weightedStrength = weightedStrength;
        float amp = 1;
        float total = 0;
        for (int i = 0; i < octaves; i++) {
            total += amp;
            amp *= gain;
        }
        this.bounding = 1 / total;
    }

    @Override
    public float getNoise(float x, float z) {
        float sum = 0;
        float amp = 1;
        float scale = 1;
        for (int i = 0; i < this.octaves; i++) {
            float offset = i * octaveOffset;
            float ridge = 1 - MathUtil.abs(2 * this.source.getNoise(x * scale + offset, z * scale + offset) - 1);
            sum += ridge * amp;
            amp *= MathUtil.lerp(1, ridge, this.weightedStrength) * this.gain;
            scale *= this.lactunarity;
        }
        return sum * this.bounding;
    }
}
