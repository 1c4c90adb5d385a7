/*
 * Contract for a 3D warp: apply computes and stores an offset for a point, and the getters scale
 * it by power, optionally rounding through MathUtil.round.
 */
package com.zennolor.noise3d.warp;

import com.zennolor.math.MathUtil;

public interface DomainWarp3D {
    void apply(float x, float y,float z);

    float getWarpX(float power);

    float getWarpY(float power);

    float getWarpZ(float power);

    default int getRoundedX(float power){
        return MathUtil.round(getWarpX(power));
    }
    default int getRoundedY(float power){
        return MathUtil.round(getWarpY(power));
    }

    default int getRoundedZ(float power){
        return MathUtil.round(getWarpZ(power));
    }

}
