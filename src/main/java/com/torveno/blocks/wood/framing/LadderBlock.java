/*
 * Implements a paintable ladder block that can hold water, shaped as two rails and four rungs
 * along one side of the cell. Placement sets FACING to the opposite of the context direction and
 * sets WATERLOGGED from the fluid at the spot. method_9545 then reports water while WATERLOGGED is
 * set, and method_9530 picks one of four precomputed shapes by FACING.
 */
package com.torveno.blocks.wood.framing;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

public class LadderBlock extends class_2248 implements class_3737, ITintedBlock
{
    // Two rails with four rungs
    private static final class_265 NORTH = class_259.method_17786(
            class_259.method_1081(0.0, 0.0, 0.75, 0.1875, 1.0, 1.0),
            class_259.method_1081(0.8125, 0.0, 0.75, 1.0, 1.0, 1.0),
            class_259.method_1081(0.1875, 0.125, 0.8125, 0.8125, 0.25, 0.9375),
            class_259.method_1081(0.1875, 0.875, 0.8125, 0.8125, 1.0, 0.9375),
            class_259.method_1081(0.1875, 0.625, 0.8125, 0.8125, 0.75, 0.9375),
            class_259.method_1081(0.1875, 0.375, 0.8125, 0.8125, 0.5, 0.9375)
    );

    /**
     * NORTH lies in the band from z 0.75 to 1.0: rails 0.1875 wide at each x edge, and rungs 0.125
     * tall at y 0.125, 0.375, 0.625 and 0.875, inset to z 0.8125–0.9375 between the rails.
     */
    private static final class_265 SOUTH = VoxelTransform.rotate180(NORTH);

    /**
     * EAST is NORTH turned by 90 and WEST by 270; method_9530 relies on these names matching the
     * FACING values.
     */
    private static final class_265 EAST = VoxelTransform.rotate90(NORTH);

    private static final class_265 WEST = VoxelTransform.rotate270(NORTH);

    private static final class_2754<class_2350> FACING = class_2741.field_12481;

    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    public LadderBlock(class_4970.class_2251 settings)
    {
        // The given settings are changed before use: method_51370, sound group
        // class_2498.field_11532 and method_22488 apply to every ladder.
        super(settings.method_51370().method_9626(class_2498.field_11532).method_22488());
        // Default: unpainted, facing field_11043 (the NORTH shape), not waterlogged.
        this.method_9590(this.method_9564().method_11657(PAINT,LinSeedPaintable.NONE).method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // WATERLOGGED must be registered for placement to set it and for method_9545 to read it.
        builder.method_11667(PAINT,FACING, WATERLOGGED);
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 blockpos = context.method_8037();
        class_3610 fluidstate = context.method_8045().method_8316(blockpos);
        // Uses the opposite of method_8042, unlike ColoredRoof, so the stored FACING is reversed
        // from the context direction; PAINT stays NONE.
        class_2350 direction = context.method_8042().method_10153();
        return this.method_9564().method_11657(FACING, direction).method_11657(WATERLOGGED, fluidstate.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // While WATERLOGGED is set, returns field_15910's method_15729(false); otherwise the
        // superclass decides.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // Any FACING value other than the four listed falls back to NORTH.
        return switch(state.method_11654(FACING))
        {
            case field_11043 -> NORTH;
            case field_11035 -> SOUTH;
            case field_11034 -> EAST;
            case field_11039 -> WEST;
            default -> NORTH;
        };
    }
}
