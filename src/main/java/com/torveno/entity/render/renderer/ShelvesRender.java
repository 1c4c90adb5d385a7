/*
 * Draws up to two item stacks on a ShelvesEntity, one per slot. method_74331 captures stack 0 into
 * leftState and stack 1 into rightState. When the block at the entity's position is not a
 * class_2189, it also captures the block's class_2741.field_12481 direction and the light.
 * method_3569 places each slot according to that direction, and the direction also acts as a
 * guard: while facing is null nothing is drawn.
 */
package com.torveno.entity.render.renderer;

import com.torveno.entities.block.ShelvesEntity;
import com.torveno.entity.render.renderstates.ShelvesRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1937;
import net.minecraft.class_2189;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_811;
import net.minecraft.class_827;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ShelvesRender implements class_827<ShelvesEntity, ShelvesRenderState> {
    private final class_5614.class_5615 ctx;

    public ShelvesRender(class_5614.class_5615 ctx) {this.ctx = ctx;}

    @Override
    public ShelvesRenderState method_74335() {return new ShelvesRenderState();}

    @Override
    public void method_74331(ShelvesEntity blockEntity, ShelvesRenderState renderState, float tickProgress, class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
        class_1937 world = blockEntity.method_10997();
        class_827.super.method_74331(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);

        // Both stacks get the same position-derived int as their final argument.
        ctx.comp_4536().method_65598(renderState.leftState, blockEntity.getStack(0), class_811.field_4319, world, null, (int)blockEntity.method_11016().method_10063());
        ctx.comp_4536().method_65598(renderState.rightState, blockEntity.getStack(1), class_811.field_4319, world, null, (int)blockEntity.method_11016().method_10063());

        // Facing and light come from the block rather than the entity, so the block state is read
        // here. When the block is a class_2189, both fields keep whatever values they already
        // held.
        class_2680 state = world.method_8320(blockEntity.method_11016());
        if(!(state.method_26204() instanceof class_2189)) {
            renderState.facing = state.method_11654(class_2741.field_12481);
            renderState.light = world.method_22339(blockEntity.method_11016());
        }
    }

    @Override
    public void method_3569(ShelvesRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        if(state.facing != null) {
            renderSlot(0, state, matrices, queue, cameraState);
            renderSlot(1, state, matrices, queue, cameraState);
        }
    }

    private void renderSlot(int slot, ShelvesRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        matrices.method_22903();
        // Each slot starts at 0.3 along one horizontal axis, and slot 1 sits 0.4 further along.
        // For field_11043, slot 0 lands at (0.3, 0.5, 0.7) and slot 1 at (0.7, 0.5, 0.7);
        // field_11035 uses 0.3 for the third coordinate instead. Any value not listed applies no
        // offset.
        switch (state.facing) {
            case class_2350.field_11043 -> matrices.method_46416(0.3f + (slot == 0 ? 0.0f : 0.4f), 0.5f, 0.7f);
            case class_2350.field_11035 -> matrices.method_46416(0.3f + (slot == 0 ? 0.0f : 0.4f), 0.5f, 0.3f);
            case class_2350.field_11034 -> matrices.method_46416(0.3f, 0.5f, 0.3f + (slot == 0 ? 0.0f : 0.4f));
            case class_2350.field_11039 -> matrices.method_46416(0.7f, 0.5f, 0.3f + (slot == 0 ? 0.0f : 0.4f));
        }
        // The scale comes after the offset, so it shrinks the item to a quarter without moving its
        // anchor point.
        matrices.method_22905(0.25f, 0.25f, 0.25f);

        if(slot == 0) {
            state.leftState.method_65604(matrices, queue, state.light * 17, class_4608.field_21444, 0);
        } else {
            state.rightState.method_65604(matrices, queue, state.light * 17, class_4608.field_21444, 0);
        }

        matrices.method_22909();
    }
}
