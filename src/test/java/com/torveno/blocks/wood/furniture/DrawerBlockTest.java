/*
 * Checks drawer use. A hit on the upper or lower half of the front pulls out that drawer. A hit on
 * an open drawer stores the held stack in the slot under the hit point, and sneaking closes it.
 * The world and the player are fields, so each test gets its own. ModStart.ensure runs once before
 * them.
 */
package com.torveno.blocks.wood.furniture;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.ModStart;
import com.torveno.blocks.properties.DrawerState;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.entities.block.DrawerEntity;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DrawerBlockTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    private final class_3218 world = new class_3218(new MinecraftServer(), null, 0L);
    private final class_3222 player = new class_3222(world);

    @BeforeAll
    static void start() {
        ModStart.ensure();
    }

    /**
     * Always hits the north face. x, y and z are world coordinates of the hit point, so 64.8 and
     * 64.2 are the upper and lower parts of the block at y 64.
     */
    private void use(double x, double y, double z) {
        ((DrawerBlock) ModBlocks.drawer).method_55766(world.method_8320(POS), world, POS, player,
                new class_3965(new class_243(x, y, z), class_2350.field_11043, POS, false));
    }

    private DrawerState drawerState() {
        return world.method_8320(POS).method_11654(ModProperties.DRAWER_STATE);
    }

    @Test
    void pullsOutTheDrawerHitThenKeepsItemsInTheSlotHit() {
        world.method_8501(POS, ModBlocks.drawer.method_9564());
        DrawerEntity drawer = (DrawerEntity) world.method_8321(POS);
        // Three apples in hand, so the test can show the first use leaves them alone and the
        // second moves them all.
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.apple, 3));

        // Upper half: the top drawer (1) comes out first, with the hand untouched.
        use(0.7, 64.8, 0.3);
        assertSame(DrawerState.DRAWER_TOP, drawerState());
        assertSame(ModItems.apple, player.method_6047().method_7909());

        // +x, -z quarter of the top drawer: slot 4 + 2.
        use(0.7, 64.8, 0.3);
        // Slot 6 is 4 for the top drawer plus 2 for the +x, -z quarter. All three apples move,
        // leaving the hand empty.
        assertSame(ModItems.apple, drawer.method_5438(6).method_7909());
        assertTrue(player.method_6047().method_7960());

        // The lower half switches to the bottom drawer; sneaking closes.
        use(0.7, 64.2, 0.3);
        assertSame(DrawerState.DRAWER_BOTTOM, drawerState());
        // Sneaking is turned on while the bottom drawer is out, so the same hit closes the drawer
        // instead of storing.
        player.method_5660(true);
        use(0.7, 64.2, 0.3);
        assertSame(DrawerState.CLOSED, drawerState());
    }
}
