/*
 * Tracks where a block sits in a vertical column of copies of itself, storing SINGLE, BOTTOM,
 * MIDDLE or TOP in ModProperties.VERTICAL_CONNECTED next to the field_12508 flag. Placement and
 * neighbor updates along the axis that passes method_10178 both call getPartProperty, which looks
 * only at the blocks directly below and above. There is no facing property, so any copy of this
 * exact block stacked on another one joins the column.
 */
package com.torveno.blocks.abstracts;

import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.connecting.VerticalConnected;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

public abstract class VerticalConnectingBlock extends class_2248 implements class_3737 {
    public VerticalConnectingBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state is SINGLE with field_12508 false.
        this.method_9590(this.method_9564().method_11657(ModProperties.VERTICAL_CONNECTED, VerticalConnected.SINGLE).method_11657(class_2741.field_12508, false));
    }

    public boolean isConnectingBlock(class_2680 state) {
        // The match is on this exact block instance, so a different block of the same subclass
        // never joins the column.
        return state.method_26204() == this;
    }

    // A connecting block below makes this the top part, one above makes it the bottom part
    public VerticalConnected getPartProperty(class_4538 worldIn, class_2338 blockpos) {
        // For example, a copy below and none above gives TOP, copies both below and above give
        // MIDDLE, and no copies give SINGLE.
        boolean top, bot;

        class_2680 stateBelow = worldIn.method_8320(blockpos.method_10074());
        top = this.isConnectingBlock(stateBelow);

        class_2680 stateAbove = worldIn.method_8320(blockpos.method_10084());
        bot = this.isConnectingBlock(stateAbove);

        if (top && bot) {
            return VerticalConnected.MIDDLE;
        } else if (top) {
            return VerticalConnected.TOP;
        } else if (bot) {
            return VerticalConnected.BOTTOM;
        } else {
            return VerticalConnected.SINGLE;
        }
    }

    @Override
    public class_2680 method_9605(class_1750 context) {

        class_2338 blockpos = context.method_8037();
        class_3610 fluidstate = context.method_8045().method_8316(blockpos);
        // field_12508 is true only when the fluid at the spot is class_3612.field_15910. No facing
        // is set, because method_9515 registers none.
        class_2680 blockstate = this.method_9564().method_11657(class_2741.field_12508, fluidstate.method_15772() == class_3612.field_15910);
        return blockstate.method_11657(ModProperties.VERTICAL_CONNECTED, this.getPartProperty(context.method_8045(), blockpos));
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // While field_12508 is set, each neighbor update schedules a class_3612.field_15910 tick
        // at pos.
        if (state.method_11654(class_2741.field_12508)) {
            tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
        }

        class_2350.class_2351 axis = direction.method_10166();

        // Only updates whose direction axis passes method_10178 recompute VERTICAL_CONNECTED.
        // Updates from other directions go to the inherited handling.
        return axis.method_10178()
                ? state.method_11657(ModProperties.VERTICAL_CONNECTED, getPartProperty(world, pos))
                : super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A state with field_12508 reports class_3612.field_15910.method_15729(false), and
        // otherwise the inherited fluid state.
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers only VERTICAL_CONNECTED and field_12508, which are the two properties this
        // class sets or reads.
        builder.method_11667(ModProperties.VERTICAL_CONNECTED, class_2741.field_12508);
    }
}
