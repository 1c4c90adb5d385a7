/*
 * A mug block built on Bowl: it keeps the bowl's rule for support below, adds a horizontal facing,
 * turns with rotation and mirroring, and picks one of four outlines by that facing. Its
 * method_9515 replaces Bowl's, so it lists LINSEED_PAINT again. It also resets the default state
 * after Bowl's constructor has set one.
 */
package com.torveno.blocks.wood.utensils;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;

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
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class Mug extends Bowl {

    public Mug(class_4970.class_2251 settings) {
        super(settings);
        // Bowl's constructor has already set a default state. This call replaces it with one that
        // also fixes the facing as NORTH.
        method_9590(this.method_9564()
                .method_11657(ModProperties.LINSEED_PAINT, LinSeedPaintable.NONE)
                .method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ModProperties.LINSEED_PAINT, class_2741.field_12481);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The mug faces the player who placed it. A player looking east gives a mug facing WEST,
        // which reads SHAPES[1].
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153());
    }

    /**
     * Indexed by horizontal id: SOUTH 0, WEST 1, NORTH 2, EAST 3. The modelled shape sits at index
     * 1 for WEST, and the other entries are its turns.
     */
    private final static class_265[] SHAPES = new class_265[4];
    static {
        // A cup with one-pixel walls from 0.375 to 0.625, 0.3125 tall. Its handle is three boxes
        // reaching out to x 0.25 on the low-X side.
        SHAPES[1] = class_259.method_17786(
                class_259.method_1081(0.40625, 0, 0.40625, 0.59375, 0.0625, 0.59375),
                class_259.method_1081(0.375, 0, 0.375, 0.625, 0.3125, 0.40625),
                class_259.method_1081(0.375, 0, 0.59375, 0.625, 0.3125, 0.625),
                class_259.method_1081(0.375, 0, 0.40625, 0.40625, 0.3125, 0.59375),
                class_259.method_1081(0.59375, 0, 0.40625, 0.625, 0.3125, 0.59375),
                class_259.method_1081(0.34375, 0, 0.4375, 0.375, 0.3125, 0.5625),
                class_259.method_1081(0.25, 0.0625, 0.4375, 0.28125, 0.3125, 0.5625),
                class_259.method_1081(0.28125, 0.21875, 0.46875, 0.34375, 0.28125, 0.53125)
        );
        SHAPES[2] = VoxelTransform.rotate90(SHAPES[1]);
        SHAPES[3] = VoxelTransform.rotate180(SHAPES[1]);
        SHAPES[0] = VoxelTransform.rotate270(SHAPES[1]);
    }
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The horizontal facing property holds only horizontal directions, so the index is always
        // 0 to 3.
        return SHAPES[state.method_11654(class_2741.field_12481).method_10161()];
    }
}
