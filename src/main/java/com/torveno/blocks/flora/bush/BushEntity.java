/*
 * Holds a bush's species and growth step count, and writes and reads both under the keys "species"
 * and "steps". On read it rebuilds its tree graph by passing the saved species, steps and
 * field_11867 to TreeEntity.regrow. Each update then grows that graph one more step at the given
 * position.
 */
package com.torveno.blocks.flora.bush;

import com.torveno.blocks.wood.tree.TreeEntity;
import com.torveno.registries.ModEntities;
import com.zennolor.api.features.trees.config.TreeConfig;
import com.zennolor.api.features.trees.graph.TreeGraph;
import com.zennolor.registeries.Trees;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public class BushEntity extends class_2586 {
    private int species;
    private int steps;
    private TreeGraph graph;
    public BushEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.bushEntity, pos, state);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        // Missing keys default to 0, so a bush with no saved data reads back as species 0 with no
        // steps.
        this.species = view.method_71424("species", 0);
        this.steps = view.method_71424("steps", 0);
        // The graph itself is never written; it is rebuilt from species and steps on every read.
        this.graph = TreeEntity.regrow(this.species, this.steps, this.field_11867);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71465("species", this.species);
        view.method_71465("steps", this.steps);
    }

    public TreeConfig config() { return Trees.get(this.species); }

    /**
     * Grows the bush of the species' tree graph one step above the source, as a TreeEntity grows its tree.
     */
    public void update(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // A bush that was never read has no graph yet, so the first update creates one from its
        // species.
        if (graph == null) graph = TreeGraph.create(this.species);
        TreeEntity.grow(graph, world, pos);
        // The count rises with each grow so that a later read regrows the same number of steps.
        steps++;
        this.method_5431();
    }


}
