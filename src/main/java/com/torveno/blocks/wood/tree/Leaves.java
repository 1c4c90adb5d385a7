package com.torveno.blocks.wood.tree;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * The leaves a tree source grows. It sets no block-state properties, so subclasses such as
 * FruitingLeaves list their own. The client draws every Leaves in the cutout layer.
 */
public class Leaves extends class_2248 {
    public Leaves(class_4970.class_2251 settings) {
        super(settings);
    }
}
