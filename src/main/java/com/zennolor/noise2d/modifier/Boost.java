package com.zennolor.noise2d.modifier;

import com.zennolor.math.MapUtil;
import com.zennolor.noise2d.Noise;

/**
 * Raises the contrast of the source by applying the Hermite ease octaves times; 0, 0.5 and 1
 * stay fixed.
 */
public class Boost implements Noise {

    private final Noise source;
    private final int octaves;

    public Boost(Noise source, int octaves) {
        this.source = source;
        this.octaves = octaves;
    }

    @Override
    public float getNoise(float x, float z) {
        float v = this.source.getNoise(x, z);
        for (int i = 0; i < this.octaves; i++)
            v = MapUtil.interpHermite(v);
        return v;
    }
}
