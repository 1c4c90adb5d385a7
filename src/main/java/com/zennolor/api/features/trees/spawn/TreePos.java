/*
 * Marks where one tree stands: an x,z position plus the tree's registry key, age, seed and graph.
 * The config is looked up from Trees on each call. getChunkX and getChunkZ turn a world coordinate
 * into an offset inside its chunk.
 */
package com.zennolor.api.features.trees.spawn;

import com.zennolor.api.features.trees.config.TreeConfig;
import com.zennolor.api.features.trees.graph.TreeGraph;
import com.zennolor.core.pos.Pos2;
import com.zennolor.registeries.Trees;

import static com.zennolor.WorldConstants.chunkSize;

public class TreePos extends Pos2 {

    // ----------------------------------- VARIABLES -----------------------------------

    private final int key;
    private final int age;

    private final int seed;

    private final TreeGraph graph;

    // ----------------------------------- CONSTRUCTORS -----------------------------------

    public TreePos(int key, int x, int z, int age, int seed, TreeGraph graph) {
        super(x, z);
        this.key = key;
        this.age = age;
        this.seed = seed;
        this.graph = graph;
    }

    // ----------------------------------- BASE METHODS -----------------------------------

        public int getKey() {
            return this.key;
        }

        public TreeConfig getConfig() {
            return Trees.get(this.key);
        }

        public TreeGraph getGraph() {
            return this.graph;
        }

        /**
         * Integer division truncates toward zero before multiplying back; with a chunkSize of 16,
         * 37 gives 32.
         */
        private int getStart(int coord) {
            return coord / chunkSize * chunkSize;
        }

    /**
     * Same value as getX() % chunkSize; with a chunkSize of 16, x 37 gives 37 - 32 = 5.
     */
    public int getChunkX() {
        return getX() - getStart(getX());
    }

    public int getChunkZ() {
        return getZ() - getStart(getZ());
    }

    public int getSeed() {
        return this.seed;
    }

    public int getAge() {
        return this.age;
    }

}
