/*
 * Fills item tags during data generation: each registered block is checked once, and the item of
 * each matching block goes into a tag chosen by its type, with some subtypes kept out. Afterwards
 * the pickaxe and hatchet items go into the tool tags that the recipe provider defines.
 */
package com.torveno.data;

import com.torveno.blocks.Layered;
import com.torveno.blocks.SoilBlock;
import com.torveno.blocks.StoneBlock;
import com.torveno.blocks.wood.PaintedStairs;
import com.torveno.blocks.wood.Planks;
import com.torveno.blocks.wood.tree.HalfLog;
import com.torveno.blocks.wood.tree.Log;
import com.torveno.registries.ModItems;
import com.torveno.registries.ModTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

@Environment(EnvType.CLIENT)
class ItemTagGenerator extends FabricTagProvider.ItemTagProvider {
    /**
     * Item tag keyed "torveno:branches" in the item registry.
     */
    static final class_6862<class_1792> BRANCHES = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("torveno", "branches"));

    public ItemTagGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        for (class_2248 block : class_7923.field_41175) {
            // Layered stone blocks are left out; the rest become stone crafting materials.
            if(!(block instanceof Layered) && block instanceof StoneBlock s){
                getOrCreateTagBuilder(ModTags.stone_crafting_materials).add(s.method_8389());
            }
            // Painted stairs that are also Planks are kept out of wood crafting materials.
            if(!(block instanceof Planks) && block instanceof PaintedStairs s){
                getOrCreateTagBuilder(ModTags.wood_crafting_materials).add(s.method_8389());
            }
            // Half logs that are not full Log blocks become branches.
            if(!(block instanceof Log) && block instanceof HalfLog s){
                getOrCreateTagBuilder(BRANCHES).add(s.method_8389());
            }
            // Soil has no exclusion and shares the stone crafting materials tag.
            if(block instanceof SoilBlock s){
                getOrCreateTagBuilder(ModTags.stone_crafting_materials).add(s.method_8389());
            }
        }
        getOrCreateTagBuilder(RecipeProvider.PICKAXES).add(ModItems.pickaxe);
        getOrCreateTagBuilder(RecipeProvider.AXES).add(ModItems.hatchet);
    }
}
