package com.torveno.blocks.properties;

import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2754;
import net.minecraft.class_3542;

/**
 * The eight compass directions, clockwise from north. HalfArchBlock reads ordinal() / 2 for the four
 * main directions, so the order must stay as it is.
 */
public enum OrdinalDirection implements class_3542 {
    N("n", 0, -1),
    NE("ne", 1, -1),
    E("e", 1, 0),
    SE("se", 1, 1),
    S("s", 0, 1),
    SW("sw", -1, 1),
    W("w", -1, 0),
    NW("nw", -1, -1);

    public static final class_2754<OrdinalDirection> DIRECTIONS = class_2754.method_11850("direction", OrdinalDirection.class);

    private final String name;
    private final int x;
    private final int z;
    private OrdinalDirection(String name, int x, int z) { this.name = name; this.x = x; this.z = z; }

    /**
     * North, east, south and west map to N, E, S and W. Up and down have no compass direction and
     * give N.
     */
    public static OrdinalDirection getOrdinal(class_2350 direction) {
        return switch (direction) {
            case field_11034 -> E;
            case field_11035 -> S;
            case field_11039 -> W;
            default -> N;
        };
    }

    /**
     * One step of 45 degrees clockwise, e.g. N gives NE and NW gives N.
     */
    public OrdinalDirection clockwise() {
        return values()[(ordinal() + 1) % 8];
    }

    public OrdinalDirection cClockwise() {
        return values()[(ordinal() + 7) % 8];
    }

    /**
     * The opposite direction, e.g. NE gives SW.
     */
    public OrdinalDirection flip() {
        return values()[(ordinal() + 4) % 8];
    }

    /**
     * Mirrors across the x axis, as class_2415.field_11300 does: north and south swap, east and west
     * stay.
     */
    public OrdinalDirection mirrorX() {
        return values()[(12 - ordinal()) % 8];
    }

    /**
     * Mirrors across the z axis, as class_2415.field_11301 does: east and west swap, north and south
     * stay.
     */
    public OrdinalDirection mirrorZ() {
        return values()[(8 - ordinal()) % 8];
    }

    /**
     * The unit step toward this direction, e.g. NE gives (1, 0, -1).
     */
    public class_2382 getVector() {
        return new class_2382(x, 0, z);
    }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
