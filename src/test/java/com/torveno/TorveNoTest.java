/*
 * Checks the main entrypoint's registrations: one payload for each direction is accepted by its
 * PayloadTypeRegistry, every block yields an item other than class_1802.field_8162, and the torch
 * block's item is ModItems.torch.
 */
package com.torveno;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.torveno.network.payloads.StructureBlockPayload;
import com.torveno.network.server.ConnectMessage;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModItems;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TorveNoTest {
    @BeforeAll
    static void start() {
        // Runs only the main entrypoint, once per JVM, not the client one.
        ModStart.ensure();
    }

    @Test
    void entrypointRegistersBothPayloads() {
        // Passing means check threw nothing for either payload instance.
        assertDoesNotThrow(() -> PayloadTypeRegistry.playC2S().check(new ConnectMessage()));
        assertDoesNotThrow(() -> PayloadTypeRegistry.playS2C().check(
                new StructureBlockPayload(new class_2338(0, 64, 0), new class_2338(0, 0, 0), new class_2338(4, 4, 4), true)));
    }

    @Test
    void everyBlockHasItsItem() {
        for (class_2248 block : class_7923.field_41175) {
            // The supplier builds the failure message only when the assertion fails, naming the
            // block through method_10221.
            assertNotSame(class_1802.field_8162, block.method_8389(), () -> class_7923.field_41175.method_10221(block) + " has no item");
        }
        // The torch's item is ModItems.torch, which keeps fuel and flame when picked up.
        assertSame(ModItems.torch, ModBlocks.torch.method_8389());
    }
}
