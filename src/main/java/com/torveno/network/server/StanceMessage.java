package com.torveno.network.server;

import com.torveno.TorveNo;
import com.torveno.items.tools.Hatchet;
import com.torveno.items.tools.Pickaxe;
import com.torveno.registries.ModComponents;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Sent by a client that picked a stance in the radial menu: the index into the held tool's Stances.
 */
public record StanceMessage(int stance) implements class_8710 {
    public static final class_8710.class_9154<StanceMessage> ID =
            new class_8710.class_9154<>(class_2960.method_60655(TorveNo.MOD_ID, "stance"));

    public static final class_9139<class_9129, StanceMessage> CODEC = class_9139.method_56434(
            class_9135.field_49675, StanceMessage::stance,
            StanceMessage::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Server side: the stance goes on the stack in the player's main hand, if it is a Pickaxe or a
     * Hatchet.
     */
    public static void receive(StanceMessage payload, ServerPlayNetworking.Context context) {
        class_1799 tool = context.player().method_6047();
        if (tool.method_7909() instanceof Pickaxe || tool.method_7909() instanceof Hatchet) {
            tool.method_57379(ModComponents.ITEM_STANCE, payload.stance());
        }
    }
}
