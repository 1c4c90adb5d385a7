/*
 * Immutable height, temperature and moisture sample for one world column; WorldGrid.getPos builds
 * it from a continent chunk's arrays.
 */
package com.zennolor.api.grid;

public class ContinentPos {
    private final float height;
    private final float temperature;
    private final float moisture;

    public ContinentPos(float height, float temperature, float moisture) {
        this.height = height;
        this.temperature = temperature;
        this.moisture = moisture;
    }

    public float getHeight() {
        return height;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getMoisture() {
        return moisture;
    }
}
