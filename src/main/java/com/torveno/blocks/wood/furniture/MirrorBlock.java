/*
 * Defines a wall-mounted mirror block that has a horizontal facing and a linseed paint property. A
 * static block builds one collision model for the north-facing case and derives the other three by
 * rotation. The shape lookup picks among those four by facing. Rotating or mirroring the block
 * turns the facing through the given transform. Placement sets the facing to the direction the
 * placing player looks.
 */
package com.torveno.blocks.wood.furniture;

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
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class MirrorBlock extends class_2248 {
    /**
     * Holds one shape per horizontal facing: index 0 is north, 1 east, 2 south, 3 west. The switch
     * in method_9530 relies on this order.
     */
    private static class_265[] SHAPES = new class_265[4];

    static {
        // North-facing model: every box spans z from 0 to at most 0.1875, so the frame, glass
        // panel and base all hug the north edge of the block space.
        SHAPES[0] =
                class_259.method_17786(class_259.method_1081(0.3125, 0.0625, 0, 0.6875, 0.8875, 0.125),
                class_259.method_1081(0.25, 0.0625, 0, 0.3125, 0.9375, 0.1875),
                class_259.method_1081(0.6875, 0.0625, 0, 0.75, 0.9375, 0.1875),
                class_259.method_1081(0, 0, 0, 1, 0.0625, 0.1875),
                class_259.method_1081(0.3125, 0.875, 0, 0.6875, 0.9375, 0.1875),
                class_259.method_1081(0.0625, 0.625, 0, 0.25, 0.6875, 0.125),
                class_259.method_1081(0.75, 0.625, 0, 0.9375, 0.6875, 0.125),
                class_259.method_1081(0, 0.0625, 0, 0.0625, 0.6875, 0.125),
                class_259.method_1081(0.9375, 0.0625, 0, 1, 0.6875, 0.125),
                class_259.method_1081(0.0625, 0.0625, 0, 0.25, 0.625, 0.0625),
                class_259.method_1081(0.75, 0.0625, 0, 0.9375, 0.625, 0.0625)
        );
        // The other facings come from rotating the north shape, so editing SHAPES[0] changes all
        // four.
        SHAPES[1] = VoxelTransform.rotate90(SHAPES[0]);
        SHAPES[2] = VoxelTransform.rotate180(SHAPES[0]);
        SHAPES[3] = VoxelTransform.rotate270(SHAPES[0]);
    }

    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    public MirrorBlock(class_4970.class_2251 settings) {
        super(settings);
        // New mirrors default to facing north and unpainted.
        method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(PAINT, LinSeedPaintable.NONE)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here, or setting FACING or PAINT on a state of this
        // block fails.
        builder.method_11667(FACING, PAINT);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Reads the same property object as FACING and maps it through the rotation, so a north
        // mirror rotated a quarter turn clockwise ends up facing east.
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Picks the precomputed shape for the facing, with no work done per call.
        return switch (state.method_11654(FACING)) {
            case field_11043 -> SHAPES[0];
            case field_11034 -> SHAPES[1];
            case field_11035 -> SHAPES[2];
            case field_11039 -> SHAPES[3];
            // Falls back to a full cube for any value outside the four horizontal directions.
            default -> class_259.method_1077();
        };
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // The facing is taken directly from the player's horizontal look direction, and PAINT
        // keeps its default NONE.
        return this.method_9564().method_11657(FACING, ctx.method_8042());
    }
}
