/*
 * Three directions a branch can run, with the block-state property that carries them; toString and
 * method_15434 both return the constant's lowercase name.
 */
package com.torveno.blocks.properties;

import net.minecraft.class_2754;
import net.minecraft.class_3542;

/**
 * Whether a branch runs level, rises or falls.
 */
public enum Verticality implements class_3542 {
    LEVEL("level"),
    UP("up"),
    DOWN("down");

    /**
     * TreeEntity sets branch states through this key.
     */
    public static final class_2754<Verticality> VERTICALITY = class_2754.method_11850("verticality", Verticality.class);

    private final String name;
    private Verticality(String name) { this.name = name; }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
