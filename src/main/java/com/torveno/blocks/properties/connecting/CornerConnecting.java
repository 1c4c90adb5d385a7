package com.torveno.blocks.properties.connecting;

import net.minecraft.class_3542;

/**
 * Straight, quarter and three-quarter pieces, in this order: Balustrade indexes its shapes by ordinal.
 */
public enum CornerConnecting implements class_3542 {
    NONE("none"),
    RIGHT_CORNER("right_corner"),
    RIGHT_NOOK("right_nook");

    private final String name;
    private CornerConnecting(String name) { this.name = name; }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
