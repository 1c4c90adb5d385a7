package com.torveno.blocks.wood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.torveno.blocks.TestWorld;
import com.torveno.entities.block.PortableWorkbenchEntity;
import com.torveno.recipe.ModRecipes;
import com.torveno.recipe.ToolEventInput;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModItems;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

/**
 * A server loads the generated data shipped with the mod: its tags and its recipes.
 */
class GeneratedRecipeTest {

    @Test
    void theBenchCraftsByAGeneratedRecipe() {
        TestWorld t = new TestWorld();
        class_2338 pos = new class_2338(0, 64, 0);
        t.world.method_8501(pos, ModBlocks.portable_workbench.method_9564());
        PortableWorkBench bench = (PortableWorkBench) ModBlocks.portable_workbench;

        // Painted stairs are a wood crafting material; a hatchet in its first stance chops them into beams.
        t.hold(new class_1799(ModBlocks.painted_stairs, 3));
        assertSame(class_1269.field_21466, bench.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5)));
        t.hold(ModItems.hatchet.method_7854());
        assertSame(class_1269.field_21466, bench.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5)));

        class_1799 result = ((PortableWorkbenchEntity) t.world.method_8321(pos)).getStack();
        assertSame(ModBlocks.beam.method_8389(), result.method_7909());
        assertEquals(3, result.method_7947());
        // The recipe's own output is left as it was: the bench crafts a copy.
        assertEquals(1, t.world.method_64577().method_8132(ModRecipes.toolEventType,
                new ToolEventInput(0, ModItems.hatchet.method_7854(), new class_1799(ModBlocks.painted_stairs)), t.world)
                .orElseThrow().comp_1933().output().method_7947());
    }
}
