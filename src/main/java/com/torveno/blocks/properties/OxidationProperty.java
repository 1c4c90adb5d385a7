/*
 * Holds the same three constants and names as FueledLight; toString and method_15434 both return
 * the stored lowercase name.
 */
package com.torveno.blocks.properties;

import net.minecraft.class_3542;

public enum OxidationProperty implements class_3542 {
    EMPTY("empty"),
    FILLED("filled"),
    LIT("lit");

    private final String name;
    private OxidationProperty(String name) { this.name = name; }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
