/*
 * Holds one cave node: a fixed integer origin, a radius that can be changed after creation, and a
 * sinkhole flag that starts false. It is Serializable, as are its fields.
 */
package com.zennolor.api.features.caves;

import java.io.Serializable;
import java.util.ArrayList;

public class CaveNode implements Serializable {
    private final int x,y,z; //origin
    private float radius;
    private boolean sinkhole;
    private ArrayList<Integer> indices; //links to other nodes of the same layer

    public CaveNode(int x, int y, int z, float radius){
        this.x = x; this.y = y; this.z = z;
        this.radius = radius;
        this.sinkhole = false;
        this.indices = new ArrayList<>();
    }

    public int getX() {return x;}
    public int getY() {return y;}
    public int getZ() {return z;}

    public float getRadius() {return radius;}
    public void setRadius(float radius){this.radius = radius;}

    public boolean isSinkhole() {return sinkhole;}
    public void setSinkHole(boolean sinkhole) {this.sinkhole = sinkhole;}

    /**
     * getIndices hands out the live list, and setIndices stores the caller's list itself, so edits
     * made through either one reach this node.
     */
    public ArrayList<Integer> getIndices() {return indices;}
    public void setIndices(ArrayList<Integer> indices) {this.indices = indices;}
}
