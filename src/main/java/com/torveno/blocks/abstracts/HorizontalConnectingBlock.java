/*
 * Works out where a block sits in a side-by-side row of copies of itself and stores it in SHAPE as
 * SINGLE, LEFT, RIGHT or MIDDLE, next to FACING and the field_12508 flag. On placement, FACING is
 * taken from the context and getPartProperty fills SHAPE. Every neighbor update, from any
 * direction, runs getPartProperty again with the stored FACING. A neighbor joins only when it is
 * this same block instance with the same FACING as the state stored in the world at the position
 * being checked.
 */
package com.torveno.blocks.abstracts;

import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.connecting.HorizontalConnected;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

public abstract class HorizontalConnectingBlock extends class_2248 implements class_3737 {

    /**
     * SHAPE holds this block's place in the row, and FACING decides which sides count as left and
     * right.
     */
    private static final class_2754<HorizontalConnected> SHAPE = ModProperties.HORIZONTAL_CONNECTED;
    private static final class_2754<class_2350> FACING = class_2741.field_12481;

    public HorizontalConnectingBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state is SINGLE, FACING field_11043 and field_12508 false.
        this.method_9590(this.method_9564()
                .method_11657(SHAPE, HorizontalConnected.SINGLE)
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(class_2741.field_12508, false)
        );
    }

    public boolean isConnectingBlock(class_2680 state) {
        // The match is on this exact block instance, so a different block of the same subclass
        // never joins the row.
        return state.method_26204() == this;
    }

    public boolean isValidFacing(class_2680 currentState, class_2680 validState) {
        // Short-circuit order matters: FACING is read only after both states are confirmed to be
        // this block, which keeps it from being read on a state without that property.
        if (this.isConnectingBlock(currentState) && this.isConnectingBlock(validState) && currentState.method_11654(FACING) == validState.method_11654(FACING)) {
            return true;
        }

        return false;
    }



    /**
     * Left is the neighbor at direction.method_10170() and right is the one at
     * direction.method_10160(). For example, matching blocks on both sides give MIDDLE, and a
     * match only on the method_10170() side gives LEFT.
     */
    public HorizontalConnected getPartProperty(class_4538 worldIn, class_2338 blockpos, class_2350 direction) {
        // The comparison uses the state already stored in the world at blockpos, not any state the
        // caller is building.
        class_2680 state = worldIn.method_8320(blockpos);
        boolean left, right;

        class_2680 stateLeft = worldIn.method_8320(blockpos.method_10093(direction.method_10170()));
        left = this.isConnectingBlock(stateLeft) && this.isValidFacing(state, stateLeft);

        class_2680 stateRight = worldIn.method_8320(blockpos.method_10093(direction.method_10160()));
        right = this.isConnectingBlock(stateRight) && this.isValidFacing(state, stateRight);

        if (left && right) {
            return HorizontalConnected.MIDDLE;
        } else if (left) {
            return HorizontalConnected.LEFT;
        } else if (right) {
            return HorizontalConnected.RIGHT;
        } else {
            return HorizontalConnected.SINGLE;
        }
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 blockpos = context.method_8037();
        class_3610 fluidstate = context.method_8045().method_8316(blockpos);
        class_2350 direction = context.method_8042();
        // field_12508 is true only when the fluid at the spot is class_3612.field_15910.
        class_2680 blockstate = this.method_9564().method_11657(FACING, direction).method_11657(class_2741.field_12508, fluidstate.method_15772() == class_3612.field_15910);
        return blockstate.method_11657(SHAPE, this.getPartProperty(context.method_8045(), blockpos, direction));    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(class_2741.field_12508)) {
            // While field_12508 is set, each neighbor update schedules a class_3612.field_15910
            // tick at pos.
            tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
        }

        // Updates from any direction, vertical ones included, recompute SHAPE using the FACING
        // already stored in state.
        return state.method_11657(SHAPE, getPartProperty(world, pos, state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A state with field_12508 reports class_3612.field_15910.method_15729(false), and
        // otherwise the inherited fluid state.
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers SHAPE, FACING and field_12508, which are the properties the constructor and
        // the methods above set or read.
        builder.method_11667(SHAPE, FACING, class_2741.field_12508);
    }
}
