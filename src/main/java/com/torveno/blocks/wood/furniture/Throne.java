/*
 * A tall seat built on Chair, with armrests and a crowned back. It has four outline shapes, one
 * per horizontal facing, made once from the north shape by rotation. Placement faces it towards
 * the player and records whether it stands in source water. Using it on the server refuses the
 * user, clears non-player riders off the seat, or hands the player to the inherited sitEntity.
 */
package com.torveno.blocks.wood.furniture;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.entities.block.SitEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class Throne extends Chair implements ITintedBlock {
    public Throne(class_4970.class_2251 settings, float height) {
        // height is passed straight to Chair.
        super(settings, height);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The index follows the rotation order in which shapes is built: north 0, east 1, south 2,
        // west 3.
        switch (state.method_11654(class_2741.field_12481)) {
            case field_11043:
                return shapes[0];
            case field_11034:
                return shapes[1];
            case field_11035:
                return shapes[2];
            case field_11039:
                return shapes[3];
            default:
                return class_259.method_1077();
        }
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        // Faces opposite the player's facing, so the seat faces them. It is waterlogged only in
        // source water, since flowing water is a different fluid.
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153()).method_11657(class_2741.field_12508, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring maps FACING through the mirror; the waterlogged flag is kept.
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }


    @Override
    public class_2464 method_9604(class_2680 state) {
        // Drawn as an ordinary block model.
        return class_2464.field_11458;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Clients only report consume; the seating logic runs in the server world.
        if (world.method_8608()) {
            return class_1269.field_21466;
        } else if (player.method_7325() || player.method_5715()) {
            return class_1269.field_5814;
        } else {

            // Seat entities inside this block's one-block box that already carry a rider.
            List<SitEntity> active = world.method_8390(SitEntity.class, new class_238(pos), class_1297::method_5782);

            List<class_1297> passengers = new ArrayList<>();
            active.forEach(seat -> passengers.add(seat.method_31483()));

            // A player on any seat means the throne is taken. Non-player riders are all dismounted
            // instead, and that click does not seat the user.
            if (!active.isEmpty() && passengers.stream().anyMatch(class_1297::method_31747)) {
                return class_1269.field_5814;
            } else if (!active.isEmpty()) {
                passengers.forEach(class_1297::method_5848);
                return class_1269.field_5812;
            } else {
                // When no seat is occupied, a failed sitEntity still returns consume rather than
                // pass.
                if (this.sitEntity(world, pos, state, player) == class_1269.field_5812) {
                    return class_1269.field_5812;
                } else {
                    return class_1269.field_21466;
                }
            }
        }
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 type) {
        return false;
    }

    /**
     * Filled once in the static block below; index 0 is the north-facing shape.
     */
    private static final class_265[] shapes = new class_265[4];

    static {
        // The armrests overhang the block by 1/32 at the sides and front, and the back rises to
        // 24/16, so the outline reaches past the block's own space.
        shapes[0] = class_259.method_17786(class_259.method_1081(0,0,0,1/8.0,13/16.0,1),
                new class_265[]{//armrests
                        class_259.method_1081(7/8.0,0,0,1,13/16.0,1),
                        class_259.method_1081(2/16.0,0,1/16.0,14/16.0,8/16.0,1.0),
                        class_259.method_1081(-1/32.0,25/32.0,-1/32.0,5/32.0,27/32.0,31/32.0),
                        class_259.method_1081(27/32.0,25/32.0,-1/32.0,33/32.0,27/32.0,31/32.0),
                        //crown
                        class_259.method_1081(7/8.0,13/16.0,7/8.0,1,24/16.0,1),//left
                        class_259.method_1081(0,13/16.0,7/8.0,1/8.0,24/16.0,1),//right
                        class_259.method_1081(1/8.0,8/16.0,7/8.0,7/8.0,24/16.0,1),//middle
                });
        shapes[1] = VoxelTransform.rotate90(shapes[0]);
        shapes[2] = VoxelTransform.rotate180(shapes[0]);
        shapes[3] = VoxelTransform.rotate270(shapes[0]);
    }
}
