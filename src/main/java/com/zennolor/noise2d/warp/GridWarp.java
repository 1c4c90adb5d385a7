/*
 * Computes a 2D warp vector by blending the hashed RandVecs2D vectors of the four corners of the
 * grid cell around the scaled point, first along x and then along y. The result is stored for
 * getWarpX and getWarpZ, which scale it by power, so apply must come first.
 */
package com.zennolor.noise2d.warp;

import com.zennolor.math.HashUtil;
import com.zennolor.math.MapUtil;
import com.zennolor.math.MathUtil;

public class GridWarp implements DomainWarp{

    private final int seed;
    private final float frequency;
    private float vecX;
    private float vecY;


    public GridWarp(int seed, int scale){
        this.seed = seed;
        this.frequency = 1/(float)scale;
    }
    
    @Override
    public void apply(float x, float y) {

        float xf = x*this.frequency;
        float yf = y*this.frequency;

        int x0 = MathUtil.floor(xf);
        int y0 = MathUtil.floor(yf);

        // The fractions within the cell are smoothed by MapUtil.interpHermite before being used as
        // blend weights.
        float xs = MapUtil.interpHermite( xf - x0);
        float ys = MapUtil.interpHermite( yf - y0);

        x0 *= 501125321;
        y0 *= 1136930381;

        int x1 = x0 + 501125321;
        int y1 = y0 +1136930381;

        // Masking with 510 gives an even index 0..510, so hash and hash | 1 read the x and y parts
        // of one vector.
        int hash0 = HashUtil.hash(this.seed,x0,y0) & (255 << 1);
        int hash1 = HashUtil.hash(this.seed,x1,y0) & (255 << 1);

        float lx0x = MathUtil.lerp(HashUtil.RandVecs2D[hash0], HashUtil.RandVecs2D[hash1], xs);
        float ly0x = MathUtil.lerp(HashUtil.RandVecs2D[hash0|1], HashUtil.RandVecs2D[hash1|1], xs);

        hash0 = HashUtil.hash(this.seed,x0,y1) & (255 << 1);
        hash1 = HashUtil.hash(this.seed,x1,y1) & (255 << 1);

        float lx1x = MathUtil.lerp(HashUtil.RandVecs2D[hash0], HashUtil.RandVecs2D[hash1], xs);
        float ly1x = MathUtil.lerp(HashUtil.RandVecs2D[hash0|1], HashUtil.RandVecs2D[hash1|1], xs);

        this.vecX = MathUtil.lerp(lx0x,lx1x, ys);
        this.vecY = MathUtil.lerp(ly0x,ly1x, ys);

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
