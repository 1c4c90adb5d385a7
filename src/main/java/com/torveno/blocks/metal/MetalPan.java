/*
 * Defines a pan block whose state holds a facing, an oxidation stage the code caps at 3, and the
 * field_12508 flag. Placement copies the context direction into the facing and sets the flag from
 * the fluid at the spot. method_9514 raises oxidation one step or jumps it to 3, and method_9542
 * is true only below 3. The outline comes from a four-entry table indexed by the facing's
 * method_10161 value.
 */
package com.torveno.blocks.metal;

import com.zennolor.math.MathUtil;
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
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class MetalPan extends class_2248 {
    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2758 OXIDATION = ModProperties.OXIDATION;
    private static final class_265[] SHAPE;

    static {
        SHAPE = new class_265[4];
        // SHAPE[0] is a flat square base with four rim walls and a handle. The handle is a short
        // block past the rim from z 0.0625 to 0.1875, plus a thinner bar reaching to z = -0.4375,
        // outside the block's own cell. The other three entries are rotate90, rotate180 and
        // rotate270 of it.
        SHAPE[0] = class_259.method_17786(
                class_259.method_1081(0.25, 0.0, 0.25, 0.75, 0.0625, 0.75),
                class_259.method_1081(0.25, 0.03125, 0.75, 0.75, 0.15625, 0.8125),
                class_259.method_1081(0.25, 0.03125, 0.1875, 0.75, 0.15625, 0.25),
                class_259.method_1081(0.75, 0.03125, 0.1875, 0.8125, 0.15625, 0.8125),
                class_259.method_1081(0.1875, 0.03125, 0.1875, 0.25, 0.15625, 0.8125),
                class_259.method_1081(0.4375, 0.03125, 0.0625, 0.5625, 0.15625, 0.1875),
                class_259.method_1081(0.45625, 0.05, -0.4375, 0.54375, 0.1375, 0.0625)
        );
        SHAPE[1] = VoxelTransform.rotate90(SHAPE[0]);
        SHAPE[2] = VoxelTransform.rotate180(SHAPE[0]);
        SHAPE[3] = VoxelTransform.rotate270(SHAPE[0]);
    }

    public MetalPan(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(OXIDATION, 0).method_11657(class_2741.field_12508, false));
    }

    public boolean method_9542(class_2680 state) {
        return state.method_11654(OXIDATION) < 3;
    }

    // Oxidation advances one stage now and then, or rarely jumps straight to the last stage
    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // A step has a 1 in 10 chance per call; the jump is tried only after that roll misses,
        // giving 9/10 × 1/100, or 0.9%, per call.
        if (random.method_43048(10) == 0) {
            world.method_8501(pos, state.method_11657(OXIDATION, MathUtil.min(state.method_11654(OXIDATION) + 1, 3)));
        }
        else if (random.method_43048(100) == 0) {
            world.method_8501(pos, state.method_11657(OXIDATION, 3));
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be registered here for the constructor and placement to set
        // them without throwing.
        builder.method_11667(FACING, OXIDATION, class_2741.field_12508);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 ctxPos = ctx.method_8037();
        class_3610 fluidState = ctx.method_8045().method_8316(ctxPos);
        class_2350 direction = ctx.method_8042();
        return method_9564().method_11657(FACING, direction).method_11657(class_2741.field_12508, fluidState.method_15772() == class_3612.field_15910);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // method_10161 must give 0 to 3 for every facing the state holds; any other value, such as
        // a negative one, throws ArrayIndexOutOfBoundsException.
        int key = state.method_11654(FACING).method_10161();
        return SHAPE[key];
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation and mirroring act on the facing directly, so the next method_9530 call picks
        // the turned shape.
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }
}
