/*
 * Checks that using the structure block passes when it has no block entity: its default state is
 * handed to the use call but never set in the world, so nothing exists at that position.
 */
package com.torveno.blocks.dungeon;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.torveno.ModStart;
import com.torveno.registries.ModBlocks;

import net.minecraft.class_1269;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** Sending the box to the client and its screen: StructureBlockScreenTest. */
class StructureBlockTest {

    @Test
    void withoutItsEntityTheBlockPasses() {
        ModStart.ensure();
        class_3218 world = new class_3218(new MinecraftServer(), null, 0L);
        class_2338 pos = new class_2338(3, 64, 5);
        class_3965 hit = new class_3965(new class_243(3.5, 65, 5.5), class_2350.field_11036, pos, false);
        StructureBlock block = (StructureBlock) ModBlocks.structure_block;
        // A fresh player in the same world does the use.
        assertSame(class_1269.field_5811, block.method_55766(block.method_9564(), world, pos, new class_3222(world), hit));
    }
}
