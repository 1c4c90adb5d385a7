/*
 * Checks that using the structure block opens StructureBlockScreen, and that pressing Done sends
 * the corners and box setting back to the block entity. The edit is applied for an operator but
 * not for other players. edit() routes the client's payloads as the acting player, calls
 * method_55766 on the block at POS, fills the six corner fields, presses the toggle and then Done.
 * The test places the block once and reads its StructureEntity after each edit.
 */
package com.torveno.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.ClientStart;
import com.torveno.blocks.dungeon.StructureBlock;
import com.torveno.blocks.dungeon.StructureEntity;
import com.torveno.registries.ModBlocks;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_342;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class StructureBlockScreenTest {
    /**
     * The one block position that both the placement and every edit use.
     */
    private static final class_2338 POS = new class_2338(3, 64, 5);

    /** Opens the block's screen as the player, types the corners and toggles the box, then presses Done. */
    private static void edit(class_3218 world, class_3222 player, String... corners) {
        // Makes the payload sent on Done count as coming from this player, whose permission the
        // block checks.
        ClientPlayNetworking.serverPlayer = player;
        ((StructureBlock) ModBlocks.structure_block).method_55766(world.method_8320(POS), world, POS, player,
                new class_3965(new class_243(3.5, 65, 5.5), class_2350.field_11036, POS, false));
        // method_55766 is expected to open the screen right away on the client.
        StructureBlockScreen screen = assertInstanceOf(StructureBlockScreen.class, class_310.method_1551().currentScreen());
        List<Object> widgets = screen.children();
        // The first six children are filled in order x0, y0, z0, x1, y1, z1; corners must hold at
        // least six strings.
        for (int i = 0; i < 6; i++) ((class_342) widgets.get(i)).method_1852(corners[i]);
        ((class_4185) widgets.get(6)).press();
        ((class_4185) widgets.get(7)).press();
    }

    @Test
    void opensThroughThePayloadAndSendsAnOperatorsEditBack() {
        ClientStart.ensure();
        class_3218 world = new class_3218(new MinecraftServer(), null, 0L);
        world.method_8501(POS, ModBlocks.structure_block.method_9564());
        StructureEntity entity = (StructureEntity) world.method_8321(POS);
        class_3222 operator = new class_3222(world);
        world.getServer().setPermissionLevel(operator, 4);

        // "x" in the sixth field is not a number, so z1 keeps its value.
        edit(world, operator, "-2", "0", "-3", "4", "5", "x");
        assertNull(class_310.method_1551().currentScreen());
        // One toggle press turned the box on.
        assertTrue(entity.doesShow());
        assertEquals(List.of(-2, 0, -3, 4, 5), List.of(entity.getX0(), entity.getY0(), entity.getZ0(), entity.getX1(), entity.getY1()));
        // A field that holds no number keeps the corner it was opened with.
        assertEquals(0, entity.getZ1());

        // A player who is no operator changes nothing.
        edit(world, new class_3222(world), "9", "9", "9", "9", "9", "9");
        // This edit's toggle press would have turned the box off, so the box staying on shows that
        // the whole edit was dropped.
        assertTrue(entity.doesShow());
        assertEquals(-2, entity.getX0());
        assertFalse(entity.getY1() == 9);
    }
}
