/*
 * Mutable per-cell surface record; waterLevel starts at WorldConstants.sea while every other field
 * starts at zero.
 */
package com.zennolor.api.chunk;

import com.zennolor.WorldConstants;

public class ChunkTile {
    public float height, temperature, moisture;
    public float waterLevel = WorldConstants.sea;
    public int landform, ecosystem, biome, landformCell, biomePlacement;
    public float biomeValue;
    public float flow;
    public float erosionMask;
}
