package com.torveno.recipe;

import com.torveno.TorveNo;

import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

/**
 * The tool-event recipe type and its serializer, both under the id "torveno:tool_event". Recipe
 * files name the serializer as their type.
 */
public class ModRecipes {
    public static final class_3956<ToolEventRecipe> toolEventType = class_2378.method_10230(class_7923.field_41188,
            class_2960.method_60655(TorveNo.MOD_ID, "tool_event"), new class_3956<ToolEventRecipe>() {
                @Override
                public String toString() {
                    return "tool_event";
                }
            });

    public static final class_1865<ToolEventRecipe> toolEventRecipe = class_2378.method_10230(class_7923.field_41189,
            class_2960.method_60655(TorveNo.MOD_ID, "tool_event"), new ToolEventRecipe.Serializer());

    public static void init() {
    }
}
