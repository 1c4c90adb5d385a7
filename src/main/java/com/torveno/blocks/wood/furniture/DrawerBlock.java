package com.torveno.blocks.wood.furniture;

import com.mojang.serialization.MapCodec;
import com.torveno.blocks.properties.DrawerState;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.entities.block.DrawerEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Two drawers of four slots, kept in a DrawerEntity. Using the upper or lower half of the block
 * pulls that drawer out; using the drawer that is out swaps the main hand with the slot under the
 * hit. Sneaking closes it.
 */
public class DrawerBlock extends class_2237 implements ITintedBlock {
    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2754<DrawerState> DRAWER = ModProperties.DRAWER_STATE;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    public DrawerBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(DRAWER, DrawerState.CLOSED)
                .method_11657(PAINT, LinSeedPaintable.NONE));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DrawerEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!(world.method_8321(pos) instanceof DrawerEntity entity)) {
            return class_1269.field_5811;
        }
        if (player.method_5715()) {
            world.method_8501(pos, state.method_11657(DRAWER, DrawerState.CLOSED));
            return class_1269.field_5812;
        }

        // Offset from the hit position to the block's center. The upper half is drawer 1, the one
        // the renderer draws for DRAWER_TOP.
        class_243 offset = pos.method_46558().method_1020(hit.method_17784());
        int drawer = offset.field_1351 < 0 ? 1 : 0;
        DrawerState out = drawer == 1 ? DrawerState.DRAWER_TOP : DrawerState.DRAWER_BOTTOM;
        if (state.method_11654(DRAWER) != out) {
            world.method_8501(pos, state.method_11657(DRAWER, out));
            return class_1269.field_5812;
        }

        // Slots follow the renderer's layout: 0 and 2 on the +x half, 0 and 1 on the +z half.
        int slot = (offset.field_1352 < 0 ? 0 : 1) + (offset.field_1350 < 0 ? 0 : 2);
        entity.switchStack(drawer, slot, player);
        // Only the entity changed, so listeners are told with the same state.
        world.method_8413(pos, state, state, 0);
        return class_1269.field_5812;
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return method_54094(DrawerBlock::new);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, DRAWER, PAINT);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(FACING, mirror.method_10343(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The front faces the placing player.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }
}
