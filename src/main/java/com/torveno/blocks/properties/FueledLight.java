/*
 * Three-valued enum whose constants each carry a lowercase name, returned unchanged by both
 * toString and the class_3542 method method_15434.
 */
package com.torveno.blocks.properties;

import net.minecraft.class_3542;

public enum FueledLight implements class_3542 {
    EMPTY("empty"),
    FILLED("filled"),
    LIT("lit");

    private final String name;
    private FueledLight(String name) { this.name = name; }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
