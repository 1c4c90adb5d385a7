package com.torveno.items.tools;

import net.minecraft.class_1792;

/**
 * Stone-working tool. At the portable workbench the ITEM_STANCE component picks one of its Stances
 * by index.
 */
public class Pickaxe extends class_1792 {

    public enum Stances {
        CHISEL,
        CARVE,
        SPLIT
    }

    public Pickaxe(class_1792.class_1793 settings) {
        super(settings);
    }
}
