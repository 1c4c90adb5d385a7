/*
 * A small paintable chest that opens and closes and keeps items in slots 0 to 2 of a
 * TableChestEntity. Where a click lands along the chest's long axis decides what happens. The
 * centre band or either side band moves a stack into or out of the matching slot while the chest
 * is open. Anywhere else toggles the open flag. Facing is set opposite the player on placement,
 * follows rotation and mirroring, and picks one of two outline shapes by axis.
 */
package com.torveno.blocks.wood.furniture;

import com.mojang.serialization.MapCodec;
import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.entities.block.TableChestEntity;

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
import net.minecraft.class_2343;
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
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class TableChest extends class_2237 implements class_2343, ITintedBlock {
    /**
     * This is assigned in every constructor call, so it stays null until a TableChest has been
     * built; method_53969 returns it.
     */
    private static MapCodec<TableChest> CODEC;
    private static final class_2746 OPEN = class_2741.field_12537;
    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
    /**
     * Index 0 is for the z axis (north or south facing). Index 1 is the same shape turned 90
     * degrees for the x axis.
     */
    private static final class_265[] SHAPE;

    //This creates both the side and collision shapes using a single template.
    static {
        SHAPE = new class_265[2];
        // A base from 1/16 to 2/16 high, long walls at z 5/16 and 10/16, and end pieces at x 2/16
        // to 3/16 and 13/16 to 14/16 reaching from the floor to 4/16.
        SHAPE[0] = class_259.method_17786(
                class_259.method_1081(3/16d,1/16d,5/16d,13/16d,2/16d,11/16d),new class_265[]{
                        class_259.method_1081(3/16d,2/16d,10/16d,13/16d,4/16d,11/16d),
                        class_259.method_1081(3/16d,2/16d, 5/16d,13/16d,4/16d,6/16d),
                        class_259.method_1081(2/16d,0/16d, 5/16d,3/16d, 4/16d,11/16d),
                        class_259.method_1081(13/16d,0/16d, 5/16d,14/16d, 4/16d,11/16d)
        });
        SHAPE[1] = VoxelTransform.rotate90(SHAPE[0]);
    }
    public TableChest(class_4970.class_2251 settings) {
        super(settings);
        CODEC = method_54094(TableChest::new);
        // Closed, north-facing and unpainted by default.
        method_9590(this.method_9564().method_11657(OPEN, false).method_11657(FACING, class_2350.field_11043).method_11657(PAINT, LinSeedPaintable.NONE));
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // offset is the block centre minus the hit point, so a positive value means the hit lay on
        // the low-coordinate side of centre. Example: facing north with a hit at x + 0.3 gives
        // offset.x = 0.5 - 0.3 = 0.2, which is inside (0, 0.3) but not under 0.1, so slotR is
        // true.
        class_243 offset = pos.method_46558().method_1020(hit.method_17784());
        boolean center, slotR, slotL;
        //The slots lie along the axis that depends on the block's rotation
        if (state.method_11654(class_2741.field_12481).method_10166()== class_2350.class_2351.field_11051){
            center = Math.abs(offset.field_1352)<0.1;
            slotL =  offset.field_1352>-0.3&&offset.field_1352<0;
            slotR =  offset.field_1352<0.3&&offset.field_1352>0;

        } else {
            center = Math.abs(offset.field_1350)<0.1;
            slotL =  offset.field_1350>-0.3&&offset.field_1350<0;
            slotR =  offset.field_1350<0.3&&offset.field_1350>0;
        }
        if (world.method_8321(pos) instanceof TableChestEntity entity) {
            // The centre is tested first, so anything within 0.1 of the middle goes to slot 1.
            // Only offsets of 0.1 to 0.3 on either side reach slots 0 and 2, and 0.3 or more
            // toggles OPEN.
            if (center) {
                return interactWithSlot(entity, player, 1, world, pos, state);
            } else if (slotR) {
                return interactWithSlot(entity, player, 0, world, pos, state);
            } else if (slotL) {
                return interactWithSlot(entity, player, 2, world, pos, state);
            } else {
                // This branch runs whether or not the chest is open, so clicks outside the slot
                // bands are the only way to open or close it.
                world.method_8501(pos, state.method_11657(OPEN, !state.method_11654(OPEN)));
                return class_1269.field_5812;
            }
        }
        // Without a TableChestEntity at pos nothing happens and the click passes.
        return class_1269.field_5811;
    }

    /**
     * Stacks move only between an empty slot and a full hand, or the other way round. If both hold
     * items, both are empty, or the chest is closed, the method passes with no change.
     */
    private class_1269 interactWithSlot(TableChestEntity entity, class_1657 player, int i, class_1937 world, class_2338 pos, class_2680 state) {
        //If the chest is closed, nothing is returned or removed.
        if (entity.method_11010().method_11654(OPEN)) {
            if (entity.method_5438(i).method_7960() && !player.method_6047().method_7960()) {
                //If the entity slot is empty and the player is holding something, insert the held item into the slot.
                entity.method_5447(i, player.method_6047());
                player.method_6122(class_1268.field_5808, class_1799.field_8037);
                handleInteraction(entity, world, pos, state);
                return class_1269.field_5812;
            } else if (!entity.method_5438(i).method_7960() && player.method_6047().method_7960()) {
                //If the entity slot is not empty and the player's hand is empty, extract the item into the player's hand.
                player.method_6122(class_1268.field_5808, entity.method_5438(i));
                entity.method_5447(i, class_1799.field_8037);
                handleInteraction(entity, world, pos, state);
                return class_1269.field_5812;
            }
        }
        return class_1269.field_5811;
    }

    private void handleInteraction(TableChestEntity entity, class_1937 world, class_2338 pos, class_2680 state) {
        // Marks the entity for saving and sends the unchanged state to listeners so clients redraw
        // the slots, then shows particles.
        entity.method_5431();
        world.method_8413(pos, state, state, 0);
        displayInteraction(world, pos);
    }

    private void displayInteraction(class_1937 world, class_2338 pos) {
        //Particles are only spawned on the server side, above the block.
        if (world instanceof class_3218 serverWorld) {
            // Seven particles at the top centre of the block, with zero spread and zero speed.
            serverWorld.method_65096(class_2398.field_11203, pos.method_10263() + 0.5F, pos.method_10264() + 1.0, pos.method_10260() + 0.5F, 7, 0, 0, 0, 0.0);
        }
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TableChestEntity(pos, state);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is the opposite of the placing player's horizontal facing, so the chest faces the
        // player.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation turns only FACING; OPEN and PAINT carry over.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is converted to its matching rotation, which is then applied to the whole
        // state.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Only the axis matters: north and south share SHAPE[0], and east and west share SHAPE[1].
        // The empty default covers a vertical axis, which a horizontal facing never holds.
        switch (state.method_11654(FACING).method_10166()) {
            case field_11048 -> {
                return SHAPE[1];
            }
            case field_11051 -> {
                return SHAPE[0];
            }
            default -> {
                return class_259.method_1077();
            }
        }
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // OPEN, FACING and PAINT are the only properties; unlike Table, this block has no
        // waterlogged flag.
        builder.method_11667(OPEN, FACING, PAINT);
    }
}
