/*
 * Implements a storage block backed by GenericSmallStorageEntity, with FACING, PAINT and OPEN in
 * its state and a fixed outline per facing value. A normal use hands the entity to
 * player.method_17355 on the server; with method_5715 true it instead writes the state back. Both
 * paths then run handleInteraction, which marks the entity, pushes a block update and, on a
 * class_3218 world, spawns particles. A scheduled tick passes on to the entity's
 * updateViewerCount, and Cabinetblock reuses all of this with its own label and outline.
 */
package com.torveno.blocks.wood.furniture;

import com.mojang.serialization.MapCodec;
import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.entities.block.GenericSmallStorageEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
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
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class CounterChestBlock extends class_2237 implements ITintedBlock {
    /**
     * Private, so a subclass that wants another outline keeps its own table, as Cabinetblock does.
     */
    private static final class_265[] shapes;
    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
    private static final class_2746 OPEN = class_2741.field_12537;

    static {
        shapes = new class_265[4];
        // Two cuboids joined by method_1084: a full-width piece from 7/8 to 1 in height and a body
        // from 0 to 7/8 that starts 2/8 in along the third axis.
        shapes[0] = class_259.method_1084(
                class_259.method_1081(0, 7 / 8f, 0, 1, 1, 1),
                class_259.method_1081(0, 0, 2 / 8f, 1, 7 / 8f, 1)
        );
        shapes[1] = VoxelTransform.rotate90(shapes[0]);
        shapes[2] = VoxelTransform.rotate180(shapes[0]);
        shapes[3] = VoxelTransform.rotate270(shapes[0]);
    }

    public CounterChestBlock(class_4970.class_2251 settings) {
        // Settings pass through method_9640 before reaching the parent, so every subclass gets
        // that change too.
        super(settings.method_9640());
        // OPEN starts false and nothing in this class sets it; method_9605 leaves OPEN and PAINT
        // at these defaults.
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(OPEN, false)
                .method_11657(PAINT, LinSeedPaintable.NONE));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GenericSmallStorageEntity(pos, state, "Counter Chest");
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Any other block entity at pos, or none, yields field_5814 with no side effects.
        if (world.method_8321(pos) instanceof GenericSmallStorageEntity entity) {
            if (player.method_5715()) {
                // With method_5715 true the entity is never passed to the player; the same state
                // is written back with flag 3 before the shared handling.
                world.method_8652(pos, state, 3);
                handleInteraction(entity, world, pos, state);
            } else {
                // method_17355 is skipped on the client, but handleInteraction still runs on both
                // sides.
                if (!world.method_8608()) player.method_17355(entity);
                handleInteraction(entity, world, pos, state);
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5814;
    }

    private void handleInteraction(GenericSmallStorageEntity entity, class_1937 world, class_2338 pos, class_2680 state) {
        // The entity is marked with method_5431 first, then method_8413 runs with identical old
        // and new states, then the particle call.
        entity.method_5431();
        world.method_8413(pos, state, state, 3);
        displayInteraction(world, pos);
    }

    private void displayInteraction(class_1937 world, class_2338 pos) {
        // Only a class_3218 world spawns particles, so on the client this does nothing. Example:
        // pos (4, 70, 9) sends 7 particles to (4.5, 71.0, 9.5) with the four trailing arguments
        // all 0.
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_65096(class_2398.field_11227, pos.method_10263() + 0.5f, pos.method_10264() + 1.0, pos.method_10260() + 0.5f, 7, 0, 0, 0, 0);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // The parent's tick runs before updateViewerCount reads the state.
        super.method_9588(state, world, pos, random);
        if (world.method_8321(pos) instanceof GenericSmallStorageEntity entity) {
            entity.updateViewerCount(world, pos, state);
        }
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return method_54094(CounterChestBlock::new);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Must list every property the constructor sets; the default state needs all three.
        builder.method_11667(PAINT, FACING, OPEN);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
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

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Only FACING depends on the context, taken from ctx.method_8042() through method_10153;
        // unlike Chair there is no fluid check, since this block has no waterlogged property.
        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153());
    }
}
