/*
 * Buckets a 0 to 1 moisture value: get returns the first constant whose threshold is at least the
 * input, so 0.5 gives TEMPERATE. Values above 1 fall back to ARID.
 */
package com.zennolor.api.categorization;

@Deprecated
public enum  Moisture {

    ARID(0.2f),
    SEMIARID(0.4f),
    TEMPERATE(0.6f),
    MOIST(0.8f),
    WET(1.0f);

    public final float value;

    Moisture(float value){
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public static Moisture get(float value){
        for(Moisture e : values()){
            if(value <= e.value) return e;
        }
        return ARID;
    }
}
