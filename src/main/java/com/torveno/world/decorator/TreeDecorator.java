package com.torveno.world.decorator;

import com.torveno.blocks.flora.Flora;
import com.torveno.blocks.wood.tree.TreeEntity;
import com.torveno.world.WRGChunkGenerator;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.features.trees.graph.TreeNode;
import com.zennolor.api.features.trees.spawn.TreePos;
import com.zennolor.api.features.trees.type.TreeType;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_5281;

/**
 * Grows each tree of the chunk from its graph, already grown to the tree's age: the root is the top
 * ground block of the tree's column inside the chunk, and every other node stands as a block at its
 * offset from there, as a tree source grows it (trunk and thick branches as logs, branches as
 * branches pointing away from their parent, the rest as leaves). A node only takes air or a plant.
 */
public class TreeDecorator {
    private final WRGChunkGenerator generator;

    public TreeDecorator(WRGChunkGenerator generator) {
        this.generator = generator;
    }

    public void apply(class_5281 world, class_2791 chunk) {
        int x0 = chunk.method_12004().method_8326();
        int z0 = chunk.method_12004().method_8328();
        Chunk noiseChunk = generator.getWorld().generator.getNoiseChunk(x0, z0);
        for (TreePos tree : noiseChunk.getTrees()) {
            int height = (int) noiseChunk.getTile(tree.getChunkX() * 16 + tree.getChunkZ()).height;
            place(world, tree.getGraph().getRoot(), new class_2338(x0 + tree.getChunkX(), height - 1, z0 + tree.getChunkZ()));
        }
    }

    private static void place(class_5281 world, TreeNode node, class_2338 root) {
        if (node == null) return;
        if (node.getType() != TreeType.root) {
            class_2338 pos = new class_2338(root.method_10263() + node.getX(), root.method_10264() + node.getY(), root.method_10260() + node.getZ());
            class_2680 current = world.method_8320(pos);
            if (current.method_27852(class_2246.field_10124) || current.method_26204() instanceof Flora) {
                world.method_8652(pos, TreeEntity.stateOf(node), 2);
            }
        }
        place(world, node.left, root);
        place(world, node.right, root);
    }
}
