/*
 * Checks the portable workbench. A player deposits a material stack by using the bench, then uses
 * it again holding a tool, and the bench crafts the whole stack by the recipe that matches the
 * tool's stance. An empty hand takes the result back. Before each test a new server world is
 * built, the bench is set at POS and a player is made. ModStart.ensure runs once before all tests.
 */
package com.torveno.blocks.wood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.ModStart;
import com.torveno.entities.block.PortableWorkbenchEntity;
import com.torveno.recipe.ModRecipes;
import com.torveno.recipe.ToolEventInput;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModComponents;
import com.torveno.registries.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PortableWorkBenchTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    private class_3218 world;
    private class_3222 player;
    private PortableWorkBench bench;

    @BeforeAll
    static void start() {
        // Runs before any world or player is built, so every test can rely on it.
        ModStart.ensure();
    }

    @BeforeEach
    void bench() {
        // The server loads the generated data shipped with the mod: stone is a stone crafting
        // material, and a pickaxe in its first stance turns it into corners.
        world = new class_3218(new MinecraftServer(), null, 0L);
        world.method_8501(POS, ModBlocks.portable_workbench.method_9564());
        bench = (PortableWorkBench) ModBlocks.portable_workbench;
        player = new class_3222(world);
    }

    /**
     * Puts held into the field_5808 hand, then calls the bench's method_55766 with a hit on the
     * top face at the block's centre. The result is returned so tests can compare it with the
     * class_1269 constants.
     */
    private class_1269 use(class_1799 held) {
        player.method_6122(class_1268.field_5808, held);
        return bench.method_55766(world.method_8320(POS), world, POS, player,
                new class_3965(new class_243(0.5, 65, 0.5), class_2350.field_11036, POS, false));
    }

    private PortableWorkbenchEntity entity() {
        return (PortableWorkbenchEntity) world.method_8321(POS);
    }

    @Test
    void craftsTheDepositedStackForTheHeldToolsStance() {
        // Depositing five stone empties the hand: the whole stack moves into the bench.
        assertSame(class_1269.field_21466, use(new class_1799(ModBlocks.stone_block, 5)));
        assertTrue(player.method_6047().method_7960());

        // Using the bench with the pickaxe from method_7854 turns all five stone into five
        // corners, one for one.
        assertSame(class_1269.field_21466, use(ModItems.pickaxe.method_7854()));
        assertSame(ModBlocks.corner.method_8389(), entity().getStack().method_7909());
        assertEquals(5, entity().getStack().method_7947());
        // The recipe's own output is left as it was: the bench crafts a copy.
        assertEquals(1, world.method_64577().method_8132(ModRecipes.toolEventType,
                new ToolEventInput(0, ModItems.pickaxe.method_7854(), new class_1799(ModBlocks.stone_block)), world)
                .orElseThrow().comp_1933().output().method_7947());

        // An empty hand takes the result back.
        assertSame(class_1269.field_5812, use(class_1799.field_8037));
        // All five crafted items come back in one go, and the bench is left empty.
        assertEquals(5, player.method_6047().method_7947());
        assertTrue(entity().isEmpty());
    }

    @Test
    void anotherStanceOrANonMaterialCraftsNothing() {
        // An apple is not a crafting material, so the bench answers field_5814 and stores nothing.
        assertSame(class_1269.field_5814, use(new class_1799(ModItems.apple)));
        assertTrue(entity().isEmpty());

        use(new class_1799(ModBlocks.stone_block, 3));
        class_1799 pickaxe = ModItems.pickaxe.method_7854();
        // Setting ITEM_STANCE to 1 moves the pickaxe off the stance that turns stone into corners,
        // so the three stone stay as they were.
        pickaxe.method_57379(ModComponents.ITEM_STANCE, 1);
        assertSame(class_1269.field_5814, use(pickaxe));
        assertSame(ModBlocks.stone_block.method_8389(), entity().getStack().method_7909());
    }
}
