package com.torveno.blocks;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * A block of up to 8 layers, each 2/16 thick, stacked toward FACING from the opposite face of the
 * cell. Placing the same item on a partial block adds one layer.
 */
public class Layered extends class_2248 {
    public static final class_2754<class_2350> FACING = class_2741.field_12525;
    public static final class_2758 LAYERS = class_2758.method_11867("layers", 1, 8);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Shapes indexed by layer count; entry 0 is empty and never used.
     */
    protected static final class_265[] UP = new class_265[9];
    protected static final class_265[] DOWN = new class_265[9];
    protected static final class_265[] NORTH = new class_265[9];
    protected static final class_265[] SOUTH = new class_265[9];
    protected static final class_265[] EAST = new class_265[9];
    protected static final class_265[] WEST = new class_265[9];

    static {
        UP[0] = DOWN[0] = NORTH[0] = SOUTH[0] = EAST[0] = WEST[0] = class_259.method_1073();
        for (int i = 1; i < 9; i++) {
            // UP grows from the floor and NORTH from the south face, e.g. 4 layers fill y 0..8.
            UP[i] = class_259.method_1081(0, 0, 0, 1, i / 8.0, 1);
            DOWN[i] = VoxelTransform.mirrorY(UP[i]);
            NORTH[i] = class_259.method_1081(0, 0, 1 - i / 8.0, 1, 1, 1);
            SOUTH[i] = VoxelTransform.rotate180(NORTH[i]);
            EAST[i] = VoxelTransform.rotate90(NORTH[i]);
            WEST[i] = VoxelTransform.rotate270(NORTH[i]);
        }
    }

    public Layered(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11036).method_11657(LAYERS, 1).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LAYERS, WATERLOGGED);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        int layers = state.method_11654(LAYERS);
        switch (state.method_11654(FACING)) {
            case field_11033:
                return DOWN[layers];
            case field_11043:
                return NORTH[layers];
            case field_11035:
                return SOUTH[layers];
            case field_11034:
                return EAST[layers];
            case field_11039:
                return WEST[layers];
            default:
                return UP[layers];
        }
    }

    /**
     * A partial block takes one more layer from its own item. Clicked from inside its own cell,
     * only the FACING face counts, so the layers keep growing one way.
     */
    @Override
    protected boolean method_9616(class_2680 state, class_1750 context) {
        if (context.method_8041().method_31574(this.method_8389()) && state.method_11654(LAYERS) < 8) {
            if (context.method_7717()) {
                return context.method_8038() == state.method_11654(FACING);
            }
            return true;
        }
        return false;
    }

    /**
     * On a cell that already holds this block one layer is added; otherwise a single layer rests on
     * the clicked face, waterlogged when the cell holds water.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 current = ctx.method_8045().method_8320(ctx.method_8037());
        if (current.method_27852(this)) {
            return current.method_11657(LAYERS, Math.min(8, current.method_11654(LAYERS) + 1));
        }
        boolean waterlogged = ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910;
        return this.method_9564().method_11657(FACING, ctx.method_8038()).method_11657(LAYERS, 1).method_11657(WATERLOGGED, waterlogged);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
}
