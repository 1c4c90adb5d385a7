package com.zennolor.noise2d.generator;

import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Fast simplex noise: the three corners of the triangle holding the point each add a
 * (0.5 - d²)^4 weighted gradient. Returned in 0..1. Simplex2S reaches further with the same sum.
 */
public class Simplex2F implements Noise {

    private static final float F2 = 0.5f * (1.7320508f - 1);
    private static final float G2 = (3 - 1.7320508f) / 6;
    private static final int primeX = 501125321;
    private static final int primeZ = 1136930381;

    private final int seed;
    private final float frequency;
    private final float radius2;
    private final int first;
    private final int last;
    // 1 / the largest possible sum, so the result stays within -1..1.
    private final float normalise;

    public Simplex2F(int seed, float frequency) {
        // Radius² 0.5 leaves the corner of the other triangle in the cell at zero weight.
        this(seed, frequency, 0.5f, 0, 1, 99.2f);
    }

    /** Lattice points first..last away from the cell's first corner, on each axis, within radius. */
    protected Simplex2F(int seed, float frequency, float radius2, int first, int last, float normalise) {
        this.seed = seed;
        this.frequency = frequency;
        this.radius2 = radius2;
        this.first = first;
        this.last = last;
        this.normalise = normalise;
    }

    @Override
    public float getNoise(float x, float z) {
        x *= this.frequency;
        z *= this.frequency;

        float s = (x + z) * F2;
        int i = MathUtil.floor(x + s);
        int j = MathUtil.floor(z + s);
        float xi = x + s - i;
        float zi = z + s - j;
        float t = (xi + zi) * G2;
        float x0 = xi - t;
        float z0 = zi - t;

        float value = 0;
        for (int di = this.first; di <= this.last; di++) {
            for (int dj = this.first; dj <= this.last; dj++) {
                float u = (di + dj) * G2;
                float dx = x0 - di + u;
                float dz = z0 - dj + u;
                float a = this.radius2 - dx * dx - dz * dz;
                if (a > 0) {
                    int index = HashUtil.hash(this.seed, (i + di) * primeX, (j + dj) * primeZ) & 254;
                    value += (a * a) * (a * a) * (dx * HashUtil.Gradients2D[index] + dz * HashUtil.Gradients2D[index | 1]);
                }
            }
        }
        return MathUtil.float01((value * this.normalise + 1) * 0.5f);
    }
}
