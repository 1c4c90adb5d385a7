package com.zennolor.noise2d.generator;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * A half sine wave along one axis: 0 at multiples of 1/frequency, 1 halfway between. Over a map
 * of size 1/frequency that is 0 at both edges and 1 in the middle.
 */
public class SinWave implements Noise {

    public enum Type {
        x, z
    }

    private final float frequency;
    private final Type type;

    public SinWave(float frequency, Type type) {
        this.frequency = frequency;
        this.type = type;
    }

    @Override
    public float getNoise(float x, float z) {
        float coord = this.type == Type.x ? x : z;
        return MathUtil.abs(MathUtil.sin(MathUtil.PI * coord * this.frequency));
    }
}
