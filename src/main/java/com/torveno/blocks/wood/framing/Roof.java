/*
 * Defines a sloped roof block whose state holds a paint value, a facing and the boolean
 * class_2741.field_12508. Placement takes the facing from the placement context. It sets
 * field_12508 when the fluid at the target cell is class_3612.field_15910. Rotation and mirroring
 * change only the facing. The outline shape is picked by facing from four shapes built once in the
 * static block, three of them turns of SOUTH. While field_12508 is set, the block reports a still
 * field_15910 fluid state and queues a fluid tick on each neighbor update. getTint colours tint
 * layer 0 with the paint.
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
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

public class Roof extends class_2248 implements class_3737, ITintedBlock{
    /**
     * Outline shapes for each facing. All four are filled in the static block when the class
     * loads, before method_9530 can read them.
     */
    private static final class_265 SOUTH;
    private static final class_265 EAST;
    private static final class_265 NORTH;
    private static final class_265 WEST;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
    private static final class_2754<class_2350> FACING = class_2741.field_12481;

    public Roof(class_4970.class_2251 settings) {
        super(settings);
        // Every property set here must also be registered in method_9515, because method_11657
        // fails for a property the state does not have.
        this.method_9590(this.method_9564().method_11657(PAINT, LinSeedPaintable.NONE).method_11657(FACING, class_2350.field_11043).method_11657(class_2741.field_12508, false));
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror acts on the facing alone, so paint and field_12508 carry over unchanged.
        return state.method_11657(FACING, mirror.method_10343(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 blockPos = context.method_8037();
        class_3610 fluidState = context.method_8045().method_8316(blockPos);
        class_2350 direction = context.method_8042();
        // Worked case: placing into a cell that holds class_3612.field_15910 gives field_12508
        // true, and placing into a cell without it gives false. Paint starts at the default
        // LinSeedPaintable.NONE.
        return this.method_9564().method_11657(FACING, direction).method_11657(class_2741.field_12508, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Queuing a field_15910 tick lets the held fluid react to the neighbor change. The state
        // is returned as is, so no property here depends on neighbors.
        if (state.method_11654(class_2741.field_12508)) {
            tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
        }

        return state;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // The false argument to method_15729 requests the non-falling form of field_15910. Without
        // field_12508 the parent's fluid state is used.
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // These three must match the properties that the constructor and method_9605 set.
        builder.method_11667(PAINT, FACING, class_2741.field_12508);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Any facing value other than the three listed cases, field_11043 included, gets NORTH.
        switch (state.method_11654(FACING)) {
            case field_11035:
                return SOUTH;
            case field_11039:
                return WEST;
            case field_11034:
                return EAST;
            case field_11043:
            default:
                return NORTH;
        }
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        int rgb = state.method_11654(PAINT).getRGB();

        // Only tint layer 0 takes the paint colour. Any other index returns -1, so index 1 gives
        // -1.
        if (tintIndex == 0) {
            return rgb;
        } else {
            return -1;
        }
    }

    static {
        // Sizes are in sixteenths of a block. Each one-pixel layer starts one pixel further along
        // z than the layer below it: y 7..8 covers z 7..16 and y 8..9 covers z 8..17, so the boxes
        // form a 45-degree slope. The layers reach down to y -4 and out to z 20 and taper to 2
        // pixels at the ends, so the shape extends outside its own cell.
        SOUTH = class_259.method_17786(
            method_9541(0, 0, 0D, 16D, 1D, 9D),
            method_9541(0, -1, 0D, 16D, 0D, 8D),
            method_9541(0, -2, 1D, 16D, -1D, 7D),
            method_9541(0, -3D, 2D, 16D, -2, 6D),
            method_9541(0, 15D, 15D, 16D, 16, 17D),
            method_9541(0, -4D, 3D, 16D, -3, 5D),
            method_9541(0, 13D, 13D, 16D, 14, 19D),
            method_9541(0, 9D, 9D, 16D, 10, 18D),
            method_9541(0, 11D, 11D, 16D, 12, 20D),
            method_9541(0, 7D, 7D, 16D, 8, 16D),
            method_9541(0, 5D, 5D, 16D, 6, 14D),
            method_9541(0, 3D, 3D, 16D, 4, 12D),
            method_9541(0, 1D, 1D, 16D, 2, 10D),
            method_9541(0, 2D, 2D, 16D, 3, 11D),
            method_9541(0, 4D, 4D, 16D, 5, 13D),
            method_9541(0, 6D, 6D, 16D, 7, 15D),
            method_9541(0, 10D, 10D, 16D, 11, 19D),
            method_9541(0, 8D, 8D, 16D, 9, 17D),
            method_9541(0, 12D, 12D, 16D, 13, 20D),
            method_9541(0, 14D, 14D, 16D, 15, 18D)
        );
        // The other facings are derived from SOUTH, so editing SOUTH's boxes reshapes all four.
        NORTH = VoxelTransform.rotate180(SOUTH);
        EAST = VoxelTransform.rotate270(SOUTH);
        WEST = VoxelTransform.rotate90(SOUTH);
    }
}
