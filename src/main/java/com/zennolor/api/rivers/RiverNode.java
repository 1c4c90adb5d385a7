/*
 * A mutable point on a river path, holding position, water volume and flow velocity in public
 * fields, plus a lake flag that the constructor always starts as false.
 */
package com.zennolor.api.rivers;

import java.io.Serializable;

public class RiverNode implements Serializable {
    public float x, y, z, volume, velocity;
    public boolean lake;

    public RiverNode (float x, float y, float z, float volume, float velocity) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.velocity = velocity;
        lake = false;
    }

    /**
     * Static factory that calls the constructor with the same five values.
     */
    public static RiverNode of (float x, float y, float z, float volume, float velocity) {
        return new RiverNode(x, y, z, volume, velocity);
    }

    /**
     * Copies the five numeric fields only. The lake flag is not carried over, so a copy of a lake
     * node starts with lake false.
     */
    public RiverNode copyOf () {
        return new RiverNode(x, y, z, volume, velocity);
    }

    public float getX () { return x; }

    public float getY () { return y; }

    public float getZ () { return z; }

    public float getVolume () { return volume; }

    public float getVelocity () { return velocity; }
}
