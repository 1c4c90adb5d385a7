/*
 * Places a waterloggable battlement whose facing is fixed at placement and used to choose one of
 * four precomputed outlines. Rotation and mirroring only move that facing.
 */
package com.torveno.blocks.stone.castle;

import com.torveno.blocks.VoxelTransform;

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
import net.minecraft.class_4970;

public class BattlementsBlock extends class_2248 implements class_3737 {
    public BattlementsBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(class_2741.field_12508, Boolean.FALSE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, class_2741.field_12508);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
        class_2350 d1 = ctx.method_8042();
        // Facing is the method_10153 of ctx.method_8042(), and field_12508 is true only when the
        // fluid already at the position is class_3612.field_15910.
        return this.method_9564().method_11657(class_2741.field_12481, d1.method_10153()).method_11657(class_2741.field_12508, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is applied as the rotation that mirror.method_10345 gives for the current
        // facing, passed to method_26186 on the whole state.
        return state.method_26186(mirror.method_10345(state.method_11654(class_2741.field_12481)));
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        switch (state.method_11654(class_2741.field_12481)) {
            case field_11035: return SOUTH;
            case field_11034: return EAST;
            case field_11039: return WEST;
            default: return NORTH;
        }
    }

    /**
     * Boxes are in method_1081's 0-1 block units: four full-width layers from y 0 to 0.25,
     * narrowing in z from 0.0625-0.5625 at the bottom to 0.25-0.375 at the top. NORTH is this
     * profile turned 180.
     */
    private static final class_265 NORTH = VoxelTransform.rotate180(class_259.method_17786(
            class_259.method_1081(0.0, 0.0625, 0.125, 1.0, 0.125, 0.5),
            class_259.method_1081(0.0, 0.0, 0.0625, 1.0, 0.0625, 0.5625),
            class_259.method_1081(0.0, 0.125, 0.1875, 1.0, 0.1875, 0.4375),
            class_259.method_1081(0.0, 0.1875, 0.25, 1.0, 0.25, 0.375)
    ));
    /**
     * These are declared after NORTH because they derive from it. SOUTH turns NORTH back by 180
     * and so equals the raw profile, while EAST and WEST are turns of 90 and 270.
     */
    private static final class_265 SOUTH = VoxelTransform.rotate180(NORTH);
    private static final class_265 EAST = VoxelTransform.rotate90(NORTH);
    private static final class_265 WEST = VoxelTransform.rotate270(NORTH);
}
