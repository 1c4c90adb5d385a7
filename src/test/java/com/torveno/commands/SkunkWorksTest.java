/*
 * Tests the skunkworks command, which draws a tree graph into the world starting from the block of
 * the player who runs it. Each test builds its own server and world. The first adds a player and
 * checks two blocks of the drawing; the second runs the command from a source that has no player
 * behind it.
 */
package com.torveno.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.torveno.ModStart;

import java.util.Set;

import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SkunkWorksTest {
    /**
     * The four block kinds the drawing may use; the assertions check only membership, not which
     * node received which block.
     */
    private static final Set<class_2248> DRAWN = Set.of(class_2246.field_10033, class_2246.field_9997, class_2246.field_10087, class_2246.field_10503);

    @BeforeAll
    static void start() {
        ModStart.ensure();
    }

    @Test
    void drawsTheTreeGraphFromThePlayersBlock() throws CommandSyntaxException {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server, null, 1L);
        server.addWorld(world);
        class_3222 player = new class_3222(world);
        // The player stands at (10.5, 70, 3.5); flooring gives block (10, 70, 3), the column the
        // assertions read.
        player.method_5808(10.5, 70, 3.5, 0, 0);
        world.method_8649(player);

        assertEquals(0, server.runCommand(player, "/skunkworks"));
        // The root node sits on the player's block and the trunk's first node right above it.
        assertTrue(DRAWN.contains(world.method_8320(new class_2338(10, 70, 3)).method_26204()));
        assertTrue(DRAWN.contains(world.method_8320(new class_2338(10, 71, 3)).method_26204()));
    }

    @Test
    void onlyAPlayerMayRunIt() {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server, null, 1L);
        // The dispatcher is called directly with a class_2168 built from the world and null, so no
        // player stands behind the source, and the run must fail with a CommandSyntaxException
        // rather than return a result code.
        assertThrows(CommandSyntaxException.class,
                () -> server.getCommandDispatcher().execute("skunkworks", new class_2168(world, null)));
    }
}
