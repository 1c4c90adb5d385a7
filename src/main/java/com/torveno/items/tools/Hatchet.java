package com.torveno.items.tools;

import net.minecraft.class_1792;

/**
 * Wood-working tool. At the portable workbench the ITEM_STANCE component picks one of its Stances
 * by index.
 */
public class Hatchet extends class_1792 {

    public enum Stances {
        CHOP,
        CARVE,
        SPLIT
    }

    public Hatchet(class_1792.class_1793 settings) {
        super(settings);
    }
}
