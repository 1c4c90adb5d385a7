package com.zennolor.noise2d.generator;

import com.zennolor.math.CellType;
import com.zennolor.math.Distance;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Cellular noise: one feature point per cell, moved from the cell centre by up to 0.45 * jitter
 * along a random direction. The nearest two distances, or the nearest cell's hash for
 * CellType.cellValue, go through the cell type, which keeps the result in 0..1. Hexagon shifts
 * every odd column half a cell in z.
 */
public class Voronoi implements Noise {

    private static final int primeX = 501125321;
    private static final int primeZ = 1136930381;

    private final int seed;
    private final float frequency;
    private final Distance distance;
    private final CellType type;
    private final float jitter;
    private final boolean hexagon;

    public Voronoi(int seed, float frequency, Distance distance, CellType type, float jitter, boolean hexagon) {
        this.seed = seed;
        this.frequency = frequency;
        this.distance = distance;
        this.type = type;
        this.jitter = jitter * 0.45f;
        this.hexagon = hexagon;
    }

    @Override
    public float getNoise(float x, float z) {
        x *= this.frequency;
        z *= this.frequency;

        int cx = MathUtil.floor(x);
        float d0 = Float.MAX_VALUE;
        float d1 = Float.MAX_VALUE;
        int closestHash = 0;

        for (int i = cx - 1; i <= cx + 1; i++) {
            float shift = this.hexagon && (i & 1) != 0 ? 0.5f : 0;
            int cz = MathUtil.floor(z - shift);
            for (int j = cz - 1; j <= cz + 1; j++) {
                int hash = HashUtil.hash(this.seed, i * primeX, j * primeZ);
                int index = hash & 510;
                float dx = i + 0.5f + HashUtil.RandVecs2D[index] * this.jitter - x;
                float dz = j + 0.5f + shift + HashUtil.RandVecs2D[index | 1] * this.jitter - z;
                float d = this.distance.apply(dx, dz);
                if (d < d0) {
                    d1 = d0;
                    d0 = d;
                    closestHash = hash;
                } else if (d < d1) {
                    d1 = d;
                }
            }
        }
        if (this.type == CellType.cellValue)
            return this.type.apply(closestHash, 0);
        return this.type.apply(d0, d1);
    }
}
