/*
 * Exercises the dungeon loot pedestal in a server world. Using it with an item stores that item in
 * its block entity, sets the lit property and makes the block give redstone power. A world tick
 * then gives an effect to nearby players only. Each player made by playerAt records itself in the
 * shared affected list when it receives an effect, so which players a tick reached can be read
 * from that list. Using it again with an empty hand takes the item back and the power drops.
 */
package com.torveno.blocks.dungeon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.ModStart;
import com.torveno.entities.block.ItemLootPedestalEntity;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DungeonItemLootPedestalTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    /**
     * A fresh world per test instance, with seed 0.
     */
    private final class_3218 world = new class_3218(new MinecraftServer(), null, 0L);
    /**
     * Filled by the player subclasses and compared to a one-element list, so order and repeated
     * entries both count.
     */
    private final List<class_3222> affected = new ArrayList<>();

    @BeforeAll
    static void start() {
        // Runs once before any test, ahead of the first registry read.
        ModStart.ensure();
    }

    private class_3222 playerAt(double x, double z) {
        class_3222 player = new class_3222(world) {
            @Override
            public boolean method_6092(class_1293 effect) {
                // Records the player instead of applying the effect, and reports it as added.
                affected.add(this);
                return true;
            }
        };
        player.method_5808(x, 64, z, 0, 0);
        world.method_8649(player);
        return player;
    }

    /**
     * Puts the given stack in the main hand, then uses the block through a top-face hit at the
     * cell's centre, 0.75 above its base.
     */
    private class_1269 use(DungeonItemLootPedestal pedestal, class_3222 player, class_1799 held) {
        player.method_6122(class_1268.field_5808, held);
        return pedestal.method_55766(world.method_8320(POS), world, POS, player,
                new class_3965(new class_243(0.5, 64.75, 0.5), class_2350.field_11036, POS, false));
    }

    @Test
    void showsItsItemPowersRedstoneAndGivesItsEffectNearby() {
        DungeonItemLootPedestal pedestal = (DungeonItemLootPedestal) ModBlocks.dungeon_item_loot_pedestal;
        world.method_8501(POS, pedestal.method_9564());
        // The pedestal's centre is at (0.5, 0.5), so near stands about 14 blocks away horizontally
        // and far stands 40 blocks away along x.
        class_3222 near = playerAt(10.5, 10.5);
        class_3222 far = playerAt(40.5, 0.5);

        assertSame(class_1269.field_5812, use(pedestal, near, new class_1799(ModItems.apple)));
        class_2680 lit = world.method_8320(POS);
        assertTrue(lit.method_11654(class_2741.field_12515));
        assertSame(ModItems.apple, ((ItemLootPedestalEntity) world.method_8321(POS)).getStack().method_7909());
        // Weak power is 15 toward east.
        assertEquals(15, pedestal.method_9524(lit, world, POS, class_2350.field_11034));
        // Strong power only towards the way it faces (north by default).
        assertEquals(15, pedestal.method_9603(lit, world, POS, class_2350.field_11043));
        assertEquals(0, pedestal.method_9603(lit, world, POS, class_2350.field_11035));

        // A single tick is enough for the effect pass to reach near and skip far.
        world.tick();
        assertEquals(List.of(near), affected);
        assertFalse(affected.contains(far));

        // A held item on an occupied pedestal does nothing; an empty hand takes the item back.
        assertSame(class_1269.field_5811, use(pedestal, far, new class_1799(ModItems.chives_bundle)));
        assertSame(class_1269.field_5812, use(pedestal, near, class_1799.field_8037));
        assertSame(ModItems.apple, near.method_6047().method_7909());
        // Once the item is taken, weak power toward east falls to 0.
        assertEquals(0, pedestal.method_9524(world.method_8320(POS), world, POS, class_2350.field_11034));
    }
}
