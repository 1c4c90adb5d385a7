package com.torveno.blocks.flora.bush;

import com.torveno.registries.ModEntities;
import com.zennolor.api.features.trees.config.TreeConfig;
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
    public BushEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.bushEntity, pos, state);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        // A missing "species" entry reads as 0, so such bushes resolve through Trees.get(0).
        this.species = view.method_71424("species", 0);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        // Uses the same "species" key as the read; renaming one side alone loses saved species.
        view.method_71465("species", this.species);
    }

    /**
     * Looked up on every call from the stored index, not cached.
     */
    public TreeConfig config() { return Trees.get(this.species); }

    public void update(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {

    }


}
