/*
 * Defines a wall-mounted support block that can hold water, has one of four horizontal facings,
 * and uses an outline shape that turns with that facing. Placement sets the facing and the water
 * flag; rotate and mirror update the facing; each neighbour update keeps a waterlogged block's
 * water ticking. One hand-made shape is built in the static initializer, and its three rotations
 * are stored in SHAPES, which the outline lookup indexes by facing.
 */
package com.torveno.blocks.stone.castle;

import com.torveno.blocks.VoxelTransform;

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

/**
 * The waterlogging interface works together with the boolean state property registered in the
 * builder below.
 */
public class WallSupport extends class_2248 implements class_3737 {

    /**
     * Assigned once in the static initializer: index 0 is the unrotated shape, and 1, 2 and 3 are
     * rotated by 270, 180 and 90 degrees.
     */
    private static final class_265[] SHAPES;
    private static final class_2754<class_2350> FACING = class_2741.field_12481;

    /**
     * The default state has the NORTH-case facing and no water; the placement method below
     * replaces both values.
     */
    public WallSupport(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(class_2741.field_12508, false));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // When the water flag is set, the block reports still water, which makes the block look
        // and behave as submerged.
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state,
                                  class_4538 world,
                                  class_10225 tickView,
                                  class_2338 pos,
                                  class_2350 direction,
                                  class_2338 neighborPos,
                                  class_2680 neighborState,
                                  class_5819 random) {
        if (state.method_11654(class_2741.field_12508)) {
            // Schedules a water tick at this position on each neighbour change, so water around a
            // waterlogged support keeps flowing.
            tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation only turns the facing; the shape follows because the outline lookup reads the
        // facing each time.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is turned into a rotation, which is then applied to the whole state, so the
        // facing changes the same way as in the rotate method.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here, or the default state and placement method could
        // not set them.
        builder.method_11667(FACING, class_2741.field_12508);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The water flag comes from the fluid already at the placement position, so placing the
        // block into water makes it waterlogged at once.
        boolean isWater = ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910;
        class_2350 inputDirection = ctx.method_8038();

        // Placed on a floor or ceiling: face the way the player looks; on a wall: face away from it
        if (inputDirection.method_10166().method_10178())
            return this.method_9564().method_11657(FACING, ctx.method_8042()).method_11657(class_2741.field_12508, isWater);
        else
            return this.method_9564().method_11657(FACING, inputDirection.method_10153()).method_11657(class_2741.field_12508, isWater);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The NORTH-case facing uses the 180-degree copy, and any facing without a named case,
        // including south, uses the unrotated shape at index 0.
        return switch ( state.method_11654(FACING)) {
            case field_11043 -> SHAPES[2];
            case field_11034 -> SHAPES[1];
            case field_11039 -> SHAPES[3];
            default -> SHAPES[0];
        };
    }

    static {
        // The unrotated shape lies against the high-z side of the block. It is an upper arm 0.375
        // wide (x from 0.3125 to 0.6875) and half a block deep, from height 0.375 to the top.
        // Below it is a thinner post 0.25 wide, running from the floor to 0.375 along the back
        // 0.375 of the block.
        class_265 shape = class_259.method_1084(
                class_259.method_1081(0.3125, 0.375, 0.5, 0.6875, 1.0, 1.0),
                class_259.method_1081(0.375, 0.0, 0.625, 0.625, 0.375, 1.0)
        );
        // The order of this array must match the indexes used by the outline switch above.
        SHAPES = new class_265[] {
                shape,
                VoxelTransform.rotate270(shape),
                VoxelTransform.rotate180(shape),
                VoxelTransform.rotate90(shape)
        };
    }
}
