/*
 * Builds this world type's continent, temperature and rainfall noise from chained NoiseGenerator
 * calls scaled by size. A centred lake shape from lake() is inverted and multiplied into the
 * continent noise, and the same shape is combined with max into rainfall. Each public method
 * resets the seed before drawing from it.
 */
package com.zennolor.registeries.worldtypes;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;

public class AfricanWateringHole implements WorldType {

    /**
     * Draws three seeds with next(), one per warp. With size 1024, the mask gets 256 and a centre
     * of 512, and the warps use 512, 128 and 64.
     */
    private Noise lake(Seed seed, int size) {
        int c = size / 2;
        return NoiseGenerator.mask(size / 4, c, c).warp(seed.next(), size / 2, size / 2).warp(seed.next(), size / 8, size / 8).warp(seed.next(), size / 16, size / 16);
    }

    @Override
    public Noise continent(Seed seed, int size) {
        int c = size / 2;
        seed.reset();
        Noise relief = NoiseGenerator.cubic(seed.next(), size / 9).fbm(5).map(MapType.hermite).curve(6).range(Placement.Elevation.lowland.elevation, 1).lerp(NoiseGenerator.mask(size / 2, c, c).invert(), 0.65f);
        // Here and in rainfall, lake is called after exactly one next() draw. Both therefore warp
        // the lake with the second to fourth seeds, so the lake taken out of the land lines up
        // with the lake added to rainfall.
        return relief.multiply(lake(seed, size).invert());
    }

    @Override
    public Noise temparature(Seed seed, int size) {
        seed.reset();
        return NoiseGenerator.perlin(seed.next(), size / 6).fbm(5).map(MapType.hermite).range(Climate.savanna.getTemperature(), Climate.hotDesert.tempUpper);
    }

    @Override
    public Noise rainfall(Seed seed, int size) {
        seed.reset();
        return NoiseGenerator.simplex(seed.next(), size / 3).ridged(5).invert().map(MapType.hermite).range(Climate.savanna.moistUpper, Climate.hotDesert.moistLower)
                .max(lake(seed, size).map(0, 0.25f));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
