/*
 * The default tint reads the state's ModProperties.LINSEED_PAINT value and returns its getRGB,
 * ignoring tintIndex.
 */
package com.torveno.blocks.render;

import com.torveno.blocks.properties.ModProperties;

import net.minecraft.class_2680;

public interface ITintedBlock {
    default int getTint(class_2680 state, int tintIndex) {
        return state.method_11654(ModProperties.LINSEED_PAINT).getRGB();
    }
}
