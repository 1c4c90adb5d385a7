/*
 * A layered wooden panel that fills a block in quarter steps from one face. LAYERS and FACING
 * together pick a precomputed shape, mirroring and rotation move FACING, and WATERLOGGED decides
 * the fluid state. Placement and breaking work as a pair: method_9616 lets the held item merge
 * into a partial plank, method_9605 then adds a layer or builds a fresh state, and method_9556
 * takes one layer away when the player sneaks.
 */
package com.torveno.blocks.wood;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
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
import net.minecraft.class_3737;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class Planks extends class_2248 implements ITintedBlock, class_3737 {
    /**
     * The code uses 1 to 4, with 4 a full cube; the shape arrays keep an empty shape at index 0 so
     * they can be indexed by this value directly.
     */
    public static final class_2758 LAYERS = ModProperties.QUARTER_LAYERS;
    public static final class_2754<class_2350> FACING = class_2741.field_12525;
    public static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Declared ahead of the other arrays but filled in the static block at the end of the class,
     * together with NORTH, SOUTH, EAST and WEST.
     */
    protected static final class_265[] DOWN;
    
    public Planks(class_4970.class_2251 settings){
            super(settings);
            this.method_9590(this.method_9564().method_11657(LAYERS, 4).method_11657(PAINT, LinSeedPaintable.NONE).method_11657(FACING, class_2350.field_11036).method_11657(WATERLOGGED, false));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
			class_3726 context) {
        // Any value not listed falls to the UP shapes. Example: FACING field_11033 with 1 layer
        // gives DOWN[1], a slice from y 12 to 16.
        switch (state.method_11654(FACING)) {
            case field_11033:
                return DOWN[state.method_11654(LAYERS)];
            case field_11043:
                return NORTH[state.method_11654(LAYERS)];
            case field_11035:
                return SOUTH[state.method_11654(LAYERS)];
            case field_11034:
                return EAST[state.method_11654(LAYERS)];
            case field_11039:
                return WEST[state.method_11654(LAYERS)];
            case field_11036:
            default:
                return UP[state.method_11654(LAYERS)];
        }
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror){
        return state.method_11657(FACING, mirror.method_10343(state.method_11654(FACING)));
    }
    
        @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation){
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }


    @Override
    public boolean method_9526(class_2680 state) {
        return true;
    }
    
    @Override
    public float method_9575(class_2680 state, class_1922 blockView, class_2338 pos) {
        return 1.0f;
    }

    @Override
    protected boolean method_9616(class_2680 state, class_1750 context) {
        int layers = state.method_11654(LAYERS);
        // Only a stack of this block's own item can merge, and only while under four layers, so
        // the layers + 1 in method_9605 can never pass 4.
        if (context.method_8041().method_31574(method_8389()) && layers < 4) {
            if (context.method_7717()) {
                // Here the clicked side must match FACING, e.g. a 2-layer plank with FACING
                // field_11036 (the UP shapes) merges only when clicked on its field_11036 side.
                return context.method_8038() == state.method_11654(FACING);
            }
            return true;
        }
        return false;
    }


    // sneaking removes a single layer instead of the whole block
    @Override
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state,
			@Nullable class_2586 blockEntity, class_1799 tool) {
        // At one layer the super path runs and the block goes entirely; above that the state is
        // written back one layer smaller, 3 becoming 2, and super is skipped.
        if (player.method_5715() && state.method_11654(LAYERS) != 1) {
            world.method_8501(pos, state.method_11657(LAYERS, state.method_11654(LAYERS) - 1));
        } else {
            super.method_9556(world, player, pos, state, blockEntity, tool);
        }
    }


    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 blockState = ctx.method_8045().method_8320(ctx.method_8037());
        boolean sneak = ctx.method_8036() != null && ctx.method_8036().method_5715();
        if(blockState.method_27852(this)) {
            // This branch is reached once method_9616 has allowed a merge; the held stack grows by
            // one before the state is chosen.
            ctx.method_8041().method_7933(1);
            int layers = blockState.method_11654(LAYERS);
            // Sneaking keeps facing, paint and waterlogging and adds one layer; a plain merge
            // returns the 4-layer default from the constructor, dropping the old facing and paint.
            if (sneak) {
                return blockState.method_11657(LAYERS, layers + 1);
            }
            return method_9564();
        }
        if (sneak) {
            // Computed before blockState is reused for the neighbour, since it must reflect the
            // target position.
            boolean waterlogged = blockState.method_27852(class_2246.field_10382);
            // Offsetting by the opposite of the clicked side reads the block that was clicked.
            blockState = ctx.method_8045().method_8320(ctx.method_8037().method_10093(ctx.method_8038().method_10153()));
            // A clicked partial plank is copied with its layers, facing and paint; a full one, or
            // any other block, gives a single new layer facing the clicked side.
            if (blockState.method_27852(this) && blockState.method_11654(LAYERS) != 4) {
                return blockState.method_11657(WATERLOGGED, waterlogged);
            }
            return method_9564().method_11657(FACING, ctx.method_8038())
            .method_11657(LAYERS, 1).method_11657(WATERLOGGED, waterlogged);
        }
        // Without sneaking the result is four layers facing the clicked side and not waterlogged,
        // even when placed into water.
        return method_9564().method_11657(FACING, ctx.method_8038());
    }

    
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, PAINT, LAYERS, WATERLOGGED);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }


    // shapes indexed by layer count
protected static final class_265[] UP = new class_265[] {
            class_259.method_1073(), 
            class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 4.0, 16.0), 
            class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 8.0, 16.0), 
            class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 12.0, 16.0), 
            class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)
    };

    protected static final class_265[] NORTH;
    protected static final class_265[] WEST;
    protected static final class_265[] SOUTH;
    protected static final class_265[] EAST;

    static {
        DOWN = new class_265[]{
            class_259.method_1073(), 
            class_2248.method_9541(0.0, 12.0, 0.0, 16.0, 16.0, 16.0), 
            class_2248.method_9541(0.0, 8.0, 0.0, 16.0, 16.0, 16.0), 
            class_2248.method_9541(0.0, 4.0, 0.0, 16.0, 16.0, 16.0), 
            class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)
        };
        // Each step moves the near z edge by 4, so layer n covers z from 16 - 4n to 16; layer 1
        // spans 12 to 16.
        NORTH = new class_265[]{
            class_259.method_1073(), 
            class_2248.method_9541(0.0, 0.0, 12.0, 16.0, 16.0, 16.0), 
            class_2248.method_9541(0.0, 0.0, 8.0, 16.0, 16.0, 16.0), 
            class_2248.method_9541(0.0, 0.0, 4.0, 16.0, 16.0, 16.0), 
            class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)
        };
        // SOUTH, EAST and WEST are VoxelTransform copies of NORTH, so a change to NORTH reaches
        // all three and every side array keeps NORTH's length.
        SOUTH = new class_265[NORTH.length];
        for(int i = 0; i < SOUTH.length; i++) {
            SOUTH[i] = VoxelTransform.rotate180(NORTH[i]);
        }
        EAST = new class_265[NORTH.length];
        for(int i = 0; i < EAST.length; i++) {
            EAST[i] = VoxelTransform.rotate90(NORTH[i]);
        }
        WEST = new class_265[NORTH.length];
        for(int i = 0; i < WEST.length; i++) {
            WEST[i] = VoxelTransform.rotate270(NORTH[i]);
        }
    
    }
}
