/*
 * Samples the source, scale and bias noises at the same point and combines them per point, so both
 * factors can vary across the plane.
 */
package com.zennolor.noise2d.modifier;

import com.zennolor.noise2d.Noise;

/**
 * The source times scale plus bias, unclamped.
 */
public class ScaleBias implements Noise {

    private final Noise source;
    private final Noise scale;
    private final Noise bias;

    public ScaleBias(Noise source, Noise scale, Noise bias) {
        this.source = source;
        this.scale = scale;
        this.bias = bias;
    }

    @Override
    public float getNoise(float x, float z) {
        // All three inputs are read once per call. Example: source 0.5, scale 2 and bias -1 give
        // 0.5 * 2 - 1 = 0.
        return this.source.getNoise(x, z) * this.scale.getNoise(x, z) + this.bias.getNoise(x, z);
    }
}
