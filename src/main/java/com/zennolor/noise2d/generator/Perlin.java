/*
 * Computes seeded Perlin noise. It scales the point, finds its grid cell, takes hashed unit
 * gradients at the four corners and blends their dot products with quintic weights.
 */
package com.zennolor.noise2d.generator;

import com.zennolor.math.HashUtil;
import com.zennolor.math.MapUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Gradient noise on the square grid with a quintic fade, returned in 0..1.
 */
public class Perlin implements Noise {

    private static final int primeX = 501125321;
    private static final int primeZ = 1136930381;

    private final int seed;
    private final float frequency;

    public Perlin(int seed, float frequency) {
        this.seed = seed;
        this.frequency = frequency;
    }

    @Override
    public float getNoise(float x, float z) {
        x *= this.frequency;
        z *= this.frequency;

        int x0 = MathUtil.floor(x);
        int z0 = MathUtil.floor(z);
        float xd0 = x - x0;
        float zd0 = z - z0;
        // The faded offsets serve only as blend weights, while the raw offsets xd0 and zd0 feed
        // the gradient dot products.
        float xs = MapUtil.interpQuintic(xd0);
        float zs = MapUtil.interpQuintic(zd0);

        // The corners are pre-multiplied by the primes, so adding primeX gives the same int as (x0
        // + 1) * primeX, including wraparound.
        x0 *= primeX;
        z0 *= primeZ;
        int x1 = x0 + primeX;
        int z1 = z0 + primeZ;

        float a = MathUtil.lerp(gradient(x0, z0, xd0, zd0), gradient(x1, z0, xd0 - 1, zd0), xs);
        float b = MathUtil.lerp(gradient(x0, z1, xd0, zd0 - 1), gradient(x1, z1, xd0 - 1, zd0 - 1), xs);

        // Unit gradients reach at most sqrt(0.5), so sqrt2 scales to -1..1 before the shift to
        // 0..1.
        return MathUtil.float01((MathUtil.lerp(a, b, zs) * MathUtil.sqrt2 + 1) * 0.5f);
    }

    private float gradient(int hashX, int hashZ, float dx, float dz) {
        // Masking with 254 keeps the index even, so index and index | 1 read one gradient's x and
        // z pair.
        int index = HashUtil.hash(this.seed, hashX, hashZ) & 254;
        return dx * HashUtil.Gradients2D[index] + dz * HashUtil.Gradients2D[index | 1];
    }
}
