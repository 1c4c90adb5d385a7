/*
 * Base for biomes: holds a registry key plus the settings that decide what grows on and covers a
 * biome. Subclasses fill the structure, tree and flora lists through the register overloads and
 * setters. They may also override surfaceNoise and treeDensityNoise, which both return a constant
 * zero by default. getTreeDensity and getStructure then turn a seed and a position into a value by
 * combining those settings with noise or a cell hash.
 */
package com.zennolor.api.terrain;

import com.zennolor.Constant;
import com.zennolor.api.cell.BiomeCell;
import com.zennolor.api.features.flora.Flora;
import com.zennolor.api.features.flora.FloraLayer;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.trees.config.TreeConfig;
import com.zennolor.api.features.trees.spawn.TreeLayer;
import com.zennolor.api.geology.GeoObject;
import com.zennolor.core.Seed;
import com.zennolor.math.CellType;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.GeoRegistry;
import com.zennolor.registeries.Structures;
import com.zennolor.registeries.core.RegistryObject;

import java.util.ArrayList;

public abstract class Biome {
    private final int key;

    private float treeDensity;
    private boolean overgrown;
    private int surfaceKey;
    private float surfaceDepth;

    private final ArrayList<Integer> structures;
    private final ArrayList<TreeLayer> trees;
    private final ArrayList<FloraLayer> flora;

    /**
     * Defaults are density 1, overgrown, an air surface of zero depth and empty lists, so a
     * subclass that sets nothing still yields usable values.
     */
    public Biome (int key) {
        this.key = key;

        treeDensity = 1f;
        overgrown = true;
        surfaceKey = GeoRegistry.air.getKey();
        surfaceDepth = 0f;

        structures = new ArrayList<>();
        trees = new ArrayList<>();
        flora = new ArrayList<>();
    }

    public Noise surfaceNoise(Seed seed, float edge, float value) { return Constant.of(0f); }

    public int getKey() { return key; }

    /**
     * Stores only the key, and getStructure looks it up in Structures on each call. Registering a
     * key twice gives it two slots in the list.
     */
    public void register(RegistryObject<Structure> key) {
        structures.add(key.getKey());
    }

    /**
     * Changes only the surface key. The depth keeps the value left by the constructor or by the
     * last setSurface call.
     */
    public void register (int surfaceKey) {
        this.surfaceKey = surfaceKey;
    }

    /**
     * Each call appends a new layer, and nothing checks for repeats.
     */
    public void register (RegistryObject<Flora> flora, FloraSpawnRule spawn, float minAge, float maxAge, boolean flowering) {
        this.flora.add(new FloraLayer(flora.getKey(), spawn, minAge, maxAge, flowering));
    }

    public void register (RegistryObject<TreeConfig> key, float minAge, float maxAge) {
        trees.add(new TreeLayer(key.getKey(), minAge, maxAge));
    }

    public void setOvergrown (boolean overgrown) { this.overgrown = overgrown; }
    public boolean isOvergrown () { return overgrown; }

    public void setSurface (RegistryObject<GeoObject> key, float depth) {
        surfaceKey = key.getKey();
        surfaceDepth = depth;
    }

    public int getSurfaceKey () { return surfaceKey; }
    public float getSurfaceDepth () { return surfaceDepth; }

    public ArrayList<TreeLayer> getTrees () { return trees; }
    public ArrayList<FloraLayer> getFlora() { return flora; }

    public void setTreeDensity (float treeDensity) { this.treeDensity = treeDensity; }
    protected Noise treeDensityNoise (int seed) { return Constant.of(0f); }
    /**
     * Blends between the base density and the base times MathUtil.PI2, using the noise at (x, z)
     * as the weight. With the default constant-zero noise, the weight is 0.
     */
    public float getTreeDensity (int seed, float x, float z) { return MathUtil.lerp(treeDensity, treeDensity * MathUtil.PI2, treeDensityNoise(seed).getNoise(x, z)); }

    public boolean hasStructures() { return !structures.isEmpty(); }
    /**
     * Picks one registered structure per biome cell. The seed and the cell's x and z, truncated to
     * int, are hashed, and CellType.cellValue turns the hash into v. The list index is v times
     * (size minus one), rounded. With three structures and v = 0.8, 0.8 * 2 = 1.6 rounds to index
     * 2. Check hasStructures first, since the lookup needs at least one entry.
     */
    public Structure getStructure(int seed, BiomeCell cell) {
        int hash = HashUtil.hash(seed, (int) cell.getX(), (int) cell.getZ());
        float v = CellType.cellValue.apply(hash, 0f);
        return Structures.get(structures.get(MathUtil.round(v * (structures.size() - 1))));
    }

    @Override public String toString() { return getClass().getSimpleName(); }
}
