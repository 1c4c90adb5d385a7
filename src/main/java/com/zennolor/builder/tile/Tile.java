/*
 * Plain holder for the terrain, climate, landform and ecosystem values sampled at one grid point,
 * filled in by TileGenerator; getHeight adds continent and landform heights.
 */
package com.zennolor.builder.tile;

public class Tile {
    public float continentHeight;

    public float temperature;
    public float rainfall;
    public float moisture;

    public int landform;
    public float landformHeight;
    public float landformElevation;
    public float landformValue;
    public float landformEdge;

    public int ecosystem;
    public float ecosystemValue;
    public float ecosystemEdge;

    public int biome;

    public float getHeight() {
        return continentHeight + landformHeight;
    }
}
