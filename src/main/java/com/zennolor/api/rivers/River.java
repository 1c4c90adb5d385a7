/*
 * Holds one river: an ordered list of RiverNode points plus integer x and z and a float radius,
 * all fixed when it is built. The list is kept as passed, so the caller and the river share it.
 */
package com.zennolor.api.rivers;

import java.io.Serializable;
import java.util.ArrayList;

public class River implements Serializable {
    public final ArrayList<RiverNode> path;
    private final int x, z;
    private final float radius;

    public River (ArrayList<RiverNode> path, int x, int z, float radius) {
        this.path = path;
        this.x = x;
        this.z = z;
        this.radius = radius;
    }

    public int getX () { return x; }

    public int getZ () { return z; }

    public float getRadius () { return radius; }
}
