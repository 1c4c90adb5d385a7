/*
 * Computes a 2D warp vector from simplex-style gradient noise. apply scales the point by 1/scale,
 * skews it onto a triangular lattice, and sums the weighted contributions of the triangle's three
 * corners into vecX and vecY. getWarpX and getWarpZ multiply that stored vector by the caller's
 * power. So apply must run first for each point, and the getters keep returning its result until
 * the next call.
 */
package com.zennolor.noise2d.warp;

import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;

public class GradientWarp implements DomainWarp{

    private final int seed;
    private final float frequency;
    private float vecX;
    private float vecY;

    public GradientWarp(int seed, int scale) {
        this.seed = seed;
        // For example, scale 64 gives frequency 0.015625, so one lattice cell spans about 64 input
        // units.
        this.frequency = 1/(float) scale;
    }

    public static DomainWarp of(int seed, int scale){return new GradientWarp(seed, scale);}

    public void apply(float x, float y){
        final float SQRT3 = 1.7320508075688772f;
        final float G2 = (3-SQRT3)/6;

        x *= this.frequency;
        y *= this.frequency;

        // Skewing turns the triangular lattice into square cells whose integer corners come from
        // floor; G2 later maps the offset back.
        float F2 = 0.5f*(SQRT3-1);
        float s = (x + y) * F2;
        x += s;
        y += s;

        int i = MathUtil.floor(x);
        int j = MathUtil.floor(y);
        float xi = x - i;
        float yi = y - j;

        // Example: input (32, 32) at scale 64 gives x = y = 0.5, s ≈ 0.366, xi = yi ≈ 0.866 and t
        // ≈ 0.366. So x0 = y0 ≈ 0.5, and the origin corner's falloff a is 0.
        float t = (xi + yi) * G2;
        float x0 = xi - t;
        float y0 = yi - t;

        final int primeX = 501125321;
        final int primeY = 1136930381;

        // Premultiplying by the primes lets neighbouring corners be hashed as i + primeX and j +
        // primeY; int overflow simply wraps.
        i *= primeX;
        j *= primeY;

        float vx, vy;
        vx = vy = 0;

        float a = 0.5f - x0 * x0 - y0 * y0;
        if (a > 0) {
            float aaaa = (a * a) * (a * a);

            int hash = HashUtil.hash(this.seed,i,j);
            // Masking with 254 keeps an even index 0..254, so index1 and index1 | 1 read one
            // gradient pair. (hash >> 7) & 510 picks an even RandVecs2D index 0..510; for example,
            // hash 511 gives 254 and 2.
            int index1 = hash & (127 << 1);
            int index2 = (hash >> 7) & (255 << 1);

            float xg = HashUtil.Gradients2D[index1];
            float yg = HashUtil.Gradients2D[index1 | 1];
            float value = x0 * xg + y0 * yg;
            float xgo = HashUtil.RandVecs2D[index2];
            float ygo = HashUtil.RandVecs2D[index2 | 1];

            float xo = value * xgo;
            float yo = value * ygo;

            vx += (aaaa * xo);
            vy += (aaaa * yo);
        }

        // Falloff of the far corner (i+1, j+1). It equals 0.5 minus that corner's squared distance
        // but is derived from a and t, since x0 + y0 equals t(1/G2 - 2).
        float c = (2 * (1 - 2 * G2) * (1 / G2 - 2)) * t + ((-2 * (1 - 2 * G2) * (1 - 2 * G2)) + a);
        if (c > 0) {
            float x2 = x0 + (2 * G2 - 1);
            float y2 = y0 + (2 * G2 - 1);
            float cccc = (c * c) * (c * c);

            int hash = HashUtil.hash(this.seed,i + primeX,j + primeY);
            int index1 = hash & (127 << 1);
            int index2 = (hash >> 7) & (255 << 1);

            float xg = HashUtil.Gradients2D[index1];
            float yg = HashUtil.Gradients2D[index1 | 1];
            float value = x2 * xg + y2 * yg;
            float xgo = HashUtil.RandVecs2D[index2];
            float ygo = HashUtil.RandVecs2D[index2 | 1];

            float xo = value * xgo;
            float yo = value * ygo;

            vx += (cccc * xo);
            vy += (cccc * yo);
        }

        // The side of the cell diagonal picks the third corner: (i, j+1) when y0 > x0, else (i+1,
        // j).
        if (y0 > x0) {
            float x1 = x0 + G2;
            float y1 = y0 + (G2 - 1);
            float b = 0.5f - x1 * x1 - y1 * y1;
            if (b > 0) {
                float bbbb = (b * b) * (b * b);

                int hash = HashUtil.hash(this.seed,i,j + primeY);
                int index1 = hash & (127 << 1);
                int index2 = (hash >> 7) & (255 << 1);

                float xg = HashUtil.Gradients2D[index1];
                float yg = HashUtil.Gradients2D[index1 | 1];
                float value = x1 * xg + y1 * yg;

                float xgo = HashUtil.RandVecs2D[index2];
                float ygo = HashUtil.RandVecs2D[index2 | 1];

                float xo = value * xgo;
                float yo = value * ygo;

                vx += (bbbb * xo);
                vy += (bbbb * yo);
            }
        }
        else {
            float x1 = x0 + (G2 - 1);
            float y1 = y0 + G2;
            float b = 0.5f - x1 * x1 - y1 * y1;
            if (b > 0) {
                float bbbb = (b * b) * (b * b);

                int hash = HashUtil.hash(this.seed,i + primeX,j);
                int index1 = hash & (127 << 1);
                int index2 = (hash >> 7) & (255 << 1);

                float xg = HashUtil.Gradients2D[index1];
                float yg = HashUtil.Gradients2D[index1 | 1];
                float value = x1 * xg + y1 * yg;

                float xgo = HashUtil.RandVecs2D[index2];
                float ygo = HashUtil.RandVecs2D[index2 | 1];

                float xo = value * xgo;
                float yo = value * ygo;

                vx += (bbbb * xo);
                vy += (bbbb * yo);
            }
        }

        final float powerAmp = 38.283688f;
        this.vecX = vx * powerAmp;
        this.vecY = vy * powerAmp;
    }

    @Override
    public float getWarpX(float power) {
        return this.vecX * power;
    }

    @Override
    public float getWarpZ(float power) {
        return this.vecY * power;
    }


}
