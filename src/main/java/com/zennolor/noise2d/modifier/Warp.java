package com.zennolor.noise2d.modifier;

import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.warp.DomainWarp;

/**
 * Samples the source at the point moved by the warp's offset times power. Both offsets are read
 * before the source runs, so a warp used again inside the source cannot change them.
 */
public class Warp implements Noise {

    private final Noise source;
    private final DomainWarp warp;
    private final int power;

    public Warp(Noise source, DomainWarp warp, int power) {
        this.source = source;
        this.warp = warp;
        this.power = power;
    }

    @Override
    public float getNoise(float x, float z) {
        this.warp.apply(x, z);
        float dx = this.warp.getWarpX(this.power);
        float dz = this.warp.getWarpZ(this.power);
        return this.source.getNoise(x + dx, z + dz);
    }
}
