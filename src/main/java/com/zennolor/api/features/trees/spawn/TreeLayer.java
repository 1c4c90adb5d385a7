/*
 * Pairs a Trees registry key with an age range and maps a 0..1 value onto that range.
 */
package com.zennolor.api.features.trees.spawn;

import com.zennolor.api.features.trees.config.TreeConfig;
import com.zennolor.registeries.Trees;

public class TreeLayer {

    private final int tree;
    private final float minAge;
    private final float maxAge;

    public TreeLayer(int tree, float minAge, float maxAge) {
        this.tree = tree;
        this.minAge = minAge;
        this.maxAge = maxAge;
    }

    public int getId() {
        return this.tree;
    }

    public TreeConfig getTree() {
        return Trees.get(this.tree);
    }

    /**
     * Linear: minAge 10, maxAge 30 and t 0.25 give 10 + 0.25 * 20 = 15. A t outside 0..1 lands
     * outside the range.
     */
    public float getAge(float t) {
        float delta = maxAge - minAge;
        return minAge + (t * delta);
    }

}
