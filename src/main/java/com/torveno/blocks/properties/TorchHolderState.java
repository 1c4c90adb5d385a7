/*
 * Three-valued enum of EMPTY, UNLIT and LIT, each giving its lowercase name through both toString
 * and method_15434.
 */
package com.torveno.blocks.properties;

import net.minecraft.class_3542;

public enum TorchHolderState implements class_3542 {
    EMPTY("empty"),
    UNLIT("unlit"),
    LIT("lit");

    private final String name;
    private TorchHolderState(String name) { this.name = name; }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
