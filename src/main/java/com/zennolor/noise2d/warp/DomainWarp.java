package com.zennolor.noise2d.warp;

import com.zennolor.math.MathUtil;

/**
 * Two-step contract: apply computes and stores one offset for a point, then the getters return
 * that stored offset scaled by power. Call apply before reading for each point.
 */
public interface DomainWarp {
    void apply(float x, float y);

    float getWarpX(float power);

    float getWarpZ(float power);

    /**
     * Scales the stored x offset and rounds it to an int.
     */
    default int getRoundedX(float power){
        return MathUtil.round(getWarpX(power));
    }

    default int getRoundedZ(float power){
        return MathUtil.round(getWarpZ(power));
    }


    /**
     * Returns a warp whose offset is the sum of both warps at power 1.
     */
    default DomainWarp combine(DomainWarp add){
        return new WarpCombiner(this, add);
    }
}
