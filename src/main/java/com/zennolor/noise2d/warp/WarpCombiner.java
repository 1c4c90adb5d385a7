/*
 * Sums two warps. apply runs base and then add at the same point and stores the sum of their
 * unit-power vectors; the getters scale that sum by power, so 0.2 + 0.3 at power 10 gives 5.
 */
package com.zennolor.noise2d.warp;

public class WarpCombiner implements DomainWarp{


    private final DomainWarp base;
    private final DomainWarp add;
    private float vecX;
    private float vecY;

    public WarpCombiner(DomainWarp base, DomainWarp add){
        this.base = base;
        this.add = add;
    }

    @Override
    public void apply(float x, float y) {
        this.base.apply(x, y);
        this.add.apply(x, y);

        this.vecX = this.base.getWarpX(1) + this.add.getWarpX(1);
        this.vecY = this.base.getWarpZ(1) + this.add.getWarpZ(1);
    }

    @Override
    public float getWarpX(float power) {
        return this.vecX*power;
    }

    @Override
    public float getWarpZ(float power) {
        return this.vecY*power;
    }
}
