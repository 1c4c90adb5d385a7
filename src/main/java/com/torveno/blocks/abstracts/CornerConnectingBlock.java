/*
 * Works out a corner shape for a block from neighboring blocks that subclasses accept through
 * canConnectToBlock, and stores it in SHAPE next to FACING and the field_12508 flag. On placement,
 * method_9605 sets FACING from the placement context and sets field_12508 from the fluid at that
 * spot, then asks getPartProperty for SHAPE. A neighbor update from a direction whose axis passes
 * method_10179 runs the same shape calculation again. Rotation turns only FACING, while mirroring
 * turns the state by field_11464 and swaps some corner shapes along the affected axis.
 */
package com.torveno.blocks.abstracts;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2778;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

public abstract class CornerConnectingBlock extends class_2248 implements class_3737 {

    private static final class_2754<class_2778> SHAPE = class_2741.field_12503;
    private static final class_2754<class_2350> FACING = class_2741.field_12481;

    public CornerConnectingBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state is SHAPE field_12710, FACING field_11043 and field_12508 false; these
        // calls depend on all three being registered in method_9515.
        this.method_9590(this.method_9564()
                        .method_11657(SHAPE, class_2778.field_12710)
                        .method_11657(FACING, class_2350.field_11043)
                        .method_11657(class_2741.field_12508, false)
        );
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING turns and SHAPE is kept, because getPartProperty defines each corner
        // relative to FACING.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        class_2350 direction = state.method_11654(FACING);
        class_2778 stairShape = state.method_11654(SHAPE);
        switch (mirror) {
            case field_11300:
                // Under field_11300 only states facing along axis field_11051 change: they turn by
                // field_11464, field_12712 and field_12713 swap, field_12708 and field_12709 swap,
                // and field_12710 only turns.
                if (direction.method_10166() == class_2350.class_2351.field_11051) {
                    switch (stairShape) {
                        case field_12712:
                            return state.method_26186(class_2470.field_11464).method_11657(SHAPE, class_2778.field_12713);
                        case field_12713:
                            return state.method_26186(class_2470.field_11464).method_11657(SHAPE, class_2778.field_12712);
                        case field_12708:
                            return state.method_26186(class_2470.field_11464).method_11657(SHAPE, class_2778.field_12709);
                        case field_12709:
                            return state.method_26186(class_2470.field_11464).method_11657(SHAPE, class_2778.field_12708);
                        default:
                            return state.method_26186(class_2470.field_11464);
                    }
                }
                // Under field_11300, states facing along any other axis go to the inherited
                // mirror.
                break;
            case field_11301:
                // Under field_11301 the axis is field_11048, and here field_12712 and field_12713
                // keep their value while the field_12708/field_12709 pair still swaps.
                if (direction.method_10166() == class_2350.class_2351.field_11048) {
                    switch (stairShape) {
                        case field_12712:
                            return state.method_26186(class_2470.field_11464).method_11657(SHAPE, class_2778.field_12712);
                        case field_12713:
                            return state.method_26186(class_2470.field_11464).method_11657(SHAPE, class_2778.field_12713);
                        case field_12708:
                            return state.method_26186(class_2470.field_11464).method_11657(SHAPE, class_2778.field_12709);
                        case field_12709:
                            return state.method_26186(class_2470.field_11464).method_11657(SHAPE, class_2778.field_12708);
                        case field_12710:
                            return state.method_26186(class_2470.field_11464);
                    }
                }
        }
        // Every combination not returned above uses the inherited handling.
        return super.method_9569(state, mirror);
    }

    /**
     * Reads only the world around pos and FACING from the given state, so method_9605 can call it
     * with a state that is not placed yet. For example, if FACING is field_11043 and the block
     * ahead faces direction.method_10160(), the result is field_12708, and any other facing across
     * the axis gives field_12709.
     */
    public class_2778 getPartProperty(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 direction = state.method_11654(FACING);
        class_2680 ahead = world.method_8320(pos.method_10093(direction));
        if (canConnectToBlock(ahead)) {
            class_2350 aheadFacing = ahead.method_11654(FACING);
            // A corner forms only when the neighbor faces across this block's axis and the block
            // beside us, opposite the neighbor's facing, is not a connectable block with our own
            // FACING.
            if (aheadFacing.method_10166() != state.method_11654(FACING).method_10166() && isDifferentOrientation(state, world, pos, aheadFacing.method_10153())) {
                if (aheadFacing == direction.method_10160()) {
                    return class_2778.field_12708;
                }

                return class_2778.field_12709;
            }
        }

        // The block behind is checked only when no corner formed ahead. Its guard looks toward the
        // side the behind block faces, not the opposite side.
        class_2680 behind = world.method_8320(pos.method_10093(direction.method_10153()));
        if (canConnectToBlock(behind)) {
            class_2350 behindFacing = behind.method_11654(FACING);
            if (behindFacing.method_10166() != state.method_11654(FACING).method_10166() && isDifferentOrientation(state, world, pos, behindFacing)) {
                if (behindFacing == direction.method_10160()) {
                    return class_2778.field_12712;
                }

                return class_2778.field_12713;
            }
        }

        // When neither side forms a corner the result is field_12710.
        return class_2778.field_12710;
    }

    /**
     * Any state this accepts must carry FACING, because callers read it right away without
     * checking.
     */
    protected abstract boolean canConnectToBlock(class_2680 state);

    private boolean isDifferentOrientation(class_2680 state, class_4538 world, class_2338 pos, class_2350 direction) {
        // True when the neighbor in direction is not connectable, or is connectable but has a
        // FACING different from state's.
        class_2680 neighbor = world.method_8320(pos.method_10093(direction));
        return !canConnectToBlock(neighbor) || neighbor.method_11654(FACING) != state.method_11654(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
        // field_12508 is true only when the fluid at the spot is class_3612.field_15910. SHAPE is
        // set last because getPartProperty reads FACING from this partly built state.
        class_2680 blockState = this.method_9564().method_11657(FACING, ctx.method_8042()).method_11657(class_2741.field_12508, fluidState.method_15772() == class_3612.field_15910);
        return blockState.method_11657(SHAPE, this.getPartProperty(blockState, ctx.method_8045(), blockPos));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // While field_12508 is set, each neighbor update schedules a class_3612.field_15910 tick
        // at pos through tickView.
        if (state.method_11654(class_2741.field_12508)) {
            tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
        }

        // Updates whose direction axis fails method_10179 do not recompute SHAPE here and go to
        // the inherited handling instead.
        return direction.method_10166().method_10179() ? state.method_11657(SHAPE, this.getPartProperty(state, world, pos)) : super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A state with field_12508 reports class_3612.field_15910.method_15729(false), and
        // otherwise the inherited fluid state.
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers the three properties that the constructor and every method above set or read.
        builder.method_11667(SHAPE, FACING, class_2741.field_12508);
    }
}
