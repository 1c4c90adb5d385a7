/*
 * A stone block that adds nothing to class_2248; its settings pass straight to super.
 */
package com.torveno.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * A plain stone block.
 */
public class StoneBlock extends class_2248 {
    public StoneBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
