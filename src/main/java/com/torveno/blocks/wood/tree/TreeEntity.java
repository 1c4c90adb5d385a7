package com.torveno.blocks.wood.tree;

import com.zennolor.api.features.trees.graph.TreeGraph;
import com.zennolor.api.features.trees.graph.TreeNode;
import com.zennolor.api.features.trees.type.TreeType;
import com.zennolor.features.trees.TreeBuilder;
import com.torveno.blocks.properties.OrdinalDirection;
import com.torveno.blocks.properties.Verticality;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModEntities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

/**
 * The tree a TreeSource grows: a zennolor TreeGraph whose nodes stand as blocks above the source.
 * Trunk and thick branches are logs, branches are TreeBranch pointing away from their parent node,
 * and thin branches are leaves; the root node is the source itself. The tree is only stored as
 * its key and the number of growth steps, and grown again from them when loaded.
 */
public class TreeEntity extends class_2586 {
    private int key;
    private int steps = -1;
    private TreeGraph graph;

    public TreeEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.treeEntity, pos, state);
    }

    /**
     * Fells any tree standing here and starts a new one of the given key, a single log above the
     * source.
     */
    public void reset(int key) {
        fell();
        this.key = key;
        this.steps = 0;
        this.graph = TreeGraph.create(key);
        if (this.field_11863 != null) {
            build(this.field_11863, this.field_11867, graph, Map.of());
        }
        this.method_5431();
    }

    /**
     * Grows the tree one step and brings its blocks in line: blocks of nodes that are gone are
     * cleared, new nodes are placed where there is air. Nothing happens before the first reset.
     */
    public void update(class_1937 world, class_2338 pos, class_5819 random) {
        if (graph == null) return;
        grow(graph, world, pos);
        steps++;
        this.method_5431();
    }

    /**
     * Grows the graph one step and brings its blocks above pos in line; a bush grows the same way.
     */
    public static void grow(TreeGraph graph, class_1937 world, class_2338 pos) {
        Map<class_2338, class_2680> before = blocks(graph, pos);
        TreeBuilder.update(graph, seed(pos), 1, 1.0f);
        build(world, pos, graph, before);
    }

    /**
     * Breaks every log, branch and leaves block of the tree, dropping them, and forgets the tree.
     */
    public void fell() {
        if (graph != null && this.field_11863 != null) {
            for (class_2338 p : blocks(graph, this.field_11867).keySet()) {
                if (isTreeBlock(this.field_11863.method_8320(p))) {
                    this.field_11863.method_22352(p, true);
                }
            }
        }
        graph = null;
        steps = -1;
        this.method_5431();
    }

    /**
     * The host calls this before it removes the entity of a broken or replaced source (the block's
     * own replace hook runs only after that), so the tree is felled here, with its sound.
     */
    @Override
    public void method_66473(class_2338 pos, class_2680 oldState) {
        fell();
        this.field_11863.method_8396(null, pos, class_3417.field_14607, class_3419.field_15256, 15, 5);
    }

    private static void build(class_1937 world, class_2338 pos, TreeGraph graph, Map<class_2338, class_2680> before) {
        Map<class_2338, class_2680> after = blocks(graph, pos);
        for (class_2338 p : before.keySet()) {
            if (!after.containsKey(p) && isTreeBlock(world.method_8320(p))) {
                world.method_8652(p, class_2246.field_10124.method_9564(), 2);
            }
        }
        for (Map.Entry<class_2338, class_2680> e : after.entrySet()) {
            class_2680 current = world.method_8320(e.getKey());
            if (current.method_27852(class_2246.field_10124) || (isTreeBlock(current) && !current.equals(e.getValue()))) {
                world.method_8652(e.getKey(), e.getValue(), 2);
            }
        }
    }

    private static boolean isTreeBlock(class_2680 state) {
        class_2248 block = state.method_26204();
        return block instanceof Log || block instanceof TreeBranch || block instanceof Leaves;
    }

    /**
     * The block each node stands as, by world position; the root is left out.
     */
    private static Map<class_2338, class_2680> blocks(TreeGraph graph, class_2338 pos) {
        Map<class_2338, class_2680> blocks = new HashMap<>();
        if (graph != null) collect(graph.getRoot(), pos, blocks);
        return blocks;
    }

    private static void collect(TreeNode node, class_2338 pos, Map<class_2338, class_2680> blocks) {
        if (node == null) return;
        if (node.getType() != TreeType.root) {
            blocks.put(new class_2338(pos.method_10263() + node.getX(), pos.method_10264() + node.getY(), pos.method_10260() + node.getZ()), stateOf(node));
        }
        collect(node.left, pos, blocks);
        collect(node.right, pos, blocks);
    }

    /** The block a node of the graph is drawn as (the world generation's TreeDecorator draws trees the same way). */
    public static class_2680 stateOf(TreeNode node) {
        switch (node.getType()) {
            case trunk:
            case thick_branch:
                return ModBlocks.log.method_9564();
            case branch:
                TreeNode parent = node.getParent();
                int dx = parent == null ? 0 : Integer.signum(node.getX() - parent.getX());
                int dy = parent == null ? 0 : Integer.signum(node.getY() - parent.getY());
                int dz = parent == null ? 0 : Integer.signum(node.getZ() - parent.getZ());
                OrdinalDirection direction = OrdinalDirection.N;
                for (OrdinalDirection d : OrdinalDirection.values()) {
                    if (d.getVector().method_10263() == dx && d.getVector().method_10260() == dz) direction = d;
                }
                return ModBlocks.tree_branch.method_9564()
                        .method_11657(OrdinalDirection.DIRECTIONS, direction)
                        .method_11657(Verticality.VERTICALITY, dy > 0 ? Verticality.UP : dy < 0 ? Verticality.DOWN : Verticality.LEVEL);
            default:
                return ModBlocks.leaves.method_9564();
        }
    }

    /**
     * Each source grows its own tree, the same one every time.
     */
    private static int seed(class_2338 pos) {
        return Long.hashCode(pos.method_10063());
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71465("key", this.key);
        view.method_71465("steps", this.steps);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        this.key = view.method_71424("key", 0);
        this.steps = view.method_71424("steps", -1);
        this.graph = regrow(this.key, this.steps, this.field_11867);
    }

    /**
     * The graph of key grown again step by step, as update grew it; none while steps is negative.
     */
    public static TreeGraph regrow(int key, int steps, class_2338 pos) {
        if (steps < 0) return null;
        TreeGraph graph = TreeGraph.create(key);
        for (int i = 0; i < steps; i++) {
            TreeBuilder.update(graph, seed(pos), 1, 1.0f);
        }
        return graph;
    }
}
