package com.torveno.items.weapons;

import net.minecraft.class_1792;

/**
 * Any blade: chives are cut down whole with one.
 */
public class Sword extends class_1792 {
    public Sword(class_1792.class_1793 settings) {
        super(settings);
    }
}
