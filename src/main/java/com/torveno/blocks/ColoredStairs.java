/*
 * class_2510 stairs built from a base block state that report the rgb given at construction as
 * their colour.
 */
package com.torveno.blocks;

import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class ColoredStairs extends class_2510 implements ITintedBlock {

    private final int rgb;

    public ColoredStairs(class_2680 baseBlockState, class_4970.class_2251 settings, int rgb) {
        super(baseBlockState, settings);
        this.rgb = rgb;
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        // Returns the same value for every state and tintIndex.
        return rgb;
    }
}
