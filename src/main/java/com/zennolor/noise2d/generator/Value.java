/*
 * Computes seeded value noise. It scales the point, finds its cell, hashes the four corner lattice
 * points into values and blends them bilinearly with eased weights.
 */
package com.zennolor.noise2d.generator;

import com.zennolor.math.CellType;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MapUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Lattice values, uniform in 0..1, blended with Hermite-eased weights. On a lattice point the
 * result is that point's value.
 */
public class Value implements Noise {

    private static final int primeX = 501125321;
    private static final int primeZ = 1136930381;

    private final int seed;
    private final float frequency;

    public Value(int seed, float frequency) {
        this.seed = seed;
        this.frequency = frequency;
    }

    @Override
    public float getNoise(float x, float z) {
        x *= this.frequency;
        z *= this.frequency;

        int x0 = MathUtil.floor(x);
        int z0 = MathUtil.floor(z);
        // The Hermite ease flattens the weight near 0 and 1, so the blend has no slope kink at
        // cell borders.
        float xs = MapUtil.interpHermite(x - x0);
        float zs = MapUtil.interpHermite(z - z0);

        // Here x0 and z0 are plain cell indices, and the primes are applied only inside lattice,
        // so x0 + 1 is the next cell.
        float a = MathUtil.lerp(lattice(x0, z0), lattice(x0 + 1, z0), xs);
        float b = MathUtil.lerp(lattice(x0, z0 + 1), lattice(x0 + 1, z0 + 1), xs);
        return MathUtil.lerp(a, b, zs);
    }

    private float lattice(int x, int z) {
        // The hash is passed through CellType.cellValue with 0 as the second argument, in the same
        // way Voronoi maps a nearest-cell hash.
        return CellType.cellValue.apply(HashUtil.hash(this.seed, x * primeX, z * primeZ), 0);
    }
}
