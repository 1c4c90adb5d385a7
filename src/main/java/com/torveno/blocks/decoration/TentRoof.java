/*
 * Tinted block with one of four field_12481 facings, whose outline is a stepped stack of boxes
 * built once for field_11035 and rotated for the other three. Placement stores the context's
 * direction as the facing and sets field_12508 from the fluid already at the position. Neighbour
 * updates never change the state; they only schedule a class_3612.field_15910 tick while
 * field_12508 is set. getTint returns the constructor's colour for every state and tint index.
 */
package com.torveno.blocks.decoration;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

public class TentRoof extends class_2248 implements class_3737, ITintedBlock {
    /**
     * Fixed per instance, so each colour needs its own block instance.
     */
    private final int rgb;

    public TentRoof(class_4970.class_2251 settings, int rgb) {
        super(settings);
        // The default state faces field_11043 with field_12508 false.
        method_9590(method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(class_2741.field_12508, false));
        this.rgb = rgb;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 blockpos = context.method_8037();
        class_3610 fluidstate = context.method_8045().method_8316(blockpos);
        class_2350 direction = context.method_8042();
        return this.method_9564()
                .method_11657(class_2741.field_12481, direction)
                .method_11657(class_2741.field_12508, fluidstate.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // While field_12508 is set, every neighbour update schedules a class_3612.field_15910 tick
        // at pos. The state itself is returned as is, so no neighbour change alters the block.
        if (state.method_11654(class_2741.field_12508)) {
            tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
        }

        return state;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, class_2741.field_12508);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Each facing maps to its precomputed shape, and any other value falls back to NORTH.
        return switch (state.method_11654(class_2741.field_12481)) {
            case field_11035 -> SOUTH;
            case field_11043 -> NORTH;
            case field_11039 -> WEST;
            case field_11034 -> EAST;
            default -> NORTH;
        };
    }


    /**
     * Every box spans 0 to 16 on the first axis. The four boxes below 0 step down to -4 while
     * narrowing on the third axis, and the rest climb one unit each from 0 to 16 while their
     * third-axis start rises by the same step. Some boxes therefore reach below 0 on the second
     * axis and up to 20 on the third, outside the cell.
     */
    private static final class_265 SOUTH = class_259.method_17786(
            method_9541(0, 0, 0, 16, 1, 9),
            method_9541(0, -1, 0, 16, 0, 8),
            method_9541(0, -2, 1, 16, -1, 7),
            method_9541(0, -3, 2, 16, -2, 6),

            method_9541(0 ,15, 15, 16, 16, 17),
            method_9541(0, -4, 3, 16, -3, 5),
            method_9541(0, 13, 13, 16, 14, 19),
            method_9541(0, 9, 9, 16, 10, 18),
            method_9541(0, 11, 11, 16, 12, 20),
            method_9541(0, 7, 7, 16, 8, 16),
            method_9541(0, 5, 5, 16, 6, 14),
            method_9541(0, 3, 3, 16, 4, 12),
            method_9541(0, 1, 1, 16, 2, 10),
            method_9541(0, 2, 2, 16, 3, 11),
            method_9541(0, 4, 4, 16, 5, 13),
            method_9541(0, 6, 6, 16, 7, 15),
            method_9541(0, 10, 10, 16, 11, 19),
            method_9541(0, 8, 8, 16, 9, 17),
            method_9541(0, 12, 12, 16, 13, 20),
            method_9541(0, 14, 14, 16, 15, 18)
    );
    private static final class_265 EAST;
    /**
     * Static field initialisers run top to bottom, so this line must stay below SOUTH; otherwise
     * rotate180 would receive null.
     */
    private static final class_265 NORTH = VoxelTransform.rotate180(SOUTH);
    private static final class_265 WEST;

    static {
        // EAST and WEST are SOUTH turned by rotate270 and rotate90. This block runs after the
        // field initialisers above it, so SOUTH is already built.
        EAST = VoxelTransform.rotate270(SOUTH);
        WEST = VoxelTransform.rotate90(SOUTH);
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        // Both state and tintIndex are ignored, so every tinted part gets the same colour.
        return rgb;
    }
}
