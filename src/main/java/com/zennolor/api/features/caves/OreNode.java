/*
 * Ore deposit at an integer origin with a type key and a noise value; radius is its only field
 * that can change after construction.
 */
package com.zennolor.api.features.caves;

import com.zennolor.registeries.GeoRegistry;

import java.io.Serializable;

public class OreNode implements Serializable{
    private final int x,y,z; //origin
    private float radius;
    private final int key; //type
    private final int noise; //texture


    public OreNode(int x, int y, int z, float radius, int key, int noise){
        this.x = x; this.y = y; this.z = z;
        this.radius = radius;
        this.key = key;
        this.noise = noise;
    }

    public int getX() {return x;}
    public int getY() {return y;}
    public int getZ() {return z;}

    public float getRadius() {return radius;}
    public void setRadius(float radius){this.radius = radius;}

    public int getKey() {return key;}
    /**
     * Looks the key up in GeoRegistry on every call and reads its name.
     */
    public String getName() {return GeoRegistry.get(key).name;}

    public int getNoise() {return noise;}
}
