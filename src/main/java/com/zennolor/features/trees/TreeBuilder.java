/*
 * Ages a tree graph by a number of steps. Each step raises the age, adds fractal side branches
 * every sixth of the configured age, and either grows trunk and branches or, past full age, strips
 * the tip. After the loop, wither cuts children below branchHeight times the tallest recorded
 * height. hashPos supplies the occupancy key that the builders check and store.
 */
package com.zennolor.features.trees;

import com.zennolor.api.features.trees.config.TreeConfig;
import com.zennolor.api.features.trees.graph.TreeGraph;
import com.zennolor.api.features.trees.graph.TreeNode;
import com.zennolor.api.features.trees.type.TreeType;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.core.pos.Position3;
import com.zennolor.math.MathUtil;

public class TreeBuilder implements INeighbours {

    static final float maxSize = 1.0f;
    /**
     * The volume below which trunk and branch growth stop. It is also the starting volume of new
     * trunk nodes and nodes added by move.
     */
    static final float minVol = 0.125f;

    public static void update(TreeGraph graph, int seed, int age, float volume) {
        TreeConfig tree = graph.getTree();

        for (int loop = 0; loop < age; loop++) {
            graph.age++;

            // For example, tree age 60 gives a step of 10, so fractal steps run at ages 20, 30, 40
            // and so on; age 10 is skipped by the first check.
            if(graph.age > (tree.age / 6) && MathUtil.modulo(graph.age, (tree.age / 6)) == 0) {
                TreeFractalBuilder.doFractalStep(graph.getRoot(), graph, tree, seed);
            }

            if(graph.age > tree.age) {
                strip(graph.getRoot());
            }
            else {
                TrunkBuilder.growTrunk(graph.getRoot(), graph, tree, seed, volume);
                // The trunk grows first, so growBranch can reach the offshoots made this step.
                // Branches get the volume scaled by growFactor.
                BranchBuilder.growBranch(graph.getRoot(), graph, tree, seed, tree.growFactor * volume);
            }
        }
        wither(graph.getRoot(), graph, tree);
    }

    private static void wither(TreeNode node, TreeGraph graph, TreeConfig tree) {
        if(node.left != null) {
            // A left child under the cutoff is dropped with its whole subtree. For example,
            // branchHeight 0.3 and height 20 cut anything below y 6.
            if (node.left.getY() < tree.branchHeight * graph.height) {
                node.left = null;
            }
            else {
                wither(node.left, graph, tree);
            }
        }
        if(node.right != null) {
            // A right child is cut only when its parent counts as a branch under
            // TreeType.isBranch.
            if (node.right.getY() < tree.branchHeight * graph.height && TreeType.isBranch(node)) {
                node.right = null;
            }
            else {
                wither(node.right, graph, tree);
            }
        }
    }

    /**
     * Follows the right chain to its first leaf, then clears both children of that leaf's parent,
     * which removes the tip of the chain.
     */
    private static void strip(TreeNode node) {
        while (node.right != null) {
            node = node.right;
            if(node.isLeafNode()) {
                node.parent.left = null;
                node.parent.right = null;
                break;
            }
        }
    }

    public static int hashPos(Position3 pos, TreeConfig tree) {
        int xHash = (pos.getX()) * 501125321;
        int yHash = (pos.getY() + 1) * 1136930381;
        int zHash = pos.getZ() * 1720413743;

        // A sum of per-axis products in wrapping int arithmetic, so distinct cells may share a
        // key, and a shared key counts as taken.
        return xHash + yHash + zHash;
    }
}
