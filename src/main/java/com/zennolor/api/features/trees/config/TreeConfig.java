/*
 * Immutable description of one tree kind: its name and family, crown shape and size, age and
 * growth settings, and the trunk and branch rules. The full constructor takes every value. The
 * short one builds a circle-shaped tree from a name, a radius and a trunk volume ratio and fills
 * in the rest.
 */
package com.zennolor.api.features.trees.config;

import com.zennolor.api.features.trees.type.TreeShape;
import com.zennolor.math.MapType;

public class TreeConfig {

    public final String name;
    public final String family;

    public final TreeShape shape;
    public final int radius;
    public final int height;

    public final int age;
    public final float branchHeight;
    public final float growFactor;

    public final TrunkRule trunkRule;
    public final BranchRule innerRule;
    public final BranchRule outerRule;

    public TreeConfig(String name, String family, TreeShape shape, int radius, int height, int age, float branchHeight, float growFactor, TrunkRule trunkRule, BranchRule innerRule, BranchRule outerRule) {
        this.name = name;
        this.family = family;

        this.shape = shape;
        this.radius = radius;
        this.height = height;

        this.age = age;
        this.branchHeight = branchHeight;
        this.growFactor = growFactor;

        this.trunkRule = trunkRule;
        this.innerRule = innerRule;
        this.outerRule = outerRule;
    }

    /**
     * Shortcut values: family equals name, height equals radius, age 50, growFactor 1 and
     * branchHeight 0.43.
     */
    public TreeConfig(String name, int radius, float volumeRatio) {
        this.name = name;
        this.family = name;
        this.shape = TreeShape.circle;
        this.radius = radius;
        this.height = radius;
        this.age = 50;

        this.growFactor = 1;
        this.branchHeight = 0.43f;

        // Only the caller's volume ratio varies here; split ratio and height are 0 and width is 3.
        this.trunkRule = new TrunkRule(volumeRatio, 0, 0, 3, MapType.hermite);

        innerRule = new BranchRule(0.57f, 1, 1, 1);
        // Inner and outer rules are the same record instance.
        outerRule = innerRule;
    }

}
