/*
 * Defines a window cover block whose state holds a facing, paint, a VARIATIONS value and
 * field_12508. Placement sets the facing from the placement context and field_12508 from the fluid
 * at the target cell, leaving VARIATIONS at 1 and paint at NONE. The outline comes from a
 * four-entry SHAPES array indexed by facing, built once from one frame and three turns of it.
 * While field_12508 is set, the block reports a still field_15910 fluid and queues a fluid tick on
 * each neighbor update before deferring to the parent's update.
 */
package com.torveno.blocks.wood.framing;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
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
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

public class WindowCover extends class_2248 implements class_3737, ITintedBlock{
    /**
     * method_9530 indexes this array by facing, following the layout set in the static block.
     */
    private static final class_265[] SHAPES;

    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
    /**
     * Defaults to 1, and no method in this class changes it.
     */
    private static final class_2758 VARIATIONS = ModProperties.VARIATIONS_4;

    public WindowCover(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564()
        .method_11657(VARIATIONS, 1)
        .method_11657(PAINT, LinSeedPaintable.NONE)
        .method_11657(FACING, class_2350.field_11043)
        .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring goes through method_26186 with the mirror's rotation for the facing, so it
        // ends in method_9598 and changes only FACING.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(class_2741.field_12508)) {
            tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
        }
        // Unlike Roof, the returned state comes from the parent, after the fluid tick is queued.
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // This list must cover every property the constructor sets, VARIATIONS included.
        builder.method_11667(VARIATIONS, PAINT, FACING, class_2741.field_12508);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        boolean waterlogged = fluidState.method_15772() == class_3612.field_15910;
        // Only FACING and field_12508 are set here. For example, placing into field_15910 gives
        // field_12508 true, VARIATIONS 1 and paint NONE.
        return this.method_9564()
            .method_11657(FACING, ctx.method_8042())
            .method_11657(class_2741.field_12508, waterlogged);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 blockgetter, class_2338 blockpos, class_3726 collisioncontext) {
        // Any value other than the three listed, field_11035 included, uses SHAPES[0].
        switch (state.method_11654(FACING)) {
            case field_11034:
                return SHAPES[1];
            case field_11039:
                return SHAPES[3];
            case field_11043:
                return SHAPES[2];
            case field_11035:
            default:
                return SHAPES[0];
        }
    }

    static{
        // Sizes are in sixteenths. The shape is a one-pixel frame 5 deep from z 0. Two 7-wide
        // panels, x 1..8 and x 8..15, fill its opening to depth 2, and a 2-wide strip at x 7..9
        // sits behind their join at z 2..3. Every box stays inside the cell.
        class_265 original = class_259.method_17786(
            method_9541(8D, 1D, 0D, 15D, 15D, 2D),
            method_9541(0D, 0D, 0D, 16D, 1D, 5D),
            method_9541(0D, 15D, 0D, 16D, 16D, 5D),
            method_9541(0D, 1D, 0D, 1D, 15D, 5D),
            method_9541(15D, 1D, 0D, 16D, 15D, 5D),
            method_9541(7D, 1D, 2D, 8D, 15D, 3D),
            method_9541(8D, 1D, 2D, 9D, 15D, 3D),
            method_9541(1D, 1D, 0D, 8D, 15D, 2D)
        );

        // This order must match the switch in method_9530. Index 1 is the 270 turn for east, 2
        // the 180 turn for north, and 3 the 90 turn for west.
        SHAPES = new class_265[] {
            original,
            VoxelTransform.rotate270(original),
            VoxelTransform.rotate180(original),
            VoxelTransform.rotate90(original)
        };
    }
}
