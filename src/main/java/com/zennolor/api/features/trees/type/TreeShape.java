/*
 * Tests whether a node lies inside a tree's crown; each constant implements apply using the
 * config's radius and height. The circle and dome constants compare the square root of a summed
 * squared distance with the radius. The cone constant narrows the allowed horizontal distance with
 * height.
 */
package com.zennolor.api.features.trees.type;

import com.zennolor.api.features.trees.config.TreeConfig;
import com.zennolor.api.features.trees.graph.TreeNode;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

public enum TreeShape {
    circle {
        @Override
        public boolean apply(TreeNode node, TreeConfig tree) {
            // Centre sits at Y = height / 2 with integer division. Example: radius 5, height 10
            // and node (3, 5, 0) give y 0, x 9, z 0, and MathUtil.sqrt(9) = 3 is below 5, so the
            // node is inside. The comparison is strict, so a distance equal to the radius counts
            // as outside.
            int y = tree.height / 2 - node.getY();
            y *= y;

            int x = MathUtil.abs(node.getX() * node.getX());

            int z = MathUtil.abs(node.getZ() * node.getZ());

            return tree.radius > MathUtil.sqrt(x + y + z);
        }
    },
    dome {
        @Override
        public boolean apply(TreeNode node, TreeConfig tree) {
            // Same strict test as circle, but centred on the origin.
            int x = MathUtil.abs(node.getX() * node.getX());

            int y = MathUtil.abs(node.getY() * node.getY());

            int z = MathUtil.abs(node.getZ() * node.getZ());

            return tree.radius > MathUtil.sqrt(x + y + z);
        }
    },
    cone {
        @Override
        public boolean apply(TreeNode node, TreeConfig tree) {
            // MathUtil.range maps Y from 0..height onto 0..1. Value 0 allows the full radius
            // around the trunk axis and value 1 allows none.
            float value = MathUtil.float01(MathUtil.range(node.getY(), 0.0f, tree.height, 0.0f, 1.0f));

            return Distance.euclidean.apply(node.getX(), node.getZ()) < (1 - value) * tree.radius;
        }
    };

    public abstract boolean apply(TreeNode node, TreeConfig tree);
}
