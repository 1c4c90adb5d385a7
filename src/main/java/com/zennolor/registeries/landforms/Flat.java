/*
 * Defines a level lowland landform for tundra, polar desert and ice climates, where both the
 * elevation and the depth noise are constants that ignore the seed.
 */
package com.zennolor.registeries.landforms;

import com.zennolor.Constant;
import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Landform;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;

public class Flat extends Landform {

    public Flat(int key) {
        super(key, 0.000f, Placement.Elevation.lowland,Climate.tundra, Climate.polarDesert, Climate.ice);
    }

    @Override
    public Noise elevation(Seed seed, float edge, float value) {
        // Every elevation sample is 0 whatever the seed, edge or value passed in.
        return new Constant(0);
    }

    @Override
    public Noise depthNoise(int seed) {
        return new Constant(1f);
    }
}
