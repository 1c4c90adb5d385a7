/*
 * Grows the branch parts of a tree graph. growBranch passes through root and trunk nodes. At each
 * branch node it checks the shape, the height limit and the remaining volume, moves some volume
 * into the node, and at a leaf tip either splits into two children or extends one step. Children
 * are keyed 2k and 2k+1 from their parent. Split cells are stored in graph.positions before
 * recursing, and each side of the recursion carries its own share of the volume.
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

public class BranchBuilder implements INeighbours {

    public static void growBranch(TreeNode node, TreeGraph graph, TreeConfig tree, int seed, float volume) {
        if (node != null) {
            // Root and trunk nodes only hand the full volume on to both children; TrunkBuilder
            // grows them.
            if (node.type == TreeType.root || node.type == TreeType.trunk) {
                growBranch(node.left, graph, tree, seed, volume);
                growBranch(node.right, graph, tree, seed, volume);
            } else {
                if(!tree.shape.apply(node, tree)) {
                    return;
                }
                // The node's horizontal distance from the origin chooses the inner or the outer
                // branching rule.
                float dist = Distance.euclidean.apply(node.getX(), node.getZ());
                BranchRule rule = calcBranchRule(dist, tree);
                if (node.getY() >= tree.height) {
                    return;
                }
                // Stops once the carried volume is below minVol, 0.125.
                if (TreeBuilder.minVol > volume) {
                    return;
                }
                // A node under volume 1 keeps trunkRule.ratio of the incoming volume, and only the
                // rest moves on. For example, ratio 0.25 and volume 0.8 add 0.2 to the node and
                // pass 0.6 on; a node can end up above 1.
                float diff = 1.0f - node.volume;
                if (diff > 0) {
                    float volumeUpdate = tree.trunkRule.ratio() * volume;
                    node.volume += volumeUpdate;
                    volume -= volumeUpdate;
                }
                if (TreeType.isBranch(node)) {
                    node.type = TreeType.calcBranch(node);
                }
                if (node.isLeafNode() && node.type != TreeType.trunk) {
                    // graph.height follows the highest leaf tip, and wither uses it as the base
                    // for its cutoff.
                    if(graph.height < node.getY()) {
                        graph.height = node.getY();
                    }
                    // Only leaf tips above y 1 extend. splitRatio 0 always splits; otherwise the
                    // node splits when modulo(depth, splitRatio) is 0 and moves one step straight
                    // on if not.
                    if (node.getY() > 1) {
                        if (rule.splitRatio() == 0) {
                            split(node, graph, tree, rule, seed, volume);
                        }
                        else {
                            if (MathUtil.modulo(node.depth, rule.splitRatio()) == 0) {
                                split(node, graph, tree, rule, seed, volume);
                            }
                            else {
                                move(node, graph, tree, rule, seed, volume);
                            }
                        }
                    }
                }
                // For example, volumeRatio 0.3 and a remaining volume of 0.6 send 0.42 to the left
                // and 0.18 to the right.
                growBranch(node.left, graph, tree, seed, (1.0f - rule.volumeRatio()) * volume);
                growBranch(node.right, graph, tree, seed, rule.volumeRatio() * volume);
            }
        }
    }

    private static void move(TreeNode node, TreeGraph graph, TreeConfig tree, BranchRule rule, int seed, float volume) {
        // Adds only a right child that repeats the node's horizontal step from its parent, plus
        // the gravity y step, so it needs a parent. For example, parent (2,5,0) and node (3,6,1)
        // give an x and z step of +1. Unlike split, it does not consult graph.positions.
        int branchKey = 2 * node.getKey() + 1;
        Position3 branchPos = node.copyOf();
        branchPos.move(node.getX() - node.parent.getX(), BranchDirection.calcYstep(node, rule), node.getZ() - node.parent.getZ());
        node.right = new TreeNode(branchKey, branchPos, node, TreeBuilder.minVol, node.depth + 1);
        node.right.parent = node;
        growBranch(node.right, graph, tree, seed, volume);
    }

    private static void split(TreeNode node, TreeGraph graph, TreeConfig tree, BranchRule rule, int seed, float volume) {
        int leftKey = 2 * node.getKey();
        int rightKey = 2 * node.getKey() + 1;
        Position3 rightPos = BranchDirection.newPos(node, rule, seed, true);
        Position3 leftPos = BranchDirection.newPos(node, rule, seed, false);

        // Each side is made only if its cell is free. The position is stored before recursing, so
        // deeper growth sees the cell as taken.
        if(!graph.positions.contains(TreeBuilder.hashPos(rightPos, tree))) {
            node.right = new TreeNode(rightKey, rightPos, node, 0.0f, node.depth + 1);
            node.right.parent = node;
            graph.rememberPosition(rightPos, tree);
            growBranch(node.right, graph, tree, seed, volume);
        }

        if(!graph.positions.contains(TreeBuilder.hashPos(leftPos, tree))) {
            node.left = new TreeNode(leftKey, leftPos, node, 0.0f, node.depth + 1);
            node.left.parent = node;
            graph.rememberPosition(leftPos, tree);
            // The right recursion got the full volume, while the left gets only volumeRatio of it.
            growBranch(node.left, graph, tree, seed, rule.volumeRatio() * volume);
        }
    }

    static BranchRule calcBranchRule(float dist, TreeConfig tree) {
        // Nodes closer than 43% of the radius use innerRule; for example, radius 10 puts the
        // switch at 4.3.
        return (dist < tree.radius * 0.43f) ? tree.innerRule : tree.outerRule;
    }
}
