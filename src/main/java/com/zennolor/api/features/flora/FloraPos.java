/*
 * Immutable record of one placed flora's key, age and flowering flag.
 */
package com.zennolor.api.features.flora;

public record FloraPos(int key, float age, boolean flowering){

    public static FloraPos of(int key, float age, boolean flowering){
        return new FloraPos(key, age, flowering);
    }
}
