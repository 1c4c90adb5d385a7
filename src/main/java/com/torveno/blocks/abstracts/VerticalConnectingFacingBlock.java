/*
 * Abstract block that stores a field_12481 facing, a field_12508 flag and a
 * ModProperties.VERTICAL_CONNECTED part, and joins into columns with neighbours that are the same
 * block with the same facing. getPartProperty is the only place the part is derived. Placement
 * calls it while building the state, and neighbour updates call it again so a column relabels
 * itself as blocks join or leave. While field_12508 is set, the state reports
 * class_3612.field_15910 as its fluid and each neighbour update schedules a tick for that fluid.
 */
package com.torveno.blocks.abstracts;

import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.connecting.VerticalConnected;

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
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

public abstract class VerticalConnectingFacingBlock extends class_2248 implements class_3737 {
    public VerticalConnectingFacingBlock(class_4970.class_2251 settings) {
        super(settings);
    }
    
    /**
     * Compares the exact block instance, so two different subclasses, or two registered instances
     * of one subclass, never join even when their facings agree.
     */
    public boolean isConnectingBlock(class_2680 state) {
        return state.method_26204() == this;
    }

    /**
     * Both states must be this block and must share the field_12481 value, so a different block or
     * a turned block breaks the column at that point.
     */
    public boolean isValidFacing(class_2680 currentState, class_2680 validState) {
        return (isConnectingBlock(currentState)
                && isConnectingBlock(validState)
                && currentState.method_11654(class_2741.field_12481)
                == validState.method_11654(class_2741.field_12481));
    }

    /**
     * Reads the stored states at blockpos and directly above and below it. For example, in a
     * column of three equally faced blocks, the lowest sees a match only above and gets BOTTOM,
     * the middle sees both and gets MIDDLE, and the highest gets TOP.
     */
    public VerticalConnected getPartProperty(class_4538 worldIn, class_2338 blockpos) {
        class_2680 state = worldIn.method_8320(blockpos);
        class_2680 stateUp = worldIn.method_8320(blockpos.method_10084());
        class_2680 stateDown = worldIn.method_8320(blockpos.method_10074());

        // top: a matching block sits below; bot: a matching block sits above
        boolean top = isConnectingBlock(stateDown) && isValidFacing(state, stateDown);
        boolean bot = isConnectingBlock(stateUp) && isValidFacing(state, stateUp);

        // Comparing state with itself only checks that blockpos currently holds this block in the
        // world. If it does not, or if no neighbour matches, the result falls through to SINGLE.
        if (isValidFacing(state, state)) {
            if (top && bot) {
                return VerticalConnected.MIDDLE;
            } else if (top) {
                return VerticalConnected.TOP;
            } else if (bot) {
                return VerticalConnected.BOTTOM;
            }
        }

        return VerticalConnected.SINGLE;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 blockpos = context.method_8037();
        class_3610 fluidstate = context.method_8045().method_8316(blockpos);
        // Facing is taken from context.method_8042(), and field_12508 is true only when the fluid
        // already at blockpos is class_3612.field_15910.
        class_2680 blockstate = this.method_9564()
                .method_11657(class_2741.field_12481, context.method_8042())
                .method_11657(class_2741.field_12508, fluidstate.method_15772() == class_3612.field_15910);
        // The part is computed from what the world holds at blockpos at the time of this call, not
        // from the blockstate built just above.
        return blockstate.method_11657(ModProperties.VERTICAL_CONNECTED, getPartProperty(context.method_8045(), blockpos));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(class_2741.field_12508)) {
            tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
        }
        // Only updates whose direction passes the method_10166().method_10178() test recompute the
        // part, since getPartProperty only looks above and below. All other updates are passed to
        // super unchanged.
        return direction.method_10166().method_10178() ? state.method_11657(ModProperties.VERTICAL_CONNECTED, getPartProperty(world, pos)) : super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties are registered here so that method_11657 can set them on this
        // block's states.
        builder.method_11667(class_2741.field_12481, ModProperties.VERTICAL_CONNECTED, class_2741.field_12508);
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation){
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
        // The mirror is converted into a rotation of the stored facing with method_10345, and
        // method_26186 applies that rotation to the whole state.
        return state.method_26186(mirrorIn.method_10345(state.method_11654(class_2741.field_12481)));
    }
}
