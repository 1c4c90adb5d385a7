/*
 * Base sample point at a fixed x, z position whose noise value, elevation, temperature and
 * rainfall are filled together by set, with a separate integer config that subclasses use as a
 * registry key.
 */
package com.zennolor.api.cell;

import java.io.Serializable;

public class Cell implements Serializable {
    private float x, z;
    private float value;
    private float elevation;
    private float temperature;
    private float rainfall;
    private int config;

    public Cell(float x, float z) {
        this.x = x; this.z = z;
    }

    /**
     * Until this runs, all four values read as 0.
     */
    public void set(float value, float elevation, float temperature, float rainfall){
        this.value = value;
        this.elevation = elevation;
        this.temperature = temperature;
        this.rainfall = rainfall;
    }

    public float getX() {return x;}
    public float getZ() {return z;}

    public float getElevation() {return elevation;}
    public float getTemperature() {return temperature;}
    public float getRainfall() {return rainfall;}

    public float getValue() {return value;}

    public int getConfig() {return config;}

    /**
     * Prints only the position, not the sampled values.
     */
    @Override
    public String toString(){return "x: "+x+" z: "+z;}

    public void setConfig(int config){this.config = config;}
}
