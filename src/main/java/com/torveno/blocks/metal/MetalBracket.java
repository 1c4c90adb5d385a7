/*
 * Defines a bracket block whose state holds a facing, an oxidation stage the code caps at 3, and
 * the field_12508 flag. Placement turns the block opposite to the context direction and sets the
 * flag from the fluid at the spot. method_9514 raises oxidation one step or jumps it to 3, and
 * method_9542 is true only below 3. The outline is picked by facing from four shapes: NORTH is
 * built once, and the other three are rotations of it.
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
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class MetalBracket extends class_2248 {
    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2758 OXIDATION = ModProperties.OXIDATION;
    private static final class_265 NORTH;
    private static final class_265 SOUTH;
    private static final class_265 EAST;
    private static final class_265 WEST;

    static {
        // NORTH joins an upright strip against the z = 1 face with an arm along its top that
        // reaches in to z = 0.375.
        NORTH = class_259.method_1084(
                class_259.method_1081(0.4375, 0.0, 0.9375, 0.5625, 1.0, 1.0),
                class_259.method_1081(0.4375, 0.9375, 0.375, 0.5625, 1.0, 0.9375)
        );
        SOUTH = VoxelTransform.rotate180(NORTH);
        EAST = VoxelTransform.rotate90(NORTH);
        WEST = VoxelTransform.rotate270(NORTH);
    }

    public MetalBracket(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(OXIDATION, 0).method_11657(class_2741.field_12508, false));
    }

    public boolean method_9542(class_2680 state) {
        return state.method_11654(OXIDATION) < 3;
    }

    // Oxidation advances one stage now and then, or rarely jumps straight to the last stage
    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // A step has a 1 in 10 chance per call; the jump is tried only after a miss, so its chance
        // is 9/10 × 1/100, or 0.9%.
        if (random.method_43048(10) == 0) {
            TorveNo.LOGGER.info("OXIDATION HAPPENED");
            world.method_8501(pos, state.method_11657(OXIDATION, MathUtil.min(state.method_11654(OXIDATION) + 1, 3)));
        }
        else if (random.method_43048(100) == 0) {
            TorveNo.LOGGER.info("UNLUCKY OXIDATION HAPPENED");
            world.method_8501(pos, state.method_11657(OXIDATION, 3));
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be registered here, or setting them in the constructor and in
        // placement would throw.
        builder.method_11667(FACING, OXIDATION, class_2741.field_12508);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 ctxPos = ctx.method_8037();
        class_3610 fluidState = ctx.method_8045().method_8316(ctxPos);
        // Reversed with method_10153, so the facing, and with it the outline chosen in
        // method_9530, is opposite to the context direction.
        class_2350 direction = ctx.method_8042().method_10153();
        return method_9564().method_11657(FACING, direction).method_11657(class_2741.field_12508, fluidState.method_15772() == class_3612.field_15910);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            // field_11043 and any facing without its own case share the NORTH shape.
            default -> NORTH;
            case field_11035 -> SOUTH;
            case field_11034 -> EAST;
            case field_11039 -> WEST;
        };
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation and mirroring act on the facing directly, and method_9530 reads the facing, so
        // the outline turns with the block.
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }
}
