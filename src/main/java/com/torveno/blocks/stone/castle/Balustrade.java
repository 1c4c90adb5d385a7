/*
 * Places a balustrade that can hold water, and lets one cell be a straight run, a corner or a nook
 * depending on where it is clicked. method_9605 turns the hit point into a quadrant through
 * newQuadrant. A fresh placement starts as RIGHT_CORNER. When the cell already holds this block,
 * the click merges with it: a corner becomes straight and a straight piece becomes a nook.
 * method_9616 sets which clicks may replace an existing piece. The facing and CORNER_CONNECTING
 * together select one of twelve precomputed outlines.
 */
package com.torveno.blocks.stone.castle;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.connecting.CornerConnecting;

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
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class Balustrade extends class_2248 implements class_3737 {
    public Balustrade(class_4970.class_2251 settings) {
        super(settings);
        // The default is a straight piece (NONE) facing field_11043 and not waterlogged, and all
        // three properties must also be registered in method_9515.
        this.method_9590(this.method_9564().method_11657(ModProperties.CORNER_CONNECTING, CornerConnecting.NONE).method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ModProperties.CORNER_CONNECTING).method_11667(class_2741.field_12508).method_11667(class_2741.field_12481);
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only the facing turns; CORNER_CONNECTING is kept, so corners and nooks rotate as a
        // whole.
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        if (mirror == class_2415.field_11302) {
            return state;
        } else if (state.method_11654(ModProperties.CORNER_CONNECTING) != CornerConnecting.NONE) {
            // A corner or nook is mirrored by a quarter turn rather than a facing flip:
            // field_11465 for field_11300, field_11463 for any other mirror except field_11302.
            return mirror == class_2415.field_11300 ? method_9598(state, class_2470.field_11465) : method_9598(state, class_2470.field_11463);
        } else {
            class_2350.class_2351 axis = state.method_11654(class_2741.field_12481).method_10166();
            // A straight piece flips to the method_10153 of its facing only when the mirror
            // crosses its axis (axis field_11051 with field_11300, or field_11048 with
            // field_11301). For example, a facing on axis field_11048 under field_11300 is
            // returned unchanged.
            return (axis != class_2350.class_2351.field_11051 || mirror != class_2415.field_11300) && (axis != class_2350.class_2351.field_11048 || mirror != class_2415.field_11301) ? state : state.method_11657(class_2741.field_12481, state.method_11654(class_2741.field_12481).method_10153());
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Besides scheduling the water tick, the state is returned unchanged, so only placement,
        // rotation and mirroring ever set CORNER_CONNECTING and facing.
        if (state.method_11654(class_2741.field_12508)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return state;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    /**
     * Returns true only for this block's own item, a piece not already RIGHT_NOOK, and a player
     * not sneaking. The click must also not land in the outer quarter of a side face or exactly on
     * the top or bottom plane with the matching side.
     */
    public boolean method_9616(class_2680 state, class_1750 context) {
        // Offsets of the hit point from the block centre
        double xClicked = 0.5 + context.method_8037().method_10263() - context.method_17698().field_1352;
        double yClicked = 0.5 + context.method_8037().method_10264() - context.method_17698().field_1351;
        double zClicked = 0.5 + context.method_8037().method_10260() - context.method_17698().field_1350;
        double d = 0.25;
        class_2350 d1 = context.method_8038();
        return context.method_8041().method_31574(this.method_8389())
                && state.method_11654(ModProperties.CORNER_CONNECTING) != CornerConnecting.RIGHT_NOOK
                && !context.method_8036().method_5715()
                && (yClicked != 0.5 || !(d1 == class_2350.field_11033))
                && (yClicked != -0.5 || !(d1 == class_2350.field_11036))
                && (!(xClicked >= -0.5) || !(xClicked < -d) || !(d1 == class_2350.field_11034))
                && (!(xClicked <= 0.5) || !(xClicked > d) || !(d1 == class_2350.field_11039))
                && (!(zClicked >= -0.5) || !(zClicked < -d) || !(d1 == class_2350.field_11035))
                && (!(zClicked <= 0.5) || !(zClicked > d) || !(d1 == class_2350.field_11043));
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        boolean waterlogged = ctx.method_8045().method_8316(blockPos).method_15772() == class_3612.field_15910;
        class_2680 state = ctx.method_8045().method_8320(blockPos);
        class_2350 d1 = ctx.method_8038();
        double xClicked = 0.5 + blockPos.method_10263() - ctx.method_17698().field_1352;
        double zClicked = 0.5 + blockPos.method_10260() - ctx.method_17698().field_1350;
        // N is true when the hit is at or before the z centre and W the same for x, so a hit
        // exactly on the centre line counts as N or W.
        boolean N = zClicked >= 0;
        boolean W = xClicked >= 0;

        if (state.method_27852(this.method_26160())) {
            state = state.method_11657(class_2741.field_12508, waterlogged);
            // Only a hit strictly inside the cell, on an inner face of the partial shape, lets the
            // clicked side override one axis. Side field_11034, for instance, forces W false.
            boolean inBlock = xClicked < 0.5 && xClicked > -0.5 && zClicked < 0.5 && zClicked > -0.5;
            if (inBlock) {
                switch (d1) {
                    case field_11043:
                        N = true;
                        break;
                    case field_11035:
                        N = false;
                        break;
                    case field_11034:
                        W = false;
                        break;
                    case field_11039:
                        W = true;
                        break;
                    default:
                        break;
                }
            }
            class_2350 d2 = newQuadrant(N, W);
            d1 = state.method_11654(class_2741.field_12481);
            // A corner becomes straight (NONE). A click in the quadrant at d1.method_10160() keeps
            // the facing, one at d1.method_10170() takes d2 as facing, and any other quadrant
            // returns null.
            if (state.method_11654(ModProperties.CORNER_CONNECTING) == CornerConnecting.RIGHT_CORNER) {
                if (d2 == d1.method_10160()) {
                    return state.method_11657(ModProperties.CORNER_CONNECTING, CornerConnecting.NONE);
                } else if (d2 == d1.method_10170()) {
                    return state.method_11657(ModProperties.CORNER_CONNECTING, CornerConnecting.NONE).method_11657(class_2741.field_12481, d2);
                } else {
                    return null;
                }
            } else if (d2 == d1.method_10153()) {
                return state.method_11657(ModProperties.CORNER_CONNECTING, CornerConnecting.RIGHT_NOOK).method_11657(class_2741.field_12481, d2.method_10170());
            } else if (d2 == d1.method_10170()) {
                return state.method_11657(ModProperties.CORNER_CONNECTING, CornerConnecting.RIGHT_NOOK);
            } else {
                return null;
            }
        } else {
            return this.method_9564().method_11657(class_2741.field_12481, newQuadrant(N, W)).method_11657(ModProperties.CORNER_CONNECTING, CornerConnecting.RIGHT_CORNER).method_11657(class_2741.field_12508, waterlogged);
        }
    }

    // Maps the clicked quadrant of the block to a facing
    private static class_2350 newQuadrant(boolean N, boolean W) {
        // Example: offsets x 0.3 and z -0.2 give W true and N false, so the result is field_11035.
        if (W && N) {
            return class_2350.field_11039;
        } else if (!W && !N) {
            return class_2350.field_11034;
        } else if (W) {
            return class_2350.field_11035;
        } else {
            return class_2350.field_11043;
        }
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Each facing's array has three entries indexed by ordinal, so CORNER_CONNECTING's
        // constants must match that order and number no more than three.
        int cc = state.method_11654(ModProperties.CORNER_CONNECTING).ordinal();
        switch (state.method_11654(class_2741.field_12481)) {
            case field_11035: return SOUTH[cc];
            case field_11039: return WEST[cc];
            case field_11034: return EAST[cc];
            default: return NORTH[cc];
        }
    }

    /**
     * Pixel-scale boxes: entry 0 is a full-width rail at z 9-15 with two balusters, and entry 1 a
     * half-width piece over x 0-8, z 8-16. Entry 2 adds to entry 1 the rail along x 8-16 and a run
     * over z 0-8.
     */
    private static final class_265[] SOUTH = {
            class_259.method_17786(
                    class_2248.method_9541(2.6,4,10.6,5.4,13,13.4),
                    class_2248.method_9541(10.6,4,10.6,13.4,13,13.4),
                    class_2248.method_9541(0,13,9,16,16,15),
                    class_2248.method_9541(0,0,9,16,2,15),
                    class_2248.method_9541(2,2,10,6,4,14),
                    class_2248.method_9541(10,2,10,14,4,14)
            ),
            class_259.method_17786(
                    class_2248.method_9541(0,0,8,8,2,16),
                    class_2248.method_9541(1,2,9,7,13,15),
                    class_2248.method_9541(0,13,8,8,16,16)
            ),
            class_259.method_17786(
                    class_2248.method_9541(8,13,9,16,16,15),
                    class_2248.method_9541(8,0,9,16,2,15),
                    class_2248.method_9541(10,2,10,14,4,14),
                    class_2248.method_9541(10.6,4,10.6,13.4,13,13.4),
                    class_2248.method_9541(2.6,4,2.6,5.4,13,5.4),
                    class_2248.method_9541(2,2,2,6,4,6),
                    class_2248.method_9541(1,0,0,7,2,8),
                    class_2248.method_9541(1,13,0,7,16,8),
                    class_2248.method_9541(0,0,8,8,2,16),
                    class_2248.method_9541(1,2,9,7,13,15),
                    class_2248.method_9541(0,13,8,8,16,16)
            )
    };
    /**
     * SOUTH must stay declared above these, since static fields initialise in text order and each
     * rotation reads SOUTH's entries.
     */
    private static final class_265[] EAST = {
            VoxelTransform.rotate270(SOUTH[0]), VoxelTransform.rotate270(SOUTH[1]), VoxelTransform.rotate270(SOUTH[2])};
    private static final class_265[] NORTH = {
            VoxelTransform.rotate180(SOUTH[0]), VoxelTransform.rotate180(SOUTH[1]), VoxelTransform.rotate180(SOUTH[2])};
    private static final class_265[] WEST = {
            VoxelTransform.rotate90(SOUTH[0]), VoxelTransform.rotate90(SOUTH[1]), VoxelTransform.rotate90(SOUTH[2])};
}
