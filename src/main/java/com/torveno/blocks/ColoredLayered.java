/*
 * A Layered block that also implements class_3737 and ITintedBlock, and reports one fixed colour
 * for every state and tint index.
 */
package com.torveno.blocks;

import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

public class ColoredLayered extends Layered implements class_3737, ITintedBlock {

    private final int rgb;

    public ColoredLayered(class_4970.class_2251 settings, int rgb) {
        super(settings);
        // Replaces the inherited default state with FACING field_11033, a full 8 LAYERS and
        // WATERLOGGED false.
        this.method_9590(
                ((this.field_10647.method_11664().method_11657(FACING, class_2350.field_11033))
                        .method_11657(LAYERS, 8))
                        .method_11657(WATERLOGGED, false))
        ;

        this.rgb = rgb;
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        return rgb;
    }
}
