/*
 * Block filling one eighth of its cube, with the octant chosen by three boolean properties X, Y
 * and Z, plus a field_12508 flag. Placement sets each property from which half of the block the
 * hit point falls in. Mirror and rotation flip only X and Z, and method_9530 looks the octant up
 * in a shape table built once in the static block. States with field_12508 set report a fluid from
 * method_9545 and queue a tick for it on each method_9559 call.
 */
package com.torveno.blocks.stone;

import com.torveno.blocks.VoxelTransform;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

public class Corner extends class_2248 implements class_3737 {

    // Cache shapes in a 3D array for each sign combination
    private static final class_265[][][] SHAPES;

    static {
        // Base shape: top half (y+ = 1)
        class_265 top = class_2248.method_9541(8, 8, 8, 16, 16, 16);

        // Base shape: bottom half (y+ = 0)
        class_265 bot = class_2248.method_9541(8, 0, 8, 16, 8, 16);

        // Cache for both y possibilities
        class_265[] SHAPE_PP = new class_265[] { bot, top };

        // The other three sign pairs reuse the PP pair through VoxelTransform's rotate90,
        // rotate180 and rotate270; every pair keeps index 0 for the lower box and 1 for the upper.
        class_265[] SHAPE_NP = new class_265[] {
                VoxelTransform.rotate90(bot),
                VoxelTransform.rotate90(top)
        };

        class_265[] SHAPE_NN = new class_265[] {
                VoxelTransform.rotate180(bot),
                VoxelTransform.rotate180(top)
        };

        class_265[] SHAPE_PN = new class_265[] {
                VoxelTransform.rotate270(bot),
                VoxelTransform.rotate270(top)
        };

        // The outer index is the X sign and the middle index the Z sign, 0 for false and 1 for
        // true, matching method_9530; for example, X false with Z true selects SHAPE_NP.
        SHAPES = new class_265[][][] {
                {
                        SHAPE_NN,
                        SHAPE_NP
                },
                {
                        SHAPE_PN,
                        SHAPE_PP
                }
        };
    }

    /**
     * Each true value selects the positive half along that axis at placement and index 1 in
     * SHAPES.
     */
    public static final class_2746 X = class_2746.method_11825("x");
    public static final class_2746 Y = class_2746.method_11825("y");
    public static final class_2746 Z = class_2746.method_11825("z");

    /**
     * The default state selects SHAPE_PP's lower box (X and Z true, Y false) with field_12508
     * false.
     */
    public Corner(class_4970.class_2251 settings) {
        super(settings);
        method_9590(this.field_10647.method_11664()
                .method_11657(X, true).method_11657(Y, false).method_11657(Z, true)
                .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // field_11300 flips only Z and field_11301 only X; any other mirror returns the state
        // unchanged.
        switch (mirror) {
            case field_11300:
                return state.method_11657(Z, !state.method_11654(Z));
            case field_11301:
                return state.method_11657(X, !state.method_11654(X));
        }
        return state;
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        boolean gX = state.method_11654(X);
        boolean gZ = state.method_11654(Z);
        // field_11463 steps the pair (X,Z) through PP, NP, NN, PN and back: from true,true the
        // equal signs flip X to false,true, then the unequal ones flip Z to false,false.
        // field_11465 walks the same cycle backwards, field_11464 flips both, and any other value
        // returns the state as is.
        switch (rotation){
            case field_11463:
                return (gX == gZ) ? state.method_11657(X, !gX) : state.method_11657(Z, !gZ);
            case field_11464:
                return state.method_11657(Z, !gZ).method_11657(X, !gX);
            case field_11465:
                return (gX == gZ) ? state.method_11657(Z, !gZ) : state.method_11657(X, !gX);
        }
        return state;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(
            class_2680 state,
            class_4538 world,
            class_10225 tickView,
            class_2338 pos,
            class_2350 direction,
            class_2338 neighborPos,
            class_2680 neighborState,
            class_5819 random
    ) {
        if (state.method_11654(class_2741.field_12508)) {
            tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set by the constructor, placement and rotation must be listed here, since
        // states carry only registered properties.
        builder.method_11667(Y, X, Z, class_2741.field_12508);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338.class_2339 pos = ctx.method_8037().method_25503();
        class_243 hit = ctx.method_17698();
        // Each flag is true when the hit lies past the block's centre on that axis: pos x 10 with
        // hit x 10.7 gives 0.5 + 10 - 10.7 = -0.2, so gx is true, while a hit exactly at 10.5
        // gives 0 and false.
        boolean gx = 0.5 + pos.method_10263() - hit.field_1352 < 0;
        boolean gy = 0.5 + pos.method_10264() - hit.field_1351 < 0;
        boolean gz = 0.5 + pos.method_10260() - hit.field_1350 < 0;
        // field_12508 is true only when the fluid already at the placement position is
        // class_3612.field_15910.
        return method_9564()
                .method_11657(X, gx).method_11657(Y, gy).method_11657(Z, gz)
                .method_11657(class_2741.field_12508, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPES[state.method_11654(X)?1:0][state.method_11654(Z)?1:0][state.method_11654(Y)?1:0];
    }
}
