/*
 * Lets an entity sit on the block by spawning a SitEntity at it and mounting the user on that
 * seat. method_55766 chooses between refusing, unseating current riders and creating a seat;
 * sitEntity does the spawning and mounting; method_9585 deletes every SitEntity in the block's
 * box. The state carries FACING, PAINT and WATERLOGGED: FACING selects one of four prebuilt
 * outlines, and WATERLOGGED sets the fluid that method_9545 reports.
 */
package com.torveno.blocks.wood.furniture;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.entities.block.SitEntity;
import com.torveno.registries.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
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
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class Chair extends class_2248 implements ITintedBlock {
    private static final class_265[] shapes;
    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
    private static final class_2746 WATERLOGGED = class_2741.field_12508;


    static {
        shapes = new class_265[4];
        // Entry 0 joins a cuboid spanning 6/16 to 8/16 in height with six posts 2/16 wide and one
        // full-width bar from 19/16 to 21/16; those values reach above the block's own cell, so
        // the outline is taller than one block.
        shapes[0] = class_259.method_17786(
                class_259.method_1081(0, 6 / 16f, 0, 1, 8 / 16f, 1),
                new class_265[]{
                        class_259.method_1081(2 / 16f, 0, 13 / 16f, 4 / 16f, 6 / 16f, 1),
                        class_259.method_1081(2 / 16f, 8 / 16f, 13 / 16f, 4 / 16f, 19 / 16f, 1),
                        class_259.method_1081(2 / 16f, 0, 2 / 16f, 4 / 16f, 6 / 16f, 5 / 16f),
                        class_259.method_1081(12 / 16f, 0, 2 / 16f, 14 / 16f, 6 / 16f, 5 / 16f),
                        class_259.method_1081(12 / 16f, 0, 13 / 16f, 14 / 16f, 6 / 16f, 1),
                        class_259.method_1081(12 / 16f, 8 / 16f, 13 / 16f, 14 / 16f, 19 / 16f, 1),
                        class_259.method_1081(0, 19 / 16f, 13 / 16f, 1, 21 / 16f, 1),
                }
        );
        shapes[1] = VoxelTransform.rotate90(shapes[0]);
        shapes[2] = VoxelTransform.rotate180(shapes[0]);
        shapes[3] = VoxelTransform.rotate270(shapes[0]);
    }

    /**
     * Vertical offset added to the block's Y when sitEntity places a seat; fixed per instance, so
     * differently built chairs can seat at different heights.
     */
    final float height;

    public Chair(class_4970.class_2251 settings, float height) {
        super(settings);
        // method_9605 starts from this default, so PAINT on a freshly placed chair is always
        // LinSeedPaintable.NONE.
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(PAINT, LinSeedPaintable.NONE)
                .method_11657(WATERLOGGED, false));
        this.height = height;
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING changes; PAINT and WATERLOGGED pass through as they are.
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set with method_11657 in this class must be registered here, or those
        // calls fail.
        builder.method_11667(PAINT, FACING, WATERLOGGED);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            case field_11043 -> shapes[0];
            case field_11034 -> shapes[1];
            case field_11035 -> shapes[2];
            case field_11039 -> shapes[3];
            default -> class_259.method_1077();
        };
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The fluid is read at the target position, so placing into class_3612.field_15910 gives
        // WATERLOGGED true; any other fluid, or none, gives false.
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Mirrors method_9605: WATERLOGGED true reports class_3612.field_15910's
        // method_15729(false), otherwise whatever the parent reports.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // All seat handling runs on the server; the client returns field_21466 at once.
        if (world.method_8608()) return class_1269.field_21466;
        if (player.method_7325() || player.method_5715()) {
            return class_1269.field_5814;
        } else {
            // Only SitEntity instances in the block's box that pass method_5782 count, and each
            // one's method_31483 result is collected.
            List<SitEntity> active = world.method_8390(SitEntity.class, new class_238(pos), class_1297::method_5782);
            List<class_1297> passengers = new ArrayList<>();
            active.forEach(seat -> passengers.add(seat.method_31483()));
            // A rider passing method_31747 blocks sitting and returns field_5814. Example: one
            // seat holding a non-player rider skips this, the next branch unseats it with
            // method_5848 and returns field_5812 without seating the user; a second use finds no
            // seat passing method_5782 and creates one.
            if (!active.isEmpty() && passengers.stream().anyMatch(class_1297::method_31747)) return class_1269.field_5814;
            if (!active.isEmpty()) {
                passengers.forEach(class_1297::method_5848);
                return class_1269.field_5812;
            } else {
                // Only a field_5812 from sitEntity is returned as is; a failed spawn falls through
                // to field_21466 below.
                if (sitEntity(world, pos, state, player) == class_1269.field_5812) return class_1269.field_5812;
            }
        }
        return class_1269.field_21466;
    }

    protected class_1269 sitEntity(class_1937 world, class_2338 pos, class_2680 state, class_1297 entityToSit) {
        // The seat goes to the block's horizontal centre, raised by height. Example: pos (10, 64,
        // -3) with height 0.4 gives (10.5, 64.4, -2.5).
        double posX = (double) pos.method_10263() + 0.5;
        double posY = (double) pos.method_10264() + height;
        double posZ = (double) pos.method_10260() + 0.5;
        // Yaw is read once and reused for the seat and all three of the rider's yaw setters, so
        // seat and rider end up with the same yaw.
        float yaw = entityToSit.method_36454();

        SitEntity seat = ModEntities.sitAbleEntity.method_5883(world, class_3730.field_16470);
        seat.method_5808(posX, posY, posZ, yaw, 0f);
        seat.method_5875(true);
        seat.method_5803(true);
        seat.method_5648(false);
        seat.method_5684(true);

        // Mounting happens only if method_8649 accepts the seat; otherwise the entity is untouched
        // and field_21466 is returned.
        if (world.method_8649(seat)) {
            entityToSit.method_36456(yaw);
            entityToSit.method_5636(yaw);
            entityToSit.method_5847(yaw);
            entityToSit.method_5873(seat, true, true);
            return class_1269.field_5812;
        } else {
            return class_1269.field_21466;
        }
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 type) {
        // Returns false for every class_10 type, whatever the state.
        return false;
    }

    /**
     * Unlike the search in method_55766, the predicate here accepts every SitEntity, including
     * ones with no rider.
     */
    @Override
    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
        // Removes the seats inside this block's box, so a seat made at another chair stays.
        world.method_8390(SitEntity.class, new class_238(pos), seat -> true).forEach(SitEntity::method_31472);
    }
}
