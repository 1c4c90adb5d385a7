/*
 * Defines a bar block whose state holds an axis, an oxidation stage the code caps at 3, and the
 * field_12508 flag. Placement sets the axis from the context direction and sets the flag from the
 * fluid already at the spot. While the flag is set, method_9545 reports field_15910 fluid.
 * method_9514 raises oxidation, and method_9542 is true only below 3. The outline is one of two
 * shapes, built once in the static block and chosen by axis.
 */
package com.torveno.blocks.metal;

import com.zennolor.math.MathUtil;
import com.torveno.TorveNo;
import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.ModProperties;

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
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class MetalBars extends class_2248 implements class_3737 {
    private static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12529;
    private static final class_2758 OXIDATION = ModProperties.OXIDATION;
    private static final class_265 Z;
    private static final class_265 X;

    static {
        // Z is a centered upright post plus three thin rails spanning the full x width, centered
        // near heights 0.19, 0.5 and 0.81; X is this shape passed through VoxelTransform.rotate90.
        Z = class_259.method_17786(
                class_259.method_1081(0.4375, 0.0, 0.4375, 0.5625, 1.0, 0.5625),
                class_259.method_1081(0.0, 0.46875, 0.46875, 1.0, 0.53125, 0.5312500000000001),
                class_259.method_1081(0.0, 0.78125, 0.46875, 1.0, 0.84375, 0.5312500000000001),
                class_259.method_1081(0.0, 0.15625, 0.46875, 1.0, 0.21875, 0.5312500000000001)
        );
        X = VoxelTransform.rotate90(Z);
    }

    public MetalBars(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(AXIS, class_2350.class_2351.field_11048).method_11657(OXIDATION, 0).method_11657(class_2741.field_12508, false));
    }

    public boolean method_9542(class_2680 state) {
        // Stages 0, 1 and 2 give true; once method_9514 has pushed oxidation to 3, this returns
        // false.
        return state.method_11654(OXIDATION) < 3;
    }

    // Oxidation advances one stage now and then, or rarely jumps straight to the last stage
    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // The jump branch is tried only when the first roll misses, so per call the step chance is
        // 1 in 100 and the jump chance is 99/100 × 1/500, about 0.2%.
        if (random.method_43048(100) == 0) {
            TorveNo.LOGGER.info("OXIDATION HAPPENED");
            world.method_8501(pos, state.method_11657(OXIDATION, MathUtil.min(state.method_11654(OXIDATION) + 1, 3)));
        }
        else if (random.method_43048(500) == 0) {
            TorveNo.LOGGER.info("UNLUCKY OXIDATION HAPPENED");
            world.method_8501(pos, state.method_11657(OXIDATION, 3));
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set in the constructor and in placement must be added here, because
        // setting a property the state lacks throws.
        builder.method_11667(AXIS, OXIDATION, class_2741.field_12508);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 ctxPos = ctx.method_8037();
        class_3610 fluidState = ctx.method_8045().method_8316(ctxPos);
        class_2350 direction = ctx.method_8042();
        // AXIS holds only the axis of the placement direction, so opposite directions give the
        // same state. field_12508 is true only when the fluid at the spot is field_15910.
        return method_9564().method_11657(AXIS, direction.method_10166()).method_11657(class_2741.field_12508, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Axis values other than field_11048 and field_11051 fall to the default and also get X.
        return switch (state.method_11654(AXIS)) {
            case field_11048 -> X;
            case field_11051 -> Z;
            default -> X;
        };
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation works on directions, so the axis is turned into a direction, rotated and
        // reduced back to an axis: a quarter turn swaps field_11048 and field_11051, and a half
        // turn leaves the axis as it is.
        return state.method_11657(AXIS, rotation.method_10503(state.method_11654(AXIS).method_64922()).method_10166());
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring only reverses a direction along its own line, so the axis comes out the same.
        return state.method_11657(AXIS, mirror.method_10343(state.method_11654(AXIS).method_64922()).method_10166());
    }
}
