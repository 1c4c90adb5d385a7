/*
 * Defines a block with an attached StructureEntity; using it as a class_3222 player asks that
 * entity to open its screen. The codec is built once and shared through CODEC.
 */
package com.torveno.blocks.dungeon;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5552;

public class StructureBlock extends class_2237 implements class_5552 {
    public static final MapCodec<StructureBlock> CODEC = method_54094(StructureBlock::new);

    public MapCodec<StructureBlock> method_53969() {
        return CODEC;
    }

    public StructureBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564());
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new StructureEntity(pos, state);
    }

    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Any player gets field_5812 when a StructureEntity is present, but only a class_3222
        // instance triggers openScreen; without that entity the result is field_5811.
        if (world.method_8321(pos) instanceof StructureEntity entity) {
            if (player instanceof class_3222 serverPlayer) {
                entity.openScreen(serverPlayer);
            }

            return class_1269.field_5812;
        } else {
            return class_1269.field_5811;
        }
    }
}
