/*
 * Contract for terrain types: an elevation noise built from a seed and two floats, an elevation
 * category, and the climates the terrain fits.
 */
package com.zennolor.api.terrain;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;

public interface ITerrain {

    Noise elevation(Seed seed, float edge, float value);

    Placement.Elevation getElevation();

    Climate[] getRegions();
}
