/*
 * Sizing constants shared by HeightMap, its accessors and snapshots.
 */
package com.zennolor.api.heightmap;

public interface IHeightMap {
    int offset = 64;
    int areaSize = 384;
    int heightMapSize = 512;
    int rows = 32;
}
