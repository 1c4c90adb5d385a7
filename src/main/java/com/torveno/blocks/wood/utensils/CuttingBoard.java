/*
 * A cutting board block that either lies flat or leans against a wall, with paint and a six-way
 * facing property. Placement picks the facing, and rotation and mirroring keep it consistent. The
 * outline lookup reads the facing back: vertical values encode a lying board's long axis, and
 * horizontal values pick one of four leaning shapes. Those four are built in the static blocks by
 * turning one base shape.
 */
package com.torveno.blocks.wood.utensils;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;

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

public class CuttingBoard extends class_2248 implements ITintedBlock {

    /**
     * By default the board is unpainted and leaning, with facing NORTH.
     */
    public CuttingBoard(class_4970.class_2251 settings) {
        super(settings);
        method_9590(this.method_9564()
                .method_11657(ModProperties.LINSEED_PAINT, LinSeedPaintable.NONE)
                .method_11657(class_2741.field_12525, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ModProperties.LINSEED_PAINT, class_2741.field_12525);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // For example, a board stored as DOWN and turned 90 degrees becomes UP. A half turn falls
        // through to the general rotate, which leaves a vertical facing unchanged, and the axis is
        // likewise unchanged.
        class_2350 facing = state.method_11654(class_2741.field_12525);
        // A lying board stores its axis as DOWN (X) or UP (Z), so a quarter turn swaps the two.
        if (facing.method_10166().method_10178() && (rotation == class_2470.field_11463 || rotation == class_2470.field_11465))
            return state.method_11657(class_2741.field_12525, facing.method_10153());
        return state.method_11657(class_2741.field_12525, rotation.method_10503(state.method_11654(class_2741.field_12525)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring leaves UP and DOWN as they are, so a lying board keeps its axis, while a
        // leaning board flips its facing across the mirror plane.
        return state.method_11657(class_2741.field_12525, mirror.method_10343(state.method_11654(class_2741.field_12525)));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {

        // The clicked face decides the kind of board: the top or bottom face gives a lying board,
        // and any side face gives a leaning one.
        class_2350 direction = ctx.method_7715();
        // For a lying board only the axis of this horizontal facing matters. A player looking east
        // or west stores DOWN, and one looking north or south stores UP.
        class_2350 horizontal = ctx.method_8042();



        // Boards lying on the floor store their axis as DOWN (X) or UP (Z)
        if (direction == class_2350.field_11033 || direction == class_2350.field_11036)
            return this.method_9564()
                    .method_11657(class_2741.field_12525, horizontal.method_10166() == class_2350.class_2351.field_11048 ? class_2350.field_11033 : class_2350.field_11036);

        // A leaning board faces opposite the player's horizontal facing. A player looking north
        // places a board facing SOUTH, which selects SideShape[0].
        return this.method_9564().method_11657(class_2741.field_12525, horizontal.method_10153());
    }


    /**
     * Indexed by lying axis: entry 0 serves UP, and entry 1, which is entry 0 turned a quarter,
     * serves DOWN.
     */
    private static final class_265[] floorShape = new class_265[2];
    /**
     * Indexed by the horizontal id of the facing: SOUTH 0, WEST 1, NORTH 2, EAST 3.
     */
    private static final class_265[] SideShape = new class_265[4];
    static {
        // A one-pixel-thick slab that spans the full block along X and runs from 0.1875 to 0.8125
        // along Z.
        floorShape[0] = class_259.method_17786(
                class_259.method_1081(0.0, 0.0, 0.1875, 1.0, 0.0625, 0.8125)
        );
        floorShape[1] = VoxelTransform.rotate90(floorShape[0]);
    }
    static {
        // Three stepped slabs climb from z 0.3125 to 0.4375 at the bottom up to the z 0 edge at
        // the top, so the board leans against one side. The other three entries are this shape
        // turned by 90, 180 and 270 degrees.
        SideShape[0] = class_259.method_17786(
                class_259.method_1081(0.1875, 0.5625, 0.0, 0.8125, 0.9375, 0.125),
                class_259.method_1081(0.1875, 0.25, 0.125, 0.8125, 0.625, 0.3125),
                class_259.method_1081(0.1875, 0.0, 0.3125, 0.8125, 0.3125, 0.4375)
        );
        SideShape[1] = VoxelTransform.rotate90(SideShape[0]);
        SideShape[2] = VoxelTransform.rotate180(SideShape[0]);
        SideShape[3] = VoxelTransform.rotate270(SideShape[0]);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(class_2741.field_12525);

        if (facing == class_2350.field_11033)
            return floorShape[1];
        else if (facing == class_2350.field_11036)
            return floorShape[0];

        // Only horizontal facings reach this line, so method_10161 yields 0 to 3 and stays inside
        // SideShape.
        return SideShape[facing.method_10161()];
    }
}
