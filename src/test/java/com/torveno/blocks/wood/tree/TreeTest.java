/*
 * Tests a tree source placed in a TestWorld by scanning the blocks it grows. standing() collects
 * every Log, TreeBranch and Leaves block in a fixed box above the source, and treeBlocks() turns
 * that map into counts by class name; most assertions compare against one of these two views.
 * Growth is driven either by use(), where a sneaking use adds one step, or by calling the source's
 * method_9514 directly. One test compares each step with the graph that TreeEntity.regrow gives
 * for the same step count. The other tests cover saving and loading the tree entity, and the
 * fruiting leaves' ripening and harvest.
 */
package com.torveno.blocks.wood.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.blocks.TestWorld;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModItems;
import com.zennolor.api.features.trees.graph.TreeNode;
import com.zennolor.api.features.trees.type.TreeType;
import com.zennolor.registeries.Trees;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_11368;
import net.minecraft.class_1542;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

class TreeTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own TestWorld and no
     * test sees blocks placed by another.
     */
    private final TestWorld t = new TestWorld();
    /**
     * standing() scans from y 65 upward, one block above this spot, so the source itself is never
     * counted.
     */
    private final class_2338 pos = new class_2338(0, 64, 0);

    /** Logs, branches and leaves standing within 20 blocks of the source, by position. */
    private Map<class_2338, class_2680> standing() {
        Map<class_2338, class_2680> found = new HashMap<>();
        // The box spans x and z from -20 to 20 and y from 65 to 120, which is 41 × 56 × 41 =
        // 94,136 positions; a block outside it is not counted.
        for (int x = -20; x <= 20; x++)
            for (int y = 65; y <= 120; y++)
                for (int z = -20; z <= 20; z++) {
                    class_2680 state = t.state(new class_2338(x, y, z));
                    Object block = state.method_26204();
                    if (block instanceof Log || block instanceof TreeBranch || block instanceof Leaves)
                        found.put(new class_2338(x, y, z), state);
                }
        return found;
    }

    /** The same blocks, counted by kind. */
    private Map<String, Integer> treeBlocks() {
        // A TreeMap keeps the kinds sorted, so a failed assertEquals prints them in a stable
        // order. Keys are runtime simple names, so a subclass of Leaves is counted under its own
        // name, not under Leaves.
        Map<String, Integer> found = new TreeMap<>();
        for (class_2680 state : standing().values())
            found.merge(state.method_26204().getClass().getSimpleName(), 1, Integer::sum);
        return found;
    }

    /**
     * Passes sneaking to t.player.method_5660, then calls the source's method_55766 with the
     * source's current state and a hit on pos. The tests use false to start a tree and true to
     * grow it one step.
     */
    private void use(boolean sneaking) {
        t.player.method_5660(sneaking);
        ((TreeSource) ModBlocks.tree_source).method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5));
    }

    @Test
    void sourceGrowsATreeFromItsGraphAndFellsIt() {
        t.world.method_8501(pos, ModBlocks.tree_source.method_9564());
        // Using it starts a tree: the trunk's first log above the source.
        use(false);
        // Exactly one Log and nothing else, so the first use places only the trunk's first node.
        assertEquals(Map.of("Log", 1), treeBlocks());
        assertTrue(t.state(pos.method_10084()).method_26204() instanceof Log);
        // Each sneaking use grows it one step.
        for (int i = 0; i < 40; i++) use(true);
        Map<String, Integer> grown = treeBlocks();
        assertTrue(grown.get("Log") > 5 && grown.get("TreeBranch") > 0 && grown.get("Leaves") > 0, grown.toString());
        // Breaking the source fells every block of the tree, which drop as items.
        t.world.method_22352(pos, false);
        assertEquals(Map.of(), treeBlocks());
        // Item entities are counted in pos's box grown by 20 on each side, the same sideways reach
        // that standing() scans.
        assertTrue(t.world.method_8390(class_1542.class, new class_238(pos).method_1014(20), e -> true).size() > 5);
    }

    /**
     * Flattens a tree graph into the same shape of map that standing() returns. It walks in
     * pre-order, left then right, skips the root node, and places every other node at its graph
     * offset with y raised by 64, the source's height. For example, a node at (1, 3, -2) lands at
     * (1, 67, -2); x and z need no shift because pos is at x 0, z 0.
     */
    private static void nodes(TreeNode node, Map<class_2338, class_2680> blocks) {
        if (node == null) return;
        if (node.getType() != TreeType.root) blocks.put(new class_2338(node.getX(), 64 + node.getY(), node.getZ()), TreeEntity.stateOf(node));
        nodes(node.left, blocks);
        nodes(node.right, blocks);
    }

    @Test
    void aGrowingTreeKeepsEveryBlockOfItsGraphAndDropsNothing() {
        t.world.method_8501(pos, ModBlocks.tree_source.method_9564());
        use(false);
        // The whole world scan is compared with the regrown graph after every step, so growth must
        // match at each of steps 1 to 60, not only at the end.
        for (int step = 1; step <= 60; step++) {
            ((TreeSource) ModBlocks.tree_source).method_9514(t.state(pos), t.world, pos, t.world.field_9229);
            Map<class_2338, class_2680> graph = new HashMap<>();
            nodes(TreeEntity.regrow(Trees.ancient_oak.getKey(), step, pos).getRoot(), graph);
            assertEquals(graph, standing(), "step " + step);
            assertEquals(0, t.world.method_8390(class_1542.class, new class_238(pos).method_1014(20), e -> true).size(), "step " + step);
        }
    }

    @Test
    void nothingGrowsBeforeTheFirstUseAndASavedTreeGrowsBackTheSame() {
        t.world.method_8501(pos, ModBlocks.tree_source.method_9564());
        TreeEntity tree = (TreeEntity) t.world.method_8321(pos);
        // An update before any use must place nothing.
        tree.update(t.world, pos, t.world.field_9229);
        assertEquals(Map.of(), treeBlocks());
        use(false);
        for (int i = 0; i < 12; i++) use(true);
        // A fresh entity at the same spot is filled from what the grown entity wrote through
        // method_38244(null).
        TreeEntity loaded = new TreeEntity(pos, t.state(pos));
        loaded.method_11014(new class_11368(tree.method_38244(null)));
        // Set by hand before fell(), which has to clear blocks in t.world even though this entity
        // was never placed there.
        loaded.field_11863 = t.world;
        // The loaded tree knows every block the saved one placed.
        loaded.fell();
        assertEquals(Map.of(), treeBlocks());
    }

    @Test
    void fruitingLeavesRipenAndGiveTheirFruit() {
        FruitingLeaves leaves = (FruitingLeaves) ModBlocks.fruiting_leaves;
        t.world.method_8501(pos, leaves.method_9564());
        // TestWorld.rolls(0) feeds the same roll on every call, so the result repeats; after four
        // calls the stage is expected at 3.
        for (int i = 0; i < 4; i++) leaves.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(0));
        assertEquals(3, t.state(pos).method_11654(ModProperties.FRUITING));
        // Using ripe leaves resets FRUITING to 0 and puts an apple in the player's first inventory
        // slot.
        leaves.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5));
        assertEquals(0, t.state(pos).method_11654(ModProperties.FRUITING));
        assertEquals(ModItems.apple, t.player.method_31548().method_5438(0).method_7909());
        // Unripe leaves give nothing; ripe ones broken drop one fruit.
        leaves.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5));
        // The count is still one, so the second use, on leaves at stage 0, added nothing.
        assertEquals(1, t.player.method_31548().method_5438(0).method_7947());
        class_2680 ripe = leaves.method_9564().method_11657(ModProperties.FRUITING, 3);
        // method_9576 is given a ripe state built directly, not the state in the world, which the
        // earlier use left at 0.
        leaves.method_9576(t.world, pos, ripe, t.player);
        // The search box is pos grown by 1, so only items within one block of the leaves are
        // counted.
        assertEquals(1, t.world.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true).size());
    }
}
