/*
 * Buckets a 0 to 1 temperature value: get returns the first constant whose threshold is at least
 * the input, so 0.3 gives CONTINENTAL. Values above 1 fall back to POLAR.
 */
package com.zennolor.api.categorization;

@Deprecated
public enum Temperature {

    POLAR(0.2f),
    CONTINENTAL(0.4f),
    TEMPERATE(0.6f),
    ARID(0.8f),
    TROPICAL(1.0f);

    public float value;

    Temperature(float value){
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public static Temperature get(float value){
        for(Temperature e : values()){
            if(value <= e.value) return e;
        }
        return POLAR;
    }

}
