package com.torveno.blocks.properties.connecting;

import net.minecraft.class_3542;

/**
 * Which neighbours of the same kind a vertically connecting block has above and below.
 */
public enum VerticalConnected implements class_3542 {
    SINGLE("single"),
    TOP("top"),
    MIDDLE("middle"),
    BOTTOM("bottom");

    private final String name;
    private VerticalConnected(String name) { this.name = name; }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
