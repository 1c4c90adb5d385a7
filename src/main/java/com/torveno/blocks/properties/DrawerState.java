package com.torveno.blocks.properties;

import net.minecraft.class_3542;

/**
 * A drawer block is closed, open, or has its top or bottom drawer pulled out.
 */
public enum DrawerState implements class_3542 {
    CLOSED("closed"),
    OPEN("open"),
    DRAWER_TOP("drawer_top"),
    DRAWER_BOTTOM("drawer_bottom");

    private final String name;
    private DrawerState(String name) { this.name = name; }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
