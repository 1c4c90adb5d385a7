/*
 * Block that stores an axis-valued FACING and a field_12508 flag, and outlines itself as a thin
 * slab centred in the cell, picking one of two shapes precomputed in the static block. Placement
 * sets FACING from the axis of the context's direction and sets field_12508 from the fluid already
 * at the position. Rotation and mirroring map the stored axis through a direction and back, so
 * FACING always stays an axis value.
 */
package com.torveno.blocks.decoration;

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
import net.minecraft.class_2754;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

public class GlassWindows extends class_2248 implements class_3737 {
    /**
     * Both shapes are assigned once in the static block, where X is Z turned by
     * VoxelTransform.rotate90.
     */
    private static final class_265 X;
    private static final class_265 Z;
    private static final class_2754<class_2350.class_2351> FACING = class_2741.field_12529;

    public GlassWindows(class_4970.class_2251 settings) {
        super(settings);
        // The default state has FACING field_11048 and field_12508 false.
        this.method_9590(method_9564()
                .method_11657(FACING, class_2350.class_2351.field_11048)
                .method_11657(class_2741.field_12508, false)
        );
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // FACING holds an axis, so the value is first converted with method_64922, then
        // transformed by the mirror, then reduced back to an axis with method_10166.
        return state.method_11657(FACING, mirror.method_10343(state.method_11654(FACING).method_64922()).method_10166());
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING).method_64922()).method_10166());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, class_2741.field_12508);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 blockpos = context.method_8037();
        class_3610 fluidstate = context.method_8045().method_8316(blockpos);
        // This flag also drives method_9545, which reports class_3612.field_15910 only while it is
        // true.
        boolean waterlogged = fluidstate.method_15772() == class_3612.field_15910;
        class_2350 direction = context.method_8042();
        return this.method_9564()
                .method_11657(FACING, direction.method_10166())
                .method_11657(class_2741.field_12508, waterlogged);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // field_11051 selects Z, while field_11048 and any other value share X.
        return switch (state.method_11654(FACING)) {
            case field_11048 -> X;
            case field_11051 -> Z;
            default -> X;
        };
    }

    static {
        // Z spans the full 0 to 16 range on the first two axes and 7 to 9 on the third, giving a
        // slab 2 units thick with 7 units free on each side.
        Z = class_259.method_17786(class_2248.method_9541(0.0, 0.0, 7, 16.0, 16.0, 9));
        X = VoxelTransform.rotate90(Z);
    }
}
