/*
 * Implements a paintable crate lid that sits as a block, either lying flat or leaning against one
 * side, chosen by the face clicked at placement. FACING holds that choice, and method_9530 maps it
 * to one of five precomputed shapes. Clicking while holding class_1802.field_8162, or a lid stack
 * with room, takes the lid back into the main hand and removes the block.
 */
package com.torveno.blocks.wood.framing;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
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
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class CrateLid extends class_2248 implements ITintedBlock
{
    // [0] lying flat, [1..4] leaning against the north, east, south and west side
    private static final class_265[] SHAPES;

    static {
        // SHAPES[1] is built once and the other leaning shapes are turned copies of it, so editing
        // its boxes changes all four sides.
        SHAPES = new class_265[5];
        // Flat lid: full width and depth, 0.125 tall.
        SHAPES[0] = class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.125, 1.0);
        // The leaning board is built as stacked steps, each set 0.0625 further toward z = 1. It
        // runs from z 0.5625 at the floor to a top step ending at y 0.9375, z 1.0.
        SHAPES[1] = class_259.method_17786(
                class_259.method_1081(0.0, 0.0, 0.625, 1.0, 0.1875, 0.75),
                class_259.method_1081(0.0, 0.1875, 0.6875, 1.0, 0.375, 0.8125),
                class_259.method_1081(0.0, 0.5625, 0.8125, 1.0, 0.75, 0.9375),
                class_259.method_1081(0.0, 0.375, 0.75, 1.0, 0.5625, 0.875),
                class_259.method_1081(0.0, 0.75, 0.875, 1.0, 0.9375, 1.0),
                class_259.method_1081(0.0, 0.0, 0.5625, 1.0, 0.125, 0.625)
        );
        // Indexes 2 to 4 follow the order in the comment above (east, south, west) and must match
        // the cases in method_9530.
        SHAPES[2] = VoxelTransform.rotate90(SHAPES[1]);
        SHAPES[3] = VoxelTransform.rotate180(SHAPES[1]);
        SHAPES[4] = VoxelTransform.rotate270(SHAPES[1]);
    }

    /**
     * Defaults to field_11033, which method_9530 maps to the flat shape.
     */
    private static final class_2754<class_2350> FACING = class_2741.field_12545;

    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    public CrateLid(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11033).method_11657(PAINT,LinSeedPaintable.NONE));
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        // The lid goes into the hand as a fresh one-item stack from method_8389, replacing
        // whatever was held.
        if(stack.method_7909() == class_1802.field_8162)
        {
            player.method_6122(class_1268.field_5808, method_8389().method_7854());
            world.method_22352(pos,false);
            return class_1269.field_5812;
        }
        else if(stack.method_7909() == this.method_8389() && stack.method_7947() < stack.method_7914())
        {
            // Adds the lid to the held lid stack, which has room for it, before removing the block.
            stack.method_7933(1);
            // The grown stack is set back in the main hand before the block is removed.
            player.method_6122(class_1268.field_5808, stack);
            world.method_22352(pos,false);
            return class_1269.field_5812;
        }

        // Any other held item leaves the lid in place and returns field_5811.
        return class_1269.field_5811;
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // The clicked face decides the pose. field_11036 is swapped to field_11033, so placing on
        // top of a block gives the flat lid; a side face gives the leaning shape for that
        // direction.
        class_2350 direction = ctx.method_8038();
        if(direction == class_2350.field_11036)
            direction = class_2350.field_11033;

        // PAINT stays at its default, so every placed lid starts unpainted.
        return this.method_9564().method_11657(FACING, direction);
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING is rotated; PAINT is kept.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
    {
        // field_11036 has no shape of its own. Placement never sets it, and a state holding it
        // anyway gets a full cube from the default branch.
        return switch(state.method_11654(FACING))
        {
            case field_11033 -> SHAPES[0];
            case field_11043 -> SHAPES[1];
            case field_11034 -> SHAPES[2];
            case field_11035 -> SHAPES[3];
            case field_11039 -> SHAPES[4];
            default -> class_259.method_1077();
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        // FACING and PAINT must both be registered for the constructor's default state to be
        // valid.
        builder.method_11667(FACING,PAINT);
    }
}
