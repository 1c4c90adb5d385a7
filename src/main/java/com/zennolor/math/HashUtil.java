package com.zennolor.math;

/**
 * Integer hashing and the two direction tables the warps, jitters and generators index. Callers
 * mask the hash (hash & 254, (hash >> 7) & 510, hash & 510) and read index and index | 1 as one
 * x,y pair.
 */
public final class HashUtil
{
    /**
     * 128 unit vectors, evenly spaced around the circle, as x,y pairs.
     */
    public static final float[] Gradients2D = new float[256];

    /**
     * 256 unit vectors at golden-angle steps, as x,y pairs.
     */
    public static final float[] RandVecs2D = new float[512];

    static
    {
        for (int i = 0; i < 128; i++)
        {
            double angle = (i + 0.5) * Math.PI * 2.0 / 128.0;
            Gradients2D[i * 2] = (float) Math.cos(angle);
            Gradients2D[i * 2 + 1] = (float) Math.sin(angle);
        }
        for (int i = 0; i < 256; i++)
        {
            double angle = i * Math.PI * (3.0 - Math.sqrt(5.0));
            RandVecs2D[i * 2] = (float) Math.cos(angle);
            RandVecs2D[i * 2 + 1] = (float) Math.sin(angle);
        }
    }

    private HashUtil()
    {
    }

    /**
     * Each coordinate gets its own multiplier, so swapped or xor-equal coordinates do not collide,
     * and the final mix spreads every input bit over the whole int.
     */
    public static int hash(int seed, int x, int y)
    {
        return mix(seed ^ (x * 0x27d4eb2d) ^ (y * 0x165667b1));
    }

    public static int hash(int seed, int x, int y, int z)
    {
        return mix(seed ^ (x * 0x27d4eb2d) ^ (y * 0x165667b1) ^ (z * 0x9e3779b1));
    }

    private static int mix(int h)
    {
        h ^= h >>> 16;
        h *= 0x7feb352d;
        h ^= h >>> 15;
        h *= 0x846ca68b;
        h ^= h >>> 16;
        return h;
    }
}
