package com.zennolor.noise2d.fractal;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Fractal sum of the source. Each octave samples at lactunarity times the previous coordinate
 * scale, moved by its own offset so the octaves do not line up at the origin, with gain times the
 * previous weight. The sum is divided by the total weight, so a 0..1 source gives 0..1.
 */
public class Fbm implements Noise {

    private static final float octaveOffset = 1013.7f;

    private final Noise source;
    private final int octaves;
    private final float lactunarity;
    private final float gain;
    private final float weightedStrength;
    private final float bounding;

    public Fbm(Noise source, int octaves, float lactunarity, float gain, float weightedStrength) {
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
            float value = octave(this.source.getNoise(x * scale + offset, z * scale + offset));
            sum += value * amp;
            // A weighted strength above 0 lets low values damp the octaves after them.
            amp *= MathUtil.lerp(1, value, this.weightedStrength) * this.gain;
            scale *= this.lactunarity;
        }
        return sum * this.bounding;
    }

    /** What one octave adds of the source's value; Ridged and PingPong fold it. */
    protected float octave(float value) {
        return value;
    }
}
