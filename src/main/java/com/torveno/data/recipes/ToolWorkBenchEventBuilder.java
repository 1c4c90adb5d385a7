/*
 * Builds the same ToolEventRecipe as ToolEventBuilder, but the constructor takes stance before the
 * tool tag. The constructor turns the tag, the material block and the output block into fields.
 * method_17972 passes them to the exporter in the recipe's stance, tool, material, output order.
 * The string-taking hooks return this without recording anything.
 */
package com.torveno.data.recipes;

import com.torveno.recipe.ToolEventRecipe;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_175;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_2248;
import net.minecraft.class_5321;
import net.minecraft.class_5797;
import net.minecraft.class_6862;
import net.minecraft.class_7871;
import net.minecraft.class_8790;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ToolWorkBenchEventBuilder implements class_5797 {
    private final class_1856 tool;
    private final int stance;
    private final class_1856 material;
    private final class_1799 output;
    public ToolWorkBenchEventBuilder(class_7871<class_1792> registries, int stance, class_6862<class_1792> tool, class_2248 material, class_2248 workbench, class_2248 output) {
        this.tool = class_1856.method_8106(registries.method_46735(tool));
        this.material = class_1856.method_8101(material.method_8389());
        this.stance = stance;
        this.output = output.method_8389().method_7854();
    }
    @Override
    public class_5797 method_33530(String s, class_175<?> advancementCriterion) {
        return this;
    }

    @Override
    public class_5797 method_33529(@Nullable String s) {
        return this;
    }

    @Override
    public class_1792 method_36441() {
        // Read back from the class_1799 the constructor built from output, so it follows the
        // output block.
        return this.output.method_7909();
    }

    @Override
    public void method_17972(class_8790 recipeExporter, class_5321<class_1860<?>> registryKey) {
        // All four values come from the constructor and none change afterwards, so every export
        // with this builder produces an equal recipe under whatever key is given.
        recipeExporter.method_53819(registryKey, new ToolEventRecipe(this.stance, this.tool, this.material, this.output), null);
    }


}
