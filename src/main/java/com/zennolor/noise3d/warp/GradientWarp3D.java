/*
 * Computes the same simplex-style gradient warp as the 2D version, but on the x–z plane. apply
 * scales all three coordinates by 1/scale, yet only x and z feed the lattice, so y has no effect.
 * The result driven by x is stored in vecX and the one driven by z in vecY, which getWarpY
 * returns. vecZ is always set to 0, so getWarpZ returns 0 for every power. Call apply before the
 * getters.
 */
package com.zennolor.noise3d.warp;

import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;

public class GradientWarp3D implements DomainWarp3D{


    private final int seed;
    private final float frequency;
    private float vecX;
    private float vecY;
    private float vecZ;

    public GradientWarp3D(int seed, int scale) {
        this.seed = seed;
        // Scale 100, for example, gives frequency 0.01.
        this.frequency = 1/(float) scale;
    }

    public static DomainWarp3D of(int seed, int scale){return new GradientWarp3D(seed, scale);}

    public void apply(float x, float y, float z){

        final float SQRT3 = 1.7320508075688772f;
        final float G2 = (3-SQRT3)/6;

        x *= this.frequency;
        y *= this.frequency;
        z *= this.frequency;


        float F2 = 0.5f*(SQRT3-1);
        // Only x and z are skewed; y stays scaled but is not used below.
        float s = (x + z) * F2;
        x += s;
        z += s;

        int i = MathUtil.floor(x);
        int j = MathUtil.floor(z);
        float xi = x - i;
        // yi and y0 hold the z-axis offset despite their names.
        float yi = z - j;

        // Unskewing gives x0 and y0 as the offset from the cell's origin corner. For example, xi =
        // 0.2 and yi = 0.1 give t ≈ 0.063, x0 ≈ 0.137 and y0 ≈ 0.037.
        float t = (xi + yi) * G2;
        float x0 = xi - t;
        float y0 = yi - t;

        final int primeX = 501125321;
        final int primeY = 1136930381;

        i *= primeX;
        j *= primeY;

        float vx, vy;
        vx = vy = 0;

        // A corner contributes only while its falloff is positive, that is, within squared
        // distance 0.5, and it is weighted by the falloff to the fourth power. In the example, a ≈
        // 0.48.
        float a = 0.5f - x0 * x0 - y0 * y0;
        if (a > 0) {
            float aaaa = (a * a) * (a * a);

            int hash = HashUtil.hash(this.seed,i,j);
            int index1 = hash & (127 << 1);
            // The shift by 7 draws the RandVecs2D index from higher hash bits than the Gradients2D
            // index, and each mask keeps its index even so that index | 1 is its pair.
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

        // Falloff of the far corner (i+1, j+1), derived from a and t because x0 + y0 = t(1/G2 - 2)
        // fixes that corner's squared distance.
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

        // In the example y0 < x0, so the middle corner is (i+1, j) at offset (x0 + G2 - 1, y0 +
        // G2).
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

        // The summed vector is multiplied by the same fixed gain as in the 2D version before being
        // stored.
        final float powerAmp = 38.283688f;
        this.vecX = vx * powerAmp;
        this.vecY = vy * powerAmp;
        this.vecZ = 0;
    }

    @Override
    public float getWarpX(float power) {
        return this.vecX * power;
    }

    @Override
    public float getWarpY(float power) {
        return this.vecY * power;
    }

    @Override
    public float getWarpZ(float power) {
        return this.vecZ * power;
    }
}
