/*
 * Carries a stance plus tool and material values into ToolEventRecipe matching.
 */
package com.torveno.recipe;

import net.minecraft.class_1799;
import net.minecraft.class_9695;

public record ToolEventInput(int stance, class_1799 tool, class_1799 material) implements class_9695 {

    @Override
    public class_1799 method_59984(int slot) {
        // Only index 2 gives material; every other index, even a negative one, gives tool.
        if (slot == 2) return material;
        return tool;
    }

    @Override
    public int method_59983() {
        return 1;
    }
}
