/*
 * Builds a cavern for one landform cell straight from the layers init returns, adding no passages
 * of its own and passing 2.8 to CaveBuilder.
 */
package com.zennolor.builder.task.cave.generators;

import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.features.caves.CaveLayer;
import com.zennolor.api.features.caves.Cavern;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.task.cave.CaveBuilder;

import java.util.ArrayList;

public class Anastomotic extends CaveBuilder {

    public Anastomotic(GridCtx ctx, LandFormCell cell) {
        super(ctx, cell, 2.8f);
    }

    @Override
    public Cavern build() {
        ArrayList<CaveLayer> layers = init();
        Cavern cavern = new Cavern(cell.getX(), cell.getZ(), layers);
        // Null when isValidCavern rejects it.
        if (isValidCavern(cavern)) return cavern;
        return null;
    }
}
