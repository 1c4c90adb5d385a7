package com.zennolor.noise2d.generator;

import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Smooth simplex noise: every lattice point within sqrt(2/3) adds a (2/3 - d²)^4 weighted
 * gradient, which is four points at most. Returned in 0..1.
 */
public class Simplex2S implements Noise {

    private static final float F2 = 0.5f * (1.7320508f - 1);
    private static final float G2 = (3 - 1.7320508f) / 6;
    private static final float radius2 = 2f / 3f;
    // 1 / the largest possible sum, so the result stays within -1..1.
    private static final float normalise = 18.12f;
    private static final int primeX = 501125321;
    private static final int primeZ = 1136930381;

    private final int seed;
    private final float frequency;

    public Simplex2S(int seed, float frequency) {
        this.seed = seed;
        this.frequency = frequency;
    }

    @Override
    public float getNoise(float x, float z) {
        x *= this.frequency;
        z *= this.frequency;

        // Skew to find the lattice cell, then unskew the offset from its first corner.
        float s = (x + z) * F2;
        int i = MathUtil.floor(x + s);
        int j = MathUtil.floor(z + s);
        float xi = x + s - i;
        float zi = z + s - j;
        float t = (xi + zi) * G2;
        float x0 = xi - t;
        float z0 = zi - t;

        // All points in reach lie in the 4x4 block of lattice points around the cell.
        float value = 0;
        for (int di = -1; di <= 2; di++) {
            for (int dj = -1; dj <= 2; dj++) {
                float u = (di + dj) * G2;
                float dx = x0 - di + u;
                float dz = z0 - dj + u;
                float a = radius2 - dx * dx - dz * dz;
                if (a > 0) {
                    int index = HashUtil.hash(this.seed, (i + di) * primeX, (j + dj) * primeZ) & 254;
                    value += (a * a) * (a * a) * (dx * HashUtil.Gradients2D[index] + dz * HashUtil.Gradients2D[index | 1]);
                }
            }
        }
        return MathUtil.float01((value * normalise + 1) * 0.5f);
    }
}
