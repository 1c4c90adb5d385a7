package com.zennolor.noise2d.fractal;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Fractal sum of the source folded by MathUtil.pingPong(2v * power), so a higher power gives more
 * bands. Octaves, offsets and weights as in Fbm; a 0..1 source gives 0..1.
 */
public class PingPong implements Noise {

    private static final float octaveOffset = 1013.7f;

    private final Noise source;
    private final int octaves;
    private final float lactunarity;
    private final float gain;
    private final float weightedStrength;
    private final float power;
    private final float bounding;

    public PingPong(Noise source, int octaves, float lactunarity, float gain, float weightedStrength, float power) {
        this.source = source;
        this.octaves = octaves;
        this.lactunarity = lactunarity;
        this.gain = gain;
        this.weightedStrength = weightedStrength;
        this.power = power;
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
            float value = MathUtil.pingPong(2 * this.source.getNoise(x * scale + offset, z * scale + offset) * this.power);
            sum += value * amp;
            amp *= MathUtil.lerp(1, value, this.weightedStrength) * this.gain;
            scale *= this.lactunarity;
        }
        return sum * this.bounding;
    }
}
