/*
 * Base definition of a placeable structure: its identity (key, path, name), a local footprint box,
 * spawn and terrain radii, heightmap features, and child structures spawned with it. Subclasses
 * may override getRotation and isValid; by default every position is valid and the rotation is
 * seeded from the position. Children are stored as registry keys and resolved through Structures
 * when needed, with counts interpolated between min and max. The feature and child lists are
 * returned directly, so callers share them and can change them.
 */
package com.zennolor.api.features.structures;

import com.zennolor.builder.GridCtx;
import com.zennolor.builder.tile.TileGenerator;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.Structures;
import com.zennolor.registeries.core.RegistryObject;

import java.util.ArrayList;
import java.util.Random;

public abstract class Structure{

    public final int key;
    public final String path, name;
    public final float spawnRadius;
    public final int terrainRadius, terrainOffset;
    /**
     * Never handed out directly: getBoundingBox returns a copy, because BoundingBox.transform
     * changes its box in place.
     */
    private final BoundingBox boundingBox;
    private final ArrayList<StructureFeature> features;
    private final ArrayList<Child> children;

    public Structure(int key, String path, String name,
                     int x0, int y0, int z0, int x1, int y1, int z1, float spawnRadius, int terrainRadius, int terrainOffset){
        this.key = key;
        this.path = path;
        this.name = name;
        this.boundingBox = new BoundingBox(x0, y0, z0, x1, y1, z1);
        this.spawnRadius = spawnRadius;
        this.terrainRadius = terrainRadius;
        this.terrainOffset = terrainOffset;
        features = new ArrayList<>();
        children = new ArrayList<>();
    }

    public String getName(){
        return name;
    }

    public String getPath(){
        return path;
    }

    /**
     * Joins path and name with a slash, so path "ruins" and name "tower" give "ruins/tower".
     */
    public String getIdentifier(){
        return path + "/" + name;
    }

    public BoundingBox getBoundingBox(){
        return new BoundingBox(boundingBox);
    }

    public float getSpawnRadius(){
        return spawnRadius;
    }

    public ArrayList<StructureFeature> getFeatures(){
        return features;
    }

    public void register(StructureFeature feature){
        this.features.add(feature);
    }

    // optional overrides
    public int getRotation(TileGenerator tile, int seed, float x, float z) {
        // The seed hashed with the truncated position gives one of the four rotations, 0 to 3.
        return new Random(HashUtil.hash(seed, (int) x, (int) z)).nextInt(4); }
    /**
     * Accepts every position unless a subclass checks the grid context.
     */
    public boolean isValid(GridCtx ctx, float x, float z) {
        return true; }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    /**
     * Keeps only the key; Child.getStructure looks the structure up later.
     */
    public void registerChild(RegistryObject<Structure> structure, int min, int max){
        children.add(new Child(structure.getKey(), min, max));
    }

    public ArrayList<Child> getChildren(){
        return children;
    }

    /**
     * One child entry: the structure's key and the span its spawn count is drawn from.
     */
    public record Child(int key, int min, int max){

        public Structure getStructure(){
            return Structures.get(key);
        }

        public int getCount(float interp) {
            // interp scales the span from min to max. For example, min 1, max 4 and interp 0.5
            // give 1 + round(1.5) = 3.
            return min + MathUtil.round(interp*(max - min));
        }
    }

    @Override
    public String toString() {
        // Reports the runtime subclass name; an anonymous subclass yields an empty string.
        return this.getClass().getSimpleName();
    }

    public int getKey(){
        return key;
    }
}
