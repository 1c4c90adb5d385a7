/*
 * Defines a recipe keyed by an integer stance plus tool and material ingredients, whose result is
 * built from one stored output. method_8115 rejects any input whose stance differs, then tests
 * each ingredient against its own slot of the input, while method_8116 ignores the input and calls
 * method_7972 on the stored output. The nested Serializer describes the same four components
 * twice, once as a map codec and once as a stream codec, and both build the record through its
 * canonical constructor. The serializer and type the recipe reports are read from ModRecipes.
 */
package com.torveno.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_10355;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_314;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9887;

public record ToolEventRecipe(
        int stance,
        class_1856 tool,
        class_1856 material,
        class_1799 output
) implements class_1860<ToolEventInput> {

    @Override
    public boolean method_8115(ToolEventInput input, class_1937 world) {
        // The integer check runs first, so the ingredients are tested only when stances are equal;
        // a recipe with stance 2 given an input with stance 3 returns false at once.
        if (stance != input.stance()) return false;

        // Material is tested only against input.material(), never against the tool slot, so
        // swapping the two input values stops a match.
        return tool.method_8093(input.tool())
                && material.method_8093(input.material());
    }

    @Override
    public class_1799 method_8116(ToolEventInput input, class_7225.class_7874 lookup) {
        // Called on the stored output each time, not on anything from the input or the lookup.
        return output.method_7972();
    }

    @Override
    public class_1865<? extends class_1860<ToolEventInput>> method_8119() {
        // Read from ModRecipes on each call rather than held by each recipe instance.
        return ModRecipes.toolEventRecipe;
    }

    @Override
    public class_3956<? extends class_1860<ToolEventInput>> method_17716() {
        return ModRecipes.toolEventType;
    }

    @Override
    public class_9887 method_61671() {
        return class_9887.field_52597;
    }

    /**
     * The same constant for every recipe, whatever its fields.
     */
    @Override
    public class_10355 method_64668() {
        return class_314.field_1806;
    }

    public static class Serializer implements class_1865<ToolEventRecipe> {

        @Override
        public MapCodec<ToolEventRecipe> method_53736() {
            // The data key "result" fills the output component while the other three keys match
            // component names; the group order has to follow the constructor's parameter order.
            return RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.INT.fieldOf("stance").forGetter(ToolEventRecipe::stance),
                    class_1856.field_46095.fieldOf("tool").forGetter(ToolEventRecipe::tool),
                    class_1856.field_46095.fieldOf("material").forGetter(ToolEventRecipe::material),
                    class_1799.field_24671.fieldOf("result").forGetter(ToolEventRecipe::output)
            ).apply(instance, ToolEventRecipe::new));
        }

        @Override
        public class_9139<class_9129, ToolEventRecipe> method_56104() {
            // Writes and reads stance, tool, material and output in this fixed order, which
            // mirrors the constructor, so both ends of the stream must use the same order.
            return class_9139.method_56905(
                    class_9135.field_49675, ToolEventRecipe::stance,
                    class_1856.field_48355, ToolEventRecipe::tool,
                    class_1856.field_48355, ToolEventRecipe::material,
                    class_1799.field_48349, ToolEventRecipe::output,
                    ToolEventRecipe::new
            );
        }
    }
}
