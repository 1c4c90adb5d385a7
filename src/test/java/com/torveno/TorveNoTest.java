package com.torveno;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.blocks.wood.furniture.DrawerBlock;
import com.torveno.network.payloads.StructureBlockPayload;
import com.torveno.network.server.ConnectMessage;
import com.torveno.recipe.ModRecipes;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModComponents;
import com.torveno.registries.ModEntities;
import com.torveno.registries.ModItems;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TorveNoTest {
    @BeforeAll
    static void start() {
        ModStart.ensure();
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655(TorveNo.MOD_ID, path);
    }

    @Test
    void entrypointRegistersTheModsParts() {
        assertSame(ModBlocks.crate, class_7923.field_41175.get(id("crate")));
        assertTrue(class_7923.field_41175.get(id("drawer")) instanceof DrawerBlock);
        assertSame(ModItems.scorpion_sword, class_7923.field_41178.get(id("scorpion_sword")));
        assertSame(ModEntities.genericSmallStorage, class_7923.field_41181.get(id("generic_small_storage")));
        assertSame(ModEntities.sitAbleEntity, class_7923.field_41177.get(id("sit_able")));
        assertSame(ModComponents.ITEM_STANCE, class_7923.field_49658.get(id("item_stance")));
        assertSame(ModRecipes.toolEventType, class_7923.field_41188.get(id("tool_event")));
        assertSame(ModRecipes.toolEventRecipe, class_7923.field_41189.get(id("tool_event")));
        assertDoesNotThrow(() -> PayloadTypeRegistry.playC2S().check(new ConnectMessage()));
        assertDoesNotThrow(() -> PayloadTypeRegistry.playS2C().check(
                new StructureBlockPayload(new class_2338(0, 64, 0), new class_2338(0, 0, 0), new class_2338(4, 4, 4), true)));
    }

    @Test
    void everyBlockHasItsItem() {
        for (class_2248 block : class_7923.field_41175) {
            assertNotSame(class_1802.field_8162, block.method_8389(), () -> class_7923.field_41175.method_10221(block) + " has no item");
        }
        // The torch's item is ModItems.torch, which keeps fuel and flame when picked up.
        assertSame(ModItems.torch, ModBlocks.torch.method_8389());
    }
}
