/*
 * Grows an ancient oak graph and checks three things: encoding and decoding its node tree gives
 * the same tree back, load rebuilds a graph from such a tree, and the chain of right children from
 * the root stays trunk. Each test creates its own graph, so no state is shared. The helpers count
 * nodes and turn a tree into a string, so that two trees can be compared by value.
 */
package com.zennolor.api.features.trees.graph;

import com.zennolor.api.features.trees.type.TreeType;
import com.zennolor.core.pos.Position3;
import com.zennolor.features.trees.TreeBuilder;
import com.zennolor.registeries.Trees;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TreeGraphTest {

    @Test
    void aGrownTreeEncodesAndDecodesToTheSameNodes() {
        TreeGraph graph = TreeGraph.create(Trees.ancient_oak.getKey());
        // The graph is grown with 42 and 40, and its age then reads 40.
        TreeBuilder.update(graph, 42, 40, 1.0f);
        assertEquals(40, graph.age);
        TreeNode root = graph.getRoot();
        int nodes = count(root);
        // More than two nodes shows that growth added something beyond the starting root and trunk
        // node, so the round trip below covers branching.
        assertTrue(nodes > 2, "grown beyond the root and first trunk node: " + nodes);

        TreeNode decoded = TreeGraph.decode(TreeGraph.encode(root));
        assertNotNull(decoded);
        // Comparing the describe strings checks shape, node text and node types together.
        assertEquals(describe(root), describe(decoded));

        // Load takes the decoded root and the age, and must rebuild height and occupied positions
        // from them.
        TreeGraph loaded = TreeGraph.load(Trees.ancient_oak.getKey(), decoded, graph.age);
        assertTrue(loaded.height > 1);
        assertTrue(loaded.positions.size() > 2);
    }

    @Test
    void theTrunkStaysTrunkWhereTheFractalStepSplitsIt() {
        TreeGraph graph = TreeGraph.create(Trees.ancient_oak.getKey());
        TreeBuilder.update(graph, 42, 40, 1.0f);
        // Follows right children only, from the root's right child down to the first null.
        for (TreeNode node = graph.getRoot().right; node != null; node = node.right)
            assertEquals(TreeType.trunk, node.type, node.toString());
    }

    @Test
    void aNewGraphOccupiesOnlyItsRootAndFirstTrunkCell() {
        TreeGraph graph = TreeGraph.create(Trees.ancient_oak.getKey());
        // Positions are looked up through TreeBuilder.hashPos with the graph's tree, so the test
        // hashes with the same tree that the graph uses.
        assertTrue(graph.positions.contains(TreeBuilder.hashPos(new Position3(0, 1, 0), graph.getTree())));
        assertFalse(graph.positions.contains(TreeBuilder.hashPos(new Position3(0, 1, 1), graph.getTree())));
        assertFalse(graph.positions.contains(TreeBuilder.hashPos(new Position3(0, 0, -1), graph.getTree())));
    }

    private static int count(TreeNode node) {
        // A null child counts as zero, so a leaf counts as 1.
        return node == null ? 0 : 1 + count(node.left) + count(node.right);
    }

    private static String describe(TreeNode node) {
        if (node == null) return "-";
        // A missing child is written as "-", so trees with the same nodes but a different shape
        // give different strings.
        return node + " " + node.type + " (" + describe(node.right) + describe(node.left) + ")";
    }
}
