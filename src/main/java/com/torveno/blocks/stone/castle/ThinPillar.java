/*
 * Chooses a precomputed outline shape for a thin pillar block from three block state properties,
 * and limits its vertical joins to other thin pillars with the same facing. Shapes sit in
 * eight-entry arrays, one array per facing: entries 0 to 3 belong to the first variation and 4 to
 * 7 to the second, and within each group the order is unconnected, bottom, middle, top. SINGLE
 * holds centred shapes for a facing that matches none of the four cases. SOUTH holds shapes
 * pressed against the high-z edge, and EAST, NORTH and WEST are rotated copies of SOUTH made once
 * at class load, so only SINGLE and SOUTH are defined by hand.
 */
package com.torveno.blocks.stone.castle;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.connecting.VerticalConnected;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Uses the Pillar constructor as is and overrides only the outline lookup and the facing check
 * that decides which neighbours count as part of the same column.
 */
public class ThinPillar extends Pillar {

    public ThinPillar(class_4970.class_2251 settings) { super(settings); }

    // -----------------------------
    // Shapes (precalculated)
    // -----------------------------
    private static final class_265[] SINGLE = new class_265[]{
            // variation 1
            class_259.method_17786(
                    class_2248.method_9541(4, 12, 4, 12, 16, 12), // TOP
                    class_2248.method_9541(5, 4, 5, 11, 12, 11), // MIDDLE
                    class_2248.method_9541(4, 0, 4, 12, 4, 12)), // BOTTOM

            // variation 1, bottom
            class_259.method_17786(
                    class_2248.method_9541(5, 4, 5, 11, 8, 11),
                    class_2248.method_9541(6, 8, 6, 10, 16, 10),
                    class_2248.method_9541(4, 0, 4, 12, 4, 12), // BOTTOM
                    class_2248.method_9541(6, 0, 6, 10, 16, 10)), // CORE

            // variation 1, middle
            class_2248.method_9541(6, 0, 6, 10, 16, 10),

            // variation 1, top
            class_259.method_17786(
                    class_2248.method_9541(5, 8, 5, 11, 12, 11),
                    class_2248.method_9541(6, 0, 6, 10, 8, 10), // BOTTOM
                    class_2248.method_9541(4, 12, 4, 12, 16, 12)), // TOP

            // variation 2
            class_259.method_17786(
                    class_2248.method_9541(5, 4, 5, 7, 14, 7), // NW
                    class_2248.method_9541(5, 4, 9, 7, 14, 11), // SW
                    class_2248.method_9541(9, 4, 5, 11, 14, 7), // NE
                    class_2248.method_9541(9, 4, 9, 11, 14, 11), // SE
                    class_2248.method_9541(6, 4, 6, 10, 14, 10), // CENTER
                    class_2248.method_9541(4, 14, 4, 12, 16, 12), // TOP
                    class_2248.method_9541(4, 0, 4, 12, 2, 12), // BOTTOM
                    class_2248.method_9541(5, 2, 5, 11, 4, 11)), // BASE CAP

            // variation 2, bottom
            class_259.method_17786(
                    class_2248.method_9541(4, 0, 4, 12, 4, 12), // BASE
                    class_2248.method_9541(4, 4, 4, 6, 16, 6), // NW
                    class_2248.method_9541(4, 4, 10, 6, 16, 12), // SW
                    class_2248.method_9541(10, 4, 4, 12, 16, 6), // NE
                    class_2248.method_9541(10, 4, 10, 12, 16, 12), // SE
                    class_2248.method_9541(5, 4, 5, 11, 16, 11)), // CENTER

            // variation 2, middle
            class_259.method_17786(
                    class_2248.method_9541(4, 0, 4, 6, 16, 6), // NW
                    class_2248.method_9541(4, 0, 10, 6, 16, 12), // SW
                    class_2248.method_9541(10, 0, 4, 12, 16, 6), // NE
                    class_2248.method_9541(10, 0, 10, 12, 16, 12), // SE
                    class_2248.method_9541(5, 0, 5, 11, 16, 11)), // center

            // variation 2, top
            class_259.method_17786(
                    class_2248.method_9541(4, 0, 4, 12, 4, 12), // BASE
                    class_2248.method_9541(10, 4, 4, 12, 14, 6), // North-East
                    class_2248.method_9541(4, 4, 4, 6, 14, 6), // North-West
                    class_2248.method_9541(4, 4, 10, 6, 14, 12), // South-West
                    class_2248.method_9541(10, 4, 10, 12, 14, 12), // South-East
                    class_2248.method_9541(5, 4, 5, 11, 14, 11), // Center column
                    class_2248.method_9541(4, 14, 4, 12, 16, 12)) // TOP CAP
    };

    // -----------------------------
    // South-facing shapes
    // -----------------------------
    private static final class_265[] SOUTH = new class_265[]{
        // variation 1
        class_259.method_17786(
                class_2248.method_9541(4, 12, 12, 12, 16, 16), // TOP
                class_2248.method_9541(5, 4, 13, 11, 12, 16), // MIDDLE
                class_2248.method_9541(4, 0, 12, 12, 4, 16)), // BOTTOM

        // variation 1, bottom
        class_259.method_17786(
                class_2248.method_9541(5, 4, 13, 11, 8, 16),
                class_2248.method_9541(6, 8, 14, 10, 16, 16),
                class_2248.method_9541(4, 0, 12, 12, 4, 16)), // BOTTOM

        // variation 1, middle
        class_2248.method_9541(6, 0, 14, 10, 16, 16),

        // variation 1, top
        class_259.method_17786(
                class_2248.method_9541(5, 8, 13, 11, 12, 16),
                class_2248.method_9541(6, 0, 14, 10, 8, 16), // BOTTOM
                class_2248.method_9541(4, 12, 12, 12, 16, 16)), // TOP

        // variation 2
        class_259.method_17786(
                class_2248.method_9541(5, 4, 12, 7, 14, 14), // NW
                class_2248.method_9541(9, 4, 12, 11, 14, 14), // NE
                class_2248.method_9541(6, 4, 13, 10, 14, 16), // CORE
                class_2248.method_9541(4, 14, 11, 12, 16, 16), // TOP
                class_2248.method_9541(4, 0, 11, 12, 2, 16), // BOTTOM
                class_2248.method_9541(5, 2, 12, 11, 4, 16)), // BASE CAP

        // variation 2, bottom
        class_259.method_17786(
                class_2248.method_9541(4, 0, 12, 12, 4, 16), // BOTTOM
                class_2248.method_9541(4, 4, 12, 6, 16, 14), // NW
                class_2248.method_9541(10, 4, 12, 12, 16, 14), // NE
                class_2248.method_9541(5, 4, 13, 11, 16, 16)), // SOUTH CORE

        // variation 2, middle
        class_259.method_17786(
                class_2248.method_9541(4, 0, 12, 6, 16, 14), // NW column
                class_2248.method_9541(10, 0, 12, 12, 16, 14), // NE column
                class_2248.method_9541(5, 0, 13, 11, 16, 16)), // center core

        // variation 2, top
        class_259.method_17786(
                class_2248.method_9541(4, 0, 12, 12, 4, 16), // BASE
                class_2248.method_9541(10, 4, 12, 12, 14, 14), // NE column
                class_2248.method_9541(4, 4, 12, 6, 14, 14), // NW column
                class_2248.method_9541(5, 4, 13, 11, 14, 16), // CENTER pillar
                class_2248.method_9541(4, 14, 12, 12, 16, 16)  // TOP BEAM
        )
    };

    // -----------------------------
    // Cached outline shapes
    // -----------------------------
    private static final class_265[] EAST = new class_265[]{
            VoxelTransform.rotate270(SOUTH[0]),
            VoxelTransform.rotate270(SOUTH[1]),
            VoxelTransform.rotate270(SOUTH[2]),
            VoxelTransform.rotate270(SOUTH[3]),
            VoxelTransform.rotate270(SOUTH[4]),
            VoxelTransform.rotate270(SOUTH[5]),
            VoxelTransform.rotate270(SOUTH[6]),
            VoxelTransform.rotate270(SOUTH[7])
    };

    /**
     * Each entry is the SOUTH entry at the same index turned by 180 degrees, so editing a SOUTH
     * box also changes this array and keeps the index meaning in step.
     */
    private static final class_265[] NORTH = new class_265[]{
            VoxelTransform.rotate180(SOUTH[0]),
            VoxelTransform.rotate180(SOUTH[1]),
            VoxelTransform.rotate180(SOUTH[2]),
            VoxelTransform.rotate180(SOUTH[3]),
            VoxelTransform.rotate180(SOUTH[4]),
            VoxelTransform.rotate180(SOUTH[5]),
            VoxelTransform.rotate180(SOUTH[6]),
            VoxelTransform.rotate180(SOUTH[7])
    };

    /**
     * Built with rotate90 from SOUTH in the same index order, so all four facing arrays must keep
     * exactly eight entries in the same sequence for the shared index to work.
     */
    private static final class_265[] WEST = new class_265[]{
            VoxelTransform.rotate90(SOUTH[0]),
            VoxelTransform.rotate90(SOUTH[1]),
            VoxelTransform.rotate90(SOUTH[2]),
            VoxelTransform.rotate90(SOUTH[3]),
            VoxelTransform.rotate90(SOUTH[4]),
            VoxelTransform.rotate90(SOUTH[5]),
            VoxelTransform.rotate90(SOUTH[6]),
            VoxelTransform.rotate90(SOUTH[7])
    };

    // -----------------------------
    // getOutlineShape override
    // -----------------------------
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The facing read here only chooses which array to use; the variation and connection
        // properties together choose the entry inside it.
        class_2350 facing = state.method_11654(class_2741.field_12545);
        // Only the value 1 counts as the first variation; any other value of this property selects
        // the second group of shapes.
        boolean isFirstVariation = state.method_11654(ModProperties.VARIATIONS_2) == 1;

        // Each variation has four shapes, so the second variation starts at offset 4.
        int baseIndex = isFirstVariation ? 0 : 4;

        // The connection position adds 0 to 3 inside the variation's group, matching the
        // unconnected, bottom, middle, top order used in every array.
        VerticalConnected vertical = state.method_11654(ModProperties.VERTICAL_CONNECTED);
        // Any connection value other than BOTTOM, MIDDLE or TOP falls to 0, the standalone shape.
        // For example, second variation plus TOP gives 4 + 3 = 7, the top piece of the second
        // variation.
        baseIndex += switch (vertical) {
            case BOTTOM -> 1;
            case MIDDLE -> 2;
            case TOP -> 3;
            default -> 0;
        };

        // The index stays between 0 and 7, which is within bounds for each of the five arrays
        // because each one has eight entries.
        int index = baseIndex;

        // The four named cases use the rotated or hand-made edge shapes. Any other facing value
        // uses the centred SINGLE shape at the same index, so a pillar with such a facing is drawn
        // in the middle of the block instead of against a side.
        return switch (facing) {
            case field_11043 -> NORTH[index];
            case field_11034 -> EAST[index];
            case field_11035 -> SOUTH[index];
            case field_11039 -> WEST[index];
            default -> SINGLE[index];
        };
    }

    // -----------------------------
    // Connection logic
    // -----------------------------
    @Override
    public boolean isValidFacing(class_2680 currentState, class_2680 state) {
        // Both blocks must be ThinPillar and share the same facing value, so a pillar with a
        // different facing, or a different pillar type, starts a new column instead of joining
        // this one.
        return currentState.method_26204() instanceof ThinPillar
                && state.method_26204() instanceof ThinPillar
                && currentState.method_11654(class_2741.field_12545) == state.method_11654(class_2741.field_12545);
    }
}
