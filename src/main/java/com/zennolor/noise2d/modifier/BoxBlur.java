package com.zennolor.noise2d.modifier;

import com.zennolor.noise2d.Noise;

/**
 * The mean of the source over the (2 * range + 1)² points at whole offsets around the point.
 */
public class BoxBlur implements Noise {

    private final Noise source;
    private final int range;

    public BoxBlur(Noise source, int range) {
        this.source = source;
        this.range = range;
    }

    @Override
    public float getNoise(float x, float z) {
        float sum = 0;
        for (int dx = -this.range; dx <= this.range; dx++)
            for (int dz = -this.range; dz <= this.range; dz++)
                sum += this.source.getNoise(x + dx, z + dz);
        int side = 2 * this.range + 1;
        return sum / (side * side);
    }
}
