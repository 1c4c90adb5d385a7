/*
 * Reads an angle in degrees from the rotation noise at the unrotated point, converts it to radians
 * and applies the standard 2D rotation to (x, z) before sampling the source there.
 */
package com.zennolor.noise2d.modifier;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Samples the source at the point rotated about the origin by rotation degrees.
 */
public class Rotate implements Noise {

    private final Noise source;
    private final Noise rotation;

    public Rotate(Noise source, Noise rotation) {
        this.source = source;
        this.rotation = rotation;
    }

    @Override
    public float getNoise(float x, float z) {
        // Example: a rotation value of 90 becomes PI/2, so cos is 0 and sin is 1, and (1, 0) is
        // sampled at about (0, 1).
        float angle = this.rotation.getNoise(x, z) * MathUtil.PI / 180f;
        float cos = MathUtil.cos(angle);
        float sin = MathUtil.sin(angle);
        return this.source.getNoise(x * cos - z * sin, x * sin + z * cos);
    }
}
