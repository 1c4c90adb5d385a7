/*
 * Immutable pair of the nearest cell found for a tile and the edge value the layers computed for
 * it.
 */
package com.zennolor.generator.heightmap.task.height;

import com.zennolor.api.cell.Cell;

public class TileCell<T extends Cell> {

    private final T cell;
    private final float edge;

    public TileCell(T cell, float edge){
        this.cell = cell;
        this.edge = edge;
    }

    public T getCell() {
        return cell;
    }

    public float getEdge() {
        return edge;
    }
}
