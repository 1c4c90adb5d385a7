/*
 * Base for landforms: implements ITerrain from a key, scale, elevation category and climates given
 * at construction, and collects StratumConfig entries through the register overloads. Subclasses
 * supply the elevation and depth noise.
 */
package com.zennolor.api.terrain;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.geology.StratumConfig;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;

import java.util.ArrayList;

public abstract class Landform implements ITerrain {
    private final int key;
    private final float scale;

    public final Placement.Elevation elevation;
    public final Climate[] regions;
    public final ArrayList<StratumConfig> strataConfig;

    /**
     * The varargs array is stored as passed and exposed through the public regions field, so all
     * holders share one array.
     */
    public Landform(int key, float scale, Placement.Elevation category, Climate... region) {
        this.key = key;
        this.scale = scale;
        elevation = category;
        regions = region;

        strataConfig = new ArrayList<>();
    }

    public void register(StratumConfig stratumConfig) {
        strataConfig.add(stratumConfig);
    }

    /**
     * Builds the StratumConfig from the four ints before appending it. Duplicates are kept, in
     * call order.
     */
    public void register(int id, int min, int max, int weight) {
        strataConfig.add(new StratumConfig(id, min, max, weight));
    }

    @Override
    public abstract Noise elevation(Seed seed, float edge, float value);

    public abstract Noise depthNoise(int seed);

    public ArrayList<StratumConfig> getStrataConfig() {
        return strataConfig;
    }

    @Override
    public Placement.Elevation getElevation() {
        return elevation;
    }

    @Override
    public Climate[] getRegions() {
        return regions;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public int getKey () { return key; }

    public float getScale() { return scale; }
}
