package com.zennolor.noise2d.generator;

import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Value noise over a 4x4 block of lattice values joined by cubic interpolation, returned in 0..1.
 */
public class Cubic implements Noise {

    private static final int primeX = 501125321;
    private static final int primeZ = 1136930381;
    // cubicLerp of values in -1..1 reaches 1.5 per axis, so 1.5² bounds the result.
    private static final float bounding = 1 / 2.25f;

    private final int seed;
    private final float frequency;

    public Cubic(int seed, float frequency) {
        this.seed = seed;
        this.frequency = frequency;
    }

    @Override
    public float getNoise(float x, float z) {
        x *= this.frequency;
        z *= this.frequency;

        int x1 = MathUtil.floor(x);
        int z1 = MathUtil.floor(z);
        float xs = x - x1;
        float zs = z - z1;

        float value = MathUtil.cubicLerp(row(x1, z1 - 1, xs), row(x1, z1, xs), row(x1, z1 + 1, xs), row(x1, z1 + 2, xs), zs);
        return MathUtil.float01((value * bounding + 1) * 0.5f);
    }

    private float row(int x, int z, float xs) {
        return MathUtil.cubicLerp(lattice(x - 1, z), lattice(x, z), lattice(x + 1, z), lattice(x + 2, z), xs);
    }

    // -1..1
    private float lattice(int x, int z) {
        return HashUtil.hash(this.seed, x * primeX, z * primeZ) * 4.656613e-10f;
    }
}
