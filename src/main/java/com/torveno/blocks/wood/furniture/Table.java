/*
 * A paintable four-legged table that can hold water: placement marks it waterlogged when the
 * target position holds source water, and that flag makes it report a water fluid state. Every
 * state uses the same outline shape.
 */
package com.torveno.blocks.wood.furniture;

import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_10;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

public class Table extends class_2248 implements class_3737, ITintedBlock {

    /**
     * Four 3/16-wide corner legs inset 1/16 rise to 3/4 under a full top from 0.75 to 1. The table
     * has no facing, so one shape serves every state.
     */
    private static final class_265 shape = class_259.method_17786(class_259.method_1081(1/16d,0,12/16d,4/16d,3/4d,15/16d), new class_265[]{class_259.method_1081(12/16d,0,12/16d,15/16d,3/4d,15/16d), class_259.method_1081(1/16d,0,1/16d,4/16d,3/4d,4/16d), class_259.method_1081(12/16d,0,1/16d,15/16d,3/4d,4/16d), class_259.method_1081(0,0.75,0,1,1,1)});

    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    public Table(class_4970.class_2251 settings) {
        super(settings);
        // Unpainted and dry by default. Placement overrides only the waterlogged flag.
        method_9590(this.method_9564().method_11657(PAINT, LinSeedPaintable.NONE).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PAINT, WATERLOGGED);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return shape;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        // Only source water counts. Flowing water is a different fluid type, so the comparison is
        // false there, and any other fluid also leaves the table dry.
        return this.method_9564().method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged table reports a still, non-falling water state; otherwise it falls back to
        // the default fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 type) {
        // No navigation type treats the table as passable.
        return false;
    }
}
