/*
 * Shared sizes and scale factors for world generation, some of them derived from each other or
 * from the elevation thresholds in Placement.
 */
package com.zennolor;

import com.zennolor.api.categorization.Placement;
import com.zennolor.math.MathUtil;

public class WorldConstants {
    public static final int chunkSize = 16;
    public static final int continentChunkSize = 32;
    public static final float landFormScale = 78.0f;
    public static final float ecoSystemScale = 44f;
    public static final float biomeScale = 2.8f;
    public static final int worldHeight = 12*64;
    public static final float continentFactor = 256f;
    public static final float landformFactor = continentFactor * 2f;
    public static final float heightScale = continentFactor * 3f;
    /**
     * The coast elevation is a fraction from 0 to 1, and it is turned into a block height by the
     * continent factor. For example, floor(0.4 * 256) gives 102.
     */
    public static final int sea = MathUtil.floor(Placement.Elevation.coast.elevation * continentFactor);

}
