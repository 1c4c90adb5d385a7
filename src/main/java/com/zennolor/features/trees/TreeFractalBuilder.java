/*
 * Adds extra thin side branches to an existing tree graph. doFractalStep walks the graph, and a
 * node of plain branch type ends that path. A node is given a new left child when its left slot is
 * free, it is not a leaf, it sits above branchHeight times the graph height, and its depth matches
 * half the rule's split ratio. Trunk nodes get a random neighbouring offshoot, while other nodes
 * turn through BranchDirection. Each new cell is checked against graph.positions and then stored
 * there.
 */
package com.zennolor.features.trees;

import com.zennolor.api.features.trees.config.BranchRule;
import com.zennolor.api.features.trees.config.TreeConfig;
import com.zennolor.api.features.trees.graph.TreeGraph;
import com.zennolor.api.features.trees.graph.TreeNode;
import com.zennolor.api.features.trees.type.TreeType;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.core.pos.Position3;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

public class TreeFractalBuilder implements INeighbours {

    public static void doFractalStep(TreeNode node, TreeGraph graph, TreeConfig tree, int seed) {
        if(node != null) {
            // Returning here also skips everything below a branch node.
            if(node.type == TreeType.branch) {
                return;
            }
            // Needs a free left slot on a node that is not a leaf.
            if(node.left == null && !node.isLeafNode()) {
                float dist = Distance.euclidean.apply(node.getX(), node.getZ());
                BranchRule rule = BranchBuilder.calcBranchRule(dist, tree);
                if(node.getY() > tree.branchHeight * graph.height) {
                    // Half the split ratio, rounded down. For example, ratio 6 fires at depths 0,
                    // 3, 6 and so on, while ratio 0 or 1 gives 0 and never fires.
                    int r = rule.splitRatio() / 2;
                    if (r != 0 && MathUtil.modulo(node.depth, r) == 0) {
                        if (node.type == TreeType.trunk) {
                            splitTrunk(node, graph, tree, rule, seed);
                        } else {
                            splitBranch(node, graph, tree, rule, seed);
                        }
                    }
                }
            }
            doFractalStep(node.left, graph, tree, seed);
            doFractalStep(node.right, graph, tree, seed);
        }
    }

    private static void splitBranch(TreeNode node, TreeGraph graph, TreeConfig tree, BranchRule rule, int seed) {
        int leftKey = 2 * node.getKey();
        Position3 leftPos = BranchDirection.newPos(node, rule, seed + 1, false);
        if(!graph.positions.contains(TreeBuilder.hashPos(leftPos, tree))) {
            node.left = new TreeNode(leftKey, leftPos, node, 0.0f, node.depth + 1);
            // Here the parent is marked thin_branch, whereas splitTrunk marks the new child.
            node.type = TreeType.thin_branch;
            node.left.parent = node;
            graph.rememberPosition(leftPos, tree);
        }
    }

    private static void splitTrunk(TreeNode node, TreeGraph graph, TreeConfig tree, BranchRule rule, int seed) {
        int leftKey = 2 * node.getKey();
        Position3 leftPos = node.copyOf();
        int indice = MathUtil.round(BranchDirection.calcRandVal(seed, node) * 7);
        // The y step is the raw gravity value rather than calcYstep's result; for example, gravity
        // 2 lifts the offshoot two cells.
        leftPos.move(nx[indice], rule.gravity(), nz[indice]);
        if(!graph.positions.contains(TreeBuilder.hashPos(leftPos, tree))) {
            node.left = new TreeNode(leftKey, leftPos, node, 0.0f, node.depth + 1);
            node.left.type = TreeType.thin_branch;
            node.left.parent = node;
            graph.rememberPosition(leftPos, tree);
        }
    }
}
