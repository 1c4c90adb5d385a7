/*
 * Implements a counter block whose block entity holds four item slots, filled or emptied by using
 * the block. A use is mapped to a slot from where the hit lands relative to the block center, and
 * interactWithSlot moves one whole stack between the player's hand and that slot, then
 * handleInteraction marks the entity, notifies the world and shows particles. FACING picks one of
 * four precomputed outline shapes and is kept in step with rotation, mirroring and placement.
 */
package com.torveno.blocks.wood.furniture;

import com.mojang.serialization.MapCodec;
import com.torveno.TorveNo;
import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.entities.block.CounterShelvesEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class CounterShelvesBlock extends class_2237 implements ITintedBlock {
    /**
     * Indexed 0 to 3 in the order field_11043, field_11034, field_11035, field_11039, matching the
     * switch in method_9530; filled by the static block at class load.
     */
    private static final class_265[] shapes;
    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
    public CounterShelvesBlock(class_4970.class_2251 settings) {
        super(settings);
        // Both properties get defaults here, so both must also be registered in method_9515.
        method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043).method_11657(PAINT, LinSeedPaintable.NONE));
    }
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CounterShelvesEntity(pos, state);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {

        // Offset from the hit position to the block's center
        class_243 offset = pos.method_46558().method_1020(hit.method_17784());
        TorveNo.LOGGER.info("offset" + offset);
        // offset is center minus hit, so top is true when the hit's field_1351 coordinate is below
        // the center's; e.g. center 0.5 and hit 0.8 give -0.3, top false, so slot 2 or 3.
        boolean top = offset.field_1351 > 0;
        boolean slot = state.method_11654(FACING).method_10166() == class_2350.class_2351.field_11051
                ? offset.field_1352 > 0  // Split along X when facing along Z
                : offset.field_1350 > 0; // Split along Z when facing along X

        // Slot index is 0 for top with slot, 1 for top without, 2 for not top with slot, 3
        // otherwise; with no matching block entity the call falls through to field_5811.
        if (world.method_8321(pos) instanceof CounterShelvesEntity entity) {
            if (top) {
                if (slot) {
                    return interactWithSlot(entity, player, 0, world, pos, state);
                } else {
                    return interactWithSlot(entity, player, 1, world, pos, state);
                }
            } else {
                if (slot) {
                    return interactWithSlot(entity, player, 2, world, pos, state);
                } else {
                    return interactWithSlot(entity, player, 3, world, pos, state);
                }
            }
        }

        return class_1269.field_5811;
    }

    private class_1269 interactWithSlot(CounterShelvesEntity entity, class_1657 player, int slotIndex, class_1937 world, class_2338 pos, class_2680 state) {
        // Only two cases act: an empty slot with a non-empty hand stack, or a filled slot with an
        // empty hand; any other pairing, including both filled, returns field_5811 and changes
        // nothing.
        if (entity.method_5438(slotIndex).method_7960() && !player.method_6047().method_7960()) {
            // Place item in slot
            entity.method_5447(slotIndex, player.method_6047());
            player.method_6122(class_1268.field_5808, class_1799.field_8037);
            handleInteraction(entity, world, pos, state);
            return class_1269.field_5812;
        } else if (!entity.method_5438(slotIndex).method_7960() && player.method_6047().method_7960()) {
            // Take item from slot
            player.method_6122(class_1268.field_5808, entity.method_5438(slotIndex));
            entity.method_5447(slotIndex, class_1799.field_8037);
            handleInteraction(entity, world, pos, state);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    private void handleInteraction(CounterShelvesEntity entity, class_1937 world, class_2338 pos, class_2680 state) {
        // Runs after every successful place or take, with the same state passed as old and new to
        // method_8413 and flags 0.
        entity.method_5431();
        world.method_8413(pos, state, state, 0);
        displayInteraction(world, pos);
    }

    private void displayInteraction(class_1937 world, class_2338 pos) {
        // Particles are only sent from a class_3218 world; otherwise nothing is shown.
        if (world instanceof class_3218 serverWorld) {
            // Seven class_2398.field_11203 particles at the middle of the block's top face, with
            // all remaining arguments zero.
            serverWorld.method_65096(
                    class_2398.field_11203,
                    pos.method_10263() + 0.5F, pos.method_10264() + 1.0, pos.method_10260() + 0.5F,
                    7, 0, 0, 0, 0
            );
        }

    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        // The codec rebuilds the block through this constructor from its settings.
        return method_54094(CounterShelvesBlock::new);
    }
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PAINT, FACING);
    }
    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Uses class_2741.field_12481, the same property held in FACING.
        return state
                .method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }
    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state
                .method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Any direction outside the four handled ones gets class_259.method_1077() as its shape.
        switch (state.method_11654(FACING)) {
            case field_11043 -> {
                return shapes[0];
            }
            case field_11034 -> {
                return shapes[1];
            }
            case field_11035 -> {
                return shapes[2];
            }
            case field_11039 -> {
                return shapes[3];
            }
            default -> {
                return class_259.method_1077();
            }
        }
    }
    
    static {
        shapes = new class_265[4];

        // North shape: a top slab from 0.875 to 1.0, two side panels, a middle shelf and a bottom
        // board, all five parts but the slab spanning 0.25 to 1.0 on the third axis.
        shapes[0] = class_259.method_17786(class_259.method_1081(0.0, 0.875, 0.0, 1.0, 1.0, 1.0), new class_265[] { // North Shape
                class_259.method_1081(0.875, 0.0, 0.25, 1.0, 0.875, 1.0),
                class_259.method_1081(0.0, 0.0, 0.25, 0.125, 0.875, 1.0),
                class_259.method_1081(0.125, 0.4375, 0.25, 0.875, 0.5625, 1.0),
                class_259.method_1081(0.125, 0.0, 0.25, 0.875, 0.125, 1.0),
        });
        // The other three facings are rotations of the north shape, so editing shapes[0] changes
        // all four.
        shapes[1] = VoxelTransform.rotate90(shapes[0]);
        shapes[2] = VoxelTransform.rotate180(shapes[0]);
        shapes[3] = VoxelTransform.rotate270(shapes[0]);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Starts from the default state, so PAINT stays at LinSeedPaintable.NONE and only FACING
        // is set, to the opposite of ctx.method_8042().
        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153());
    }
}
