/*
 * Cavern at an x, z position holding its cave layers in the list given to the constructor, not a
 * copy; getLayer indexes it directly and throws on an out-of-range index.
 */
package com.zennolor.api.features.caves;

import java.io.Serializable;
import java.util.ArrayList;

// TODO: record?
public class Cavern implements Serializable {
    private final float x,z;
    private final ArrayList<CaveLayer> layers;

    public Cavern(float x, float z, ArrayList<CaveLayer>layers){
        this.x = x; this.z = z;
        this.layers = layers;
    }

    public float getX() {return x;}
    public float getZ() {return z;}

    public ArrayList<CaveLayer> getLayers() {return layers;}
    public CaveLayer getLayer(int i) {return layers.get(i);}

}
