package com.torveno.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * A ground block. The client draws every SoilBlock in the cutout layer.
 */
public class SoilBlock extends class_2248 {
    public SoilBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
