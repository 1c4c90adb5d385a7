/*
 * Serializable bundle of three 1024-entry float arrays for height, temperature and moisture,
 * allocated zeroed and returned directly so callers fill them in place.
 */
package com.zennolor.api.chunk;

import java.io.Serializable;

public class ContinentChunk implements Serializable {
    private final float[] heightmap;
    private final float[] temperature;
    private final float[] moisture;
    public ContinentChunk(){
        this.heightmap = new float[1024];
        this.temperature = new float[1024];
        this.moisture = new float[1024];
    }

    public float[] getHeightmap() {return heightmap;}

    public float[] getTemperature() {return temperature;}
    public float[] getMoisture() {return moisture;}
}
