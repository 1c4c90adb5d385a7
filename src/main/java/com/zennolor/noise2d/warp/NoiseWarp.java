/*
 * Builds a warp vector from one or two Noise sources sampled at the point, remapping each result
 * with value * 2 - 1. The one-argument constructor uses the same noise for both axes.
 */
package com.zennolor.noise2d.warp;

import com.zennolor.noise2d.Noise;

public class NoiseWarp implements DomainWarp {

    public float vecX;
    public float vecY;

    private Noise warpX;
    private Noise warpZ;

    public NoiseWarp(Noise warp){
        this.warpX = warp;
        this.warpZ = warp;

    }
    public NoiseWarp(Noise warpX, Noise warpZ){
        this.warpX = warpX;
        this.warpZ = warpZ;
    }

    private static float range(float value) {
        // For example, 0.75 becomes 0.5 and 0 becomes -1.
        return value * 2 - 1;
    }

    public void apply(float x, float y){
        this.vecX = range(this.warpX.getNoise(x,y));
        this.vecY = range(this.warpZ.getNoise(x,y));
    }

    public float getWarpX(float power){
        return this.vecX * power;
    }
    public float getWarpZ(float power){
        return this.vecY * power;
    }
}
