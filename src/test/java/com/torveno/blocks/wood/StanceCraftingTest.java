package com.torveno.blocks.wood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.torveno.ClientStart;
import com.torveno.entities.block.PortableWorkbenchEntity;
import com.torveno.gui.KeyBindings;
import com.torveno.gui.radial.StanceMenu;
import com.torveno.recipe.ToolEventRecipe;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModComponents;
import com.torveno.registries.ModItems;
import com.torveno.registries.ModTags;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The stance key opens the radial menu on the held tool; the stance picked there is the one the
 * workbench crafts with.
 */
class StanceCraftingTest {

    @BeforeAll
    static void start() {
        ClientStart.ensure();
    }

    @Test
    void theStanceKeysMenuSetsTheStanceTheWorkbenchCraftsWith() {
        class_7923.field_41178.setTag(ModTags.stone_crafting_materials, List.of(ModBlocks.stone_block.method_8389()));
        class_3218 world = new class_3218(new MinecraftServer(), null, 0L);
        // Carving, the pickaxe's second stance, turns stone into notches.
        world.method_64577().add(new class_8786<>(new ToolEventRecipe(1, class_1856.method_8101(ModItems.pickaxe),
                class_1856.method_8101(ModBlocks.stone_block), new class_1799(ModBlocks.notch))));
        class_3222 player = new class_3222(world);
        class_1799 pickaxe = ModItems.pickaxe.method_7854();
        player.method_6122(class_1268.field_5808, pickaxe);
        // The client's player holds the same stack, as the server keeps it in sync.
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746(world);
        client.field_1724.method_6122(class_1268.field_5808, pickaxe);
        ClientPlayNetworking.serverPlayer = player;

        KeyBindings.stance.press();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        StanceMenu menu = assertInstanceOf(StanceMenu.class, client.currentScreen());
        // Straight below the centre of the 854 by 480 window lies the second of three sectors.
        menu.method_25402(new class_11909(427, 290, new class_11910(0, 0)), false);
        assertNull(client.currentScreen());
        assertEquals(1, pickaxe.method_58694(ModComponents.ITEM_STANCE));

        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.portable_workbench.method_9564());
        class_3965 hit = new class_3965(new class_243(0.5, 65, 0.5), class_2350.field_11036, pos, false);
        PortableWorkBench bench = (PortableWorkBench) ModBlocks.portable_workbench;
        player.method_6122(class_1268.field_5808, new class_1799(ModBlocks.stone_block, 4));
        bench.method_55766(world.method_8320(pos), world, pos, player, hit);
        player.method_6122(class_1268.field_5808, pickaxe);
        bench.method_55766(world.method_8320(pos), world, pos, player, hit);
        class_1799 result = ((PortableWorkbenchEntity) world.method_8321(pos)).getStack();
        assertSame(ModBlocks.notch.method_8389(), result.method_7909());
        assertEquals(4, result.method_7947());

        // With no tool in hand the key opens nothing.
        client.field_1724.method_6122(class_1268.field_5808, class_1799.field_8037);
        KeyBindings.stance.press();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        assertNull(client.currentScreen());
    }
}
