/*
 * Registers a player-only debug command that grows a tree graph for the ancient oak entry and
 * draws its nodes as blocks around the caller. The handler builds the graph and runs the builder
 * over it with a fresh random seed. It then walks the node tree recursively, placing one block per
 * node offset from the player's block position.
 */
package com.torveno.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.zennolor.api.features.trees.graph.TreeGraph;
import com.zennolor.api.features.trees.graph.TreeNode;
import com.zennolor.features.trees.TreeBuilder;
import com.zennolor.registeries.Trees;

import java.util.Random;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public class SkunkWorks {


    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // method_43737 limits the command to player sources, which skunkworks relies on when it
        // reads the player's position through method_44023.
        dispatcher.register(class_2170.method_9247("skunkworks")
                .requires(class_2168::method_43737)
                .executes(context -> skunkworks(context.getSource()))
        );
    }

    public static int skunkworks(class_2168 source) {
        class_3218 world = source.method_9225();
        class_2338 pos = source.method_44023().method_24515();

        // CREATE TREE GRAPH
        TreeGraph graph = TreeGraph.create(Trees.ancient_oak.getKey());


        // RUN TREE GRAPH
        TreeBuilder.update(graph, new Random().nextInt(), 12, 1.0f);

        // DEBUG TREE GRAPH
        render(graph.getRoot(), pos, world);


        return 0;
    }

    private static void render(TreeNode localRoot, class_2338 pos, class_3218 world) {
        if (localRoot != null) {
            // Node coordinates are added to the player's position every time, not to the parent's,
            // so they act as offsets from one shared origin.
            class_2338 newPos = new class_2338(pos.method_10263() + localRoot.getX(),
                                           pos.method_10264() + localRoot.getY(),
                                           pos.method_10260() + localRoot.getZ());

            // Thresholds are checked from largest, picking one of four blocks by node volume. A
            // volume of exactly 1.0 falls to the second branch, as does 0.6, while 0.3 takes the
            // third and 0.25 or less the last.
            if (localRoot.volume > 1.0f)
                world.method_8501(newPos, class_2246.field_10033.method_9564());
            else if (localRoot.volume > 0.5)
                world.method_8501(newPos, class_2246.field_9997.method_9564());
            else if (localRoot.volume > 0.25)
                world.method_8501(newPos, class_2246.field_10087.method_9564());
            else
                world.method_8501(newPos, class_2246.field_10503.method_9564());

            // The left subtree is drawn first, then the right, and a null child ends that branch.
            // A later node at the same offset overwrites the block placed earlier.
            render(localRoot.left, pos, world);
            render(localRoot.right, pos, world);
        }
    }

}
