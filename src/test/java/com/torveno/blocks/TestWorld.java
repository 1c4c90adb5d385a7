package com.torveno.blocks;

import com.torveno.ModStart;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_1268;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * A stand-in overworld with the mod registered and one player holding things in the main hand.
 */
public final class TestWorld {
    public final class_3218 world;
    public final class_3222 player;

    public TestWorld() {
        this(new class_3218(new MinecraftServer(), null, 1L));
    }

    public TestWorld(class_3218 world) {
        ModStart.ensure();
        this.world = world;
        this.player = new class_3222(world);
        player.method_5808(0.5, 64, 0.5, 0, 0);
        world.method_8649(player);
        player.field_6266 = class_1268.field_5808;
    }

    public class_1799 hold(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    /** A hit on the given face of the block at pos, at (x, y, z) within that block. */
    public static class_3965 hit(class_2338 pos, class_2350 side, double x, double y, double z) {
        return new class_3965(new class_243(pos.method_10263() + x, pos.method_10264() + y, pos.method_10260() + z), side, pos, false);
    }

    /**
     * Places the block as the player would with its item, clicking the face of the block at
     * clicked; returns where it went, with nothing placed when the block refuses.
     */
    public class_2338 place(class_2248 block, class_2338 clicked, class_2350 side, double x, double y, double z) {
        class_1799 stack = hold(new class_1799(block.method_8389()));
        class_1750 ctx = new class_1750(world, player, class_1268.field_5808, stack, hit(clicked, side, x, y, z));
        class_2680 state = block.method_9605(ctx);
        if (state != null) world.method_8501(ctx.method_8037(), state);
        return ctx.method_8037();
    }

    public class_2680 state(class_2338 pos) {
        return world.method_8320(pos);
    }

    /** A random that answers nextInt with the given values in turn (the last one repeats). */
    public static class_5819 rolls(int... values) {
        Deque<Integer> queue = new ArrayDeque<>();
        for (int v : values) queue.add(v);
        return new class_5819() {
            @Override
            public int method_43048(int bound) {
                return Math.min(queue.size() > 1 ? queue.poll() : queue.peek(), bound - 1);
            }

            @Override
            public float method_43057() {
                return 0.99F;
            }
        };
    }
}
