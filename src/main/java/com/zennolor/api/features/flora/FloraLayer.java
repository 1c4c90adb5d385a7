/*
 * Describes one flora layer: an int id resolved through the Floras registry, the spawn rule that
 * gates where it may appear, an age span that placed instances are drawn from, and a flowering
 * flag fixed for the layer.
 */
package com.zennolor.api.features.flora;

import com.zennolor.math.MathUtil;
import com.zennolor.registeries.Floras;

public class FloraLayer{

    private final int flora;
    private final FloraSpawnRule spawn;
    //age within range 0 to 1, both inclusive
    private final float minAge, maxAge;
    private final boolean flowering; //ie has flowers or not, regardless of age

    public FloraLayer(int flora, FloraSpawnRule spawn, float minAge, float maxAge, boolean flowering){
        this.flora = flora;
        this.spawn = spawn;
        this.minAge = MathUtil.float01(minAge);
        this.maxAge = MathUtil.float01(maxAge);
        this.flowering = flowering;
    }

    public int getId(){
        return flora;
    }

    public Flora getFlora(){
        // Only the int id is stored, so each call looks the Flora up in Floras again.
        return Floras.get(flora);
    }

    public FloraSpawnRule getSpawn(){
        return spawn;
    }

    /**
     * Linear interpolation across the age span: with minAge 0.2, maxAge 0.6 and idx 0.5 the result
     * is 0.2 + 0.5 * 0.4 = 0.4; idx itself is not clamped, so values outside 0 to 1 go past the
     * span.
     */
    public float getAge(float idx){
        return minAge + idx * (maxAge - minAge);
    }

    public boolean isFlowering(){
        return flowering;
    }

}
