/*
 * Grows a tree's trunk upward along its chain of right children, feeding volume into trunk nodes
 * as it goes. At a node with no right child, it adds a trunk node one cell up and recurses into
 * it. The result is a column that keeps growing until the carried volume drops below minVol, the
 * height limit is reached or the cell above is taken. On split depths it also adds a thin branch
 * as the left child, one neighbour step beside the new trunk cell.
 */
package com.zennolor.features.trees;

import com.zennolor.api.features.trees.config.TreeConfig;
import com.zennolor.api.features.trees.graph.TreeGraph;
import com.zennolor.api.features.trees.graph.TreeNode;
import com.zennolor.api.features.trees.type.TreeType;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.core.pos.Position3;
import com.zennolor.math.MathUtil;

public class TrunkBuilder implements INeighbours {

    public static void growTrunk(TreeNode node, TreeGraph graph, TreeConfig tree, int seed, float volume) {
        if (node != null) {
            if (node.type != TreeType.trunk && node.type != TreeType.root) {
                return;
            }
            if (TreeBuilder.minVol > volume) {
                return;
            }
            if (node.getY() >= tree.trunkRule.height()) {
                return;
            }
            // A node thinner than trunkRule.width keeps ratio of the volume. For example, ratio
            // 0.5 and volume 1 keep 0.5 and pass 0.5 upward.
            float diff = tree.trunkRule.width() - node.volume;
            if (diff > 0) {
                float volumeUpdate = tree.trunkRule.ratio() * volume;
                node.volume += volumeUpdate;
                volume -= volumeUpdate;
            }
            if (node.right == null) {
                Position3 rightPos = node.copyOf();
                rightPos.move(0, 1, 0);
                int rightKey = 2 * node.getKey() + 1;

                // If the cell above is taken, no right child is made, and the recursion at the end
                // stops on null.
                if (!graph.positions.contains(TreeBuilder.hashPos(rightPos, tree))) {
                    node.right = new TreeNode(rightKey, rightPos, node, TreeBuilder.minVol, node.depth + 1);
                    node.right.type = TreeType.trunk;
                    node.right.parent = node;
                    graph.rememberPosition(rightPos, tree);
                    // Stores the parent's y, not the new node's, as the graph height.
                    if (graph.height < node.getY()) {
                        graph.height = node.getY();
                    }
                }

                // The root never gets a side branch. splitRatio 0 branches at every trunk node;
                // otherwise a branch forms where modulo(depth, splitRatio) is 0.
                if (node.type != TreeType.root) {

                    boolean branch;
                    if (tree.trunkRule.splitRatio() == 0) {
                        branch = true;
                    } else {
                        branch = MathUtil.modulo(node.depth, tree.trunkRule.splitRatio()) == 0;
                    }
                    if (branch) {
                        int indice = MathUtil.round(BranchDirection.calcRandVal(seed, node) * 7);
                        // The offshoot cell is rightPos moved one neighbour step sideways, at the
                        // level of the new trunk cell.
                        rightPos.move(nx[indice], 0, nz[indice]);
                        if (!graph.positions.contains(TreeBuilder.hashPos(rightPos, tree))) {
                            // Key 2k matches BranchBuilder's keys, and the offshoot starts at
                            // minVol.
                            node.left = new TreeNode(2 * node.getKey(), rightPos, node, TreeBuilder.minVol, node.depth + 1);
                            node.left.type = TreeType.thin_branch;
                            node.left.parent = node;
                            graph.rememberPosition(rightPos, tree);
                        }
                    }
                }
            }
            growTrunk(node.right, graph, tree, seed, volume);
        }
    }
}
