/*
 * Draws the item stack held by a PortableWorkbenchEntity above its block. method_74335 supplies an
 * empty SingleItemRenderState. method_74331 copies the entity's stack into the state's inner item
 * state and records the light at the block position. method_3569 then draws from that state alone
 * and never touches the entity.
 */
package com.torveno.entity.render.renderer;

import com.torveno.entities.block.PortableWorkbenchEntity;
import com.torveno.entity.render.renderstates.SingleItemRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_811;
import net.minecraft.class_827;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class PortableWorkbenchRender implements class_827<PortableWorkbenchEntity, SingleItemRenderState> {
    private final class_5614.class_5615 ctx;

    public PortableWorkbenchRender(class_5614.class_5615 ctx) {this.ctx = ctx;}

    @Override
    public SingleItemRenderState method_74335() {return new SingleItemRenderState();}

    @Override
    public void method_74331(PortableWorkbenchEntity blockEntity, SingleItemRenderState renderState, float tickProgress, class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
        class_1937 world = blockEntity.method_10997();
        class_827.super.method_74331(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);

        // The block position's long value is cast to int and passed as the final argument, so a
        // given position always yields the same value.
        ctx.comp_4536().method_65598(renderState.renderState, blockEntity.getStack(), class_811.field_4319, world, null, (int)blockEntity.method_11016().method_10063());


        renderState.light = world.method_22339(blockEntity.method_11016());
    }

    @Override
    public void method_3569(SingleItemRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        matrices.method_22903();
        // The offset of half a block on both horizontal axes and 1.25 upward centres the item
        // above the block. The push before and the pop after keep the offset from reaching later
        // draws.
        matrices.method_46416(0.5f, 1.25f, 0.5f);

        // A stored light of 15 becomes 255 after the multiplication by 17, and 0 stays 0.
        state.renderState.method_65604(matrices, queue, state.light * 17, class_4608.field_21444, 0);

        matrices.method_22909();
    }
}
