/*
 * Generates the workbench recipes by handing two recipe builders to the exporter inside an
 * anonymous class_2446 whose method_10419 the provider runs. Each recipe takes a tool tag and a
 * stance ordinal, so reordering the Pickaxe or Hatchet Stances enums changes which stance the
 * saved recipes expect. Recipe ids come from key in the mod's namespace.
 */
package com.torveno.data;

import com.torveno.TorveNo;
import com.torveno.data.recipes.ToolEventBuilder;
import com.torveno.data.recipes.ToolWorkBenchEventBuilder;
import com.torveno.items.tools.Hatchet;
import com.torveno.items.tools.Pickaxe;
import com.torveno.registries.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1860;
import net.minecraft.class_2446;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7871;
import net.minecraft.class_7924;
import net.minecraft.class_8790;

/**
 * The portable workbench's recipes: a pickaxe chiselling stone makes corners, a hatchet chopping
 * painted wood makes beams.
 */
@Environment(EnvType.CLIENT)
class RecipeProvider extends FabricRecipeProvider {
    /** The tools whose stance crafts at the workbench; ItemTagGenerator puts the mod's tools in them. */
    static final class_6862<class_1792> PICKAXES = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("minecraft", "pickaxes"));
    /**
     * Vanilla's axes tag, used for the hatchet recipe as PICKAXES is for the chisel one.
     */
    static final class_6862<class_1792> AXES = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("minecraft", "axes"));

    public RecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected class_2446 method_62766(class_7225.class_7874 registries, class_8790 exporter) {
        return new class_2446(registries, exporter) {
            @Override
            public void method_10419() {
                // The item lookup from the registries this generator was given, which the builders
                // need to resolve the tool tags.
                class_7871<class_1792> itemLookup = field_48981.method_46751(class_7924.field_41197);
                new ToolEventBuilder(itemLookup, PICKAXES, Pickaxe.Stances.CHISEL.ordinal(), ModBlocks.stone_block, ModBlocks.corner)
                        .method_17972(field_53721, key("corner_from_stone_block"));
                // Unlike the plain tool recipe, this one also names the block it must be used at,
                // the portable workbench, between the input and the output.
                new ToolWorkBenchEventBuilder(itemLookup, Hatchet.Stances.CHOP.ordinal(), AXES, ModBlocks.painted_stairs, ModBlocks.portable_workbench, ModBlocks.beam)
                        .method_17972(field_53721, key("beam_from_painted_stairs"));
            }
        };
    }

    @Override
    public String method_10321() {
        // Name this provider reports during data generation.
        return "Recipes";
    }

    private static class_5321<class_1860<?>> key(String name) {
        // Pairs the minecraft:recipe registry with an id in the mod namespace, e.g.
        // key("beam_from_painted_stairs") names that recipe under the mod id.
        return class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "recipe")), class_2960.method_60655(TorveNo.MOD_ID, name));
    }
}
