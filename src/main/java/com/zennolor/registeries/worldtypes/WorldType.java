/*
 * Contract for a world type: from a seed and map size, return continent, temperature and rainfall
 * noise; serializable.
 */
package com.zennolor.registeries.worldtypes;

import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;

import java.io.Serializable;

public interface WorldType extends Serializable {
    Noise continent(final Seed seed, final int size);
    Noise temparature(final Seed seed, final int size);
    Noise rainfall(final Seed seed, final int size);
}
