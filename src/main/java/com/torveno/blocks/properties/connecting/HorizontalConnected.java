package com.torveno.blocks.properties.connecting;

import net.minecraft.class_3542;

/**
 * Which side neighbours of the same kind a horizontally connecting block has.
 */
public enum HorizontalConnected implements class_3542 {
    SINGLE("single"),
    LEFT("left"),
    RIGHT("right"),
    MIDDLE("middle");

    private final String name;
    private HorizontalConnected(String name) { this.name = name; }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
