/*
 * Defines a block whose state holds a facing, an oxidation level and a boolean flag set from the
 * fluid at its placement position. Placement takes the facing from the context, the outline shape
 * is chosen by facing from four precomputed shapes, and random ticks raise oxidation until it
 * reaches 3, after which ticking stops.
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

public class MetalWallAnchor extends class_2248 {
    private static final class_265 NORTH;
    private static final class_265 SOUTH;
    private static final class_265 EAST;
    private static final class_265 WEST;
    private static final class_2758 OXIDATION;
    private static final class_2754<class_2350> FACING;
    
    public MetalWallAnchor(class_4970.class_2251 settings) {
        super(settings);
        // Default state is facing field_11043 (the NORTH shape), oxidation 0 and the flag false.
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043).method_11657(OXIDATION, 0).method_11657(class_2741.field_12508, false));
    }

    // Random ticks only while not fully oxidized
    public boolean method_9542(class_2680 state) {
        return state.method_11654(OXIDATION) < 3;
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Each tick has a 1 in 10 chance to raise oxidation by one, capped at 3 (2 becomes 3, 3
        // stays 3). Otherwise a further 1 in 100 roll jumps straight to 3, so about 0.9% of ticks
        // fully oxidize.
        if (random.method_43048(10) == 0) {
            TorveNo.LOGGER.info("OXIDATION HAPPENED");
            world.method_8501(pos, state.method_11657(OXIDATION, MathUtil.min(state.method_11654(OXIDATION) + 1, 3)));
        } else if (random.method_43048(100) == 0) {
            TorveNo.LOGGER.info("UNLUCKY OXIDATION HAPPENED");
            world.method_8501(pos, state.method_11657(OXIDATION, 3));
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set in the constructor and in placement must be registered here for those
        // state updates to work.
        builder.method_11667(FACING, OXIDATION, class_2741.field_12508);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 blockpos = context.method_8037();
        class_3610 fluidstate = context.method_8045().method_8316(blockpos);
        class_2350 direction = context.method_8042();
        // The flag is true only when the fluid at the placement position is
        // class_3612.field_15910.
        return this.method_9564().method_11657(FACING, direction).method_11657(class_2741.field_12508, fluidstate.method_15772() == class_3612.field_15910);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        switch (state.method_11654(FACING)) {
            case field_11043:
                return NORTH;
            case field_11035:
                return SOUTH;
            case field_11034:
                return EAST;
            case field_11039:
                return WEST;
        }
        // Fallback for any facing outside the four handled cases.
        return NORTH;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // class_2741.field_12481 is the same property as FACING, so rotating or mirroring changes
        // which outline shape is returned.
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }

    static {
        OXIDATION = ModProperties.OXIDATION;
        // Two boxes: a full-height post centred on x along the z=0 edge, and a thin crosspiece at
        // mid-height that reaches 1/16 outside the block.
        NORTH = class_259.method_1084(class_259.method_1081(0.4375D, 0.0D, 0.0D, 0.5625D, 1.0D, 0.0625D), class_259.method_1081(0.375D, 0.46875D, -0.0625D, 0.625D, 0.53125D, 0.125D));
        // NORTH must be built first because the other three shapes are derived from it.
        SOUTH = VoxelTransform.rotate180(NORTH);
        EAST = VoxelTransform.rotate90(NORTH);
        WEST = VoxelTransform.rotate270(NORTH);
        FACING = class_2741.field_12481;
    }
}
