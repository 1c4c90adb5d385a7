package com.torveno.blocks.properties;

import net.minecraft.class_2754;
import net.minecraft.class_3542;

/**
 * A quarter of a cross-section, named by the signs of its two coordinates, first x then z for an
 * upright piece. The order PP, PN, NN, NP goes round counterclockwise seen from above, and Edge
 * indexes its shape arrays by it.
 */
public enum Quadrant implements class_3542 {
    PP("pp"),
    PN("pn"),
    NN("nn"),
    NP("np");

    public static final class_2754<Quadrant> QUADRANT = class_2754.method_11850("quadrant", Quadrant.class);

    private final String name;
    private Quadrant(String name) { this.name = name; }

    /**
     * A quarter turn clockwise seen from above: PP, NP, NN, PN and back to PP.
     */
    public Quadrant rotate() {
        return values()[(ordinal() + 3) % 4];
    }

    /**
     * A quarter turn counterclockwise, the inverse of rotate.
     */
    public Quadrant rotateCC() {
        return values()[(ordinal() + 1) % 4];
    }

    /**
     * Flips the sign of the second coordinate: PP and PN swap, NN and NP swap.
     */
    public Quadrant mirrorH() {
        return switch (this) {
            case PP -> PN;
            case PN -> PP;
            case NN -> NP;
            case NP -> NN;
        };
    }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
