/*
 * Defines a roof block that can face any of six directions. The four side facings reuse Roof's
 * stepped slope, and the two vertical facings, chosen by sneaking at placement, use a flat piece X
 * or its quarter turn Z. Besides paint, the state holds ModProperties.HORIZONTAL_CONNECTED.
 * getPartProperty derives it from the two side neighbors; it is set on placement and recomputed on
 * every neighbor update. The three fluid hooks overridden here refuse to fill or drain, and the
 * state has no field_12508 property.
 */
package com.torveno.blocks.wood.framing;

import com.zennolor.api.features.Colors;
import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.connecting.HorizontalConnected;
import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_10225;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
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
import net.minecraft.class_3611;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class SodRoof extends class_2248 implements class_3737, ITintedBlock{
    /**
     * Shapes for the four side facings, while X and Z serve field_11033 and field_11036. All six
     * are assigned in the static block.
     */
    private static final class_265 SOUTH;
    private static final class_265 EAST;
    private static final class_265 NORTH;
    private static final class_265 WEST;
    private static final class_265 X;
    private static final class_265 Z;
    /**
     * field_12525 admits all six directions, unlike Roof's field_12481. method_9605 produces the
     * up and down values when the player sneaks.
     */
    private static final class_2754<class_2350> FACING = class_2741.field_12525;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    public SodRoof(class_4970.class_2251 settings) {
        super(settings);
        // No field_12508 default is set because method_9515 registers no such property.
        this.method_9590(this.method_9564().method_11657(PAINT, LinSeedPaintable.NONE).method_11657(ModProperties.HORIZONTAL_CONNECTED, HorizontalConnected.SINGLE).method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        class_2350 face = state.method_11654(FACING);
        boolean quarterTurn = rotation == class_2470.field_11463 || rotation == class_2470.field_11465;
        // The UP and DOWN shapes are a quarter turn of each other, so a quarter turn swaps these
        // two facings. No turn or a half turn goes through the rotation, which keeps them.
        if(quarterTurn && face == class_2350.field_11036) return state.method_11657(FACING, class_2350.field_11033);
        if(quarterTurn && face == class_2350.field_11033) return state.method_11657(FACING, class_2350.field_11036);

        // Every rotation of the four side facings goes through this line; for example, a half turn
        // maps field_11043 to field_11035.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        // Placing a fluid into the block is refused, which fits a state with no field_12508 flag
        // to record it.
        return false;
    }

    @Override
    public boolean method_10310(class_1309 filler, class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        // Nor does it take any, so a water bucket is not emptied into it.
        return false;
    }

    @Override
    public class_1799 method_9700(class_1309 drainer, class_1936 world, class_2338 pos, class_2680 state) {
        // It holds no fluid, so an empty bucket drains nothing from it.
        return class_1799.field_8037;
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring runs through method_9598 as the matching rotation, which is no turn for UP and
        // DOWN, so they keep their axis.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    public boolean isConnectingBlock(class_2680 state)
    {
        // An instance of SodRoof or any subclass counts as a neighbor to join with; other blocks
        // do not.
        return state.method_26204() instanceof SodRoof;
    }

    public boolean isValidFacing(class_2680 currentState, class_2680 validState)
    {
        // Both states must be SodRoof and have the exact same FACING. A sloped piece beside a flat
        // piece, or two slopes facing opposite ways, stay separate.
        if (isConnectingBlock(currentState) && isConnectingBlock(validState))
        {
            if (currentState.method_11654(FACING) == validState.method_11654(FACING))
            {
                return true;
            }
        }
        return false;
    }

    public HorizontalConnected getPartProperty(class_4538 worldIn, class_2338 blockpos, class_2350 direction)
    {
        // Vertical facings have no horizontal sides, so map them onto a horizontal direction
        switch (direction)
        {
            case field_11033:
                direction = class_2350.field_11043;
                break;
            case field_11036:
                direction = class_2350.field_11039;
                break;
            default:
                break;
        }

        // The state is read back from the world at blockpos, so the result depends on what is
        // stored there at call time.
        class_2680 state = worldIn.method_8320(blockpos);
        // Left is the neighbor one step along the clockwise turn of the direction (method_10170),
        // and right is the one along the counter-clockwise turn (method_10160). For field_11036,
        // mapped above to field_11039, the sides checked are field_11039's two turns.
        class_2680 stateLeft = worldIn.method_8320(blockpos.method_10093(direction.method_10170()));
        class_2680 stateRight = worldIn.method_8320(blockpos.method_10093(direction.method_10160()));

        boolean left = isConnectingBlock(stateLeft) && isValidFacing(state, stateLeft);
        boolean right = isConnectingBlock(stateRight) && isValidFacing(state, stateRight);

        // Worked case: matching neighbors on both sides give MIDDLE. Only the clockwise side gives
        // LEFT, only the counter-clockwise side gives RIGHT, and neither gives SINGLE.
        if (left && right)
        {
            return HorizontalConnected.MIDDLE;
        }
        if (left)
        {
            return HorizontalConnected.LEFT;
        }
        if (right)
        {
            return HorizontalConnected.RIGHT;
        }
        return HorizontalConnected.SINGLE;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 blockpos = context.method_8037();
        class_2350 direction = context.method_8042();

        // Sneaking places the flat piece, facing up or down depending on the axis
        direction = context.method_8036().method_5715()
        ? (direction.method_10166() == class_2350.class_2351.field_11051 ? class_2350.field_11036 : class_2350.field_11033)
        : direction;
        class_2680 blockstate = this.method_9564().method_11657(FACING, direction);
        // The connection uses the facing just chosen, so a flat piece checks the sides given by
        // the vertical mapping in getPartProperty.
        return blockstate.method_11657(ModProperties.HORIZONTAL_CONNECTED, getPartProperty(context.method_8045(), blockpos, direction));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Runs on any neighbor update and recomputes the connection from scratch using the stored
        // FACING, whichever neighbor changed. Paint and facing pass through untouched, and no
        // fluid tick is queued.
        return state.method_11657(ModProperties.HORIZONTAL_CONNECTED, getPartProperty(world, pos, state.method_11654(FACING)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // These three must match every property set by the constructor, method_9605 and
        // method_9559.
        builder.method_11667(PAINT, ModProperties.HORIZONTAL_CONNECTED, FACING);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // field_11036 maps to Z. field_11033, and any value not listed, map to X.
        switch (state.method_11654(FACING)) {
            case field_11035:
                return SOUTH;
            case field_11039:
                return WEST;
            case field_11034:
                return EAST;
            case field_11043:
                return NORTH;
            case field_11036:
                return Z;
            case field_11033:
            default:
                return X;
        }
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        int rgb = state.method_11654(PAINT).getRGB();

        // Layer 0 takes the paint colour and layer 1 the fixed Colors.fernGreen. Any other index
        // returns -1, so index 2 gives -1.
        if (tintIndex == 0) {
            return rgb;
        }else if (tintIndex == 1) {
            return Colors.fernGreen;
        }else {
            return -1;
        }
    }

    static {
        // These are the same boxes as Roof's SOUTH: a 45-degree slope of one-pixel layers, each
        // shifted one pixel along z, reaching y -4 and z 20.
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
        NORTH = VoxelTransform.rotate180(SOUTH);
        EAST = VoxelTransform.rotate270(SOUTH);
        WEST = VoxelTransform.rotate90(SOUTH);

        // The flat piece has full-width layers at y -1..1. Layers above and below narrow by one
        // pixel per side at each step; for example, y 4..5 covers z 4..12. The lowest layer splits
        // into two strips. Two 4-pixel boxes at y -3..5 stick out past x 0 and x 16.
        X = class_259.method_17786(
            method_9541(0, 0, 0D, 16D, 1D, 16D),
            method_9541(0, -1, 0D, 16D, 0D, 16D),
            method_9541(0, -2, 1D, 16D, -1D, 15D),
            method_9541(16, -3D, 4D, 20D, 5, 12D),
            method_9541(-4, -3D, 4D, 0D, 5, 12D),
            method_9541(0, -3D, 2D, 16D, -2, 14D),
            method_9541(0, -4D, 3D, 16D, -3, 5D),
            method_9541(0, -4D, 11D, 16D, -3, 13D),
            method_9541(0, 3D, 3D, 16D, 4, 13D),
            method_9541(0, 1D, 1D, 16D, 2, 15D),
            method_9541(0, 2D, 2D, 16D, 3, 14D),
            method_9541(0, 4D, 4D, 16D, 5, 12D)
        );
        // Z is X turned by VoxelTransform.rotate270. The swap of the two vertical facings in
        // method_9598 depends on this quarter-turn relation.
        Z = VoxelTransform.rotate270(X);
    }
}
