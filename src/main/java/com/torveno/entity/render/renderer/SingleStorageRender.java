/*
 * Draws the one stack of a GenericSingleStorageEntity inside its block. method_74331 fills the
 * item state of a SingleItemRenderState from getStack(). It records the light only when the block
 * at the position is not a class_2189, so otherwise the previous light value stays. method_3569
 * draws from that state alone.
 */
package com.torveno.entity.render.renderer;

import com.torveno.entities.block.GenericSingleStorageEntity;
import com.torveno.entity.render.renderstates.SingleItemRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1937;
import net.minecraft.class_2189;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_811;
import net.minecraft.class_827;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class SingleStorageRender implements class_827<GenericSingleStorageEntity, SingleItemRenderState> {
    private final class_5614.class_5615 ctx;

    public SingleStorageRender(class_5614.class_5615 ctx) {this.ctx = ctx;}

    @Override
    public SingleItemRenderState method_74335() {return new SingleItemRenderState();}

    @Override
    public void method_74331(GenericSingleStorageEntity blockEntity, SingleItemRenderState renderState, float tickProgress, class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
        class_1937 world = blockEntity.method_10997();
        class_827.super.method_74331(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);

        // The cast position value gives each block position a fixed final argument.
        ctx.comp_4536().method_65598(renderState.renderState, blockEntity.getStack(), class_811.field_4319, world, null, (int)blockEntity.method_11016().method_10063());

        class_2680 state = world.method_8320(blockEntity.method_11016());
        if(!(state.method_26204() instanceof class_2189)) {
            renderState.light = world.method_22339(blockEntity.method_11016());
        }
    }

    @Override
    public void method_3569(SingleItemRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        matrices.method_22903();
        // The offset (0.5, 0.4, 0.5) centres the item horizontally and sits it just below
        // mid-height. The following 0.5 scale halves its size about that point, and the push and
        // pop confine both changes to this item.
        matrices.method_46416(0.5f, 0.4f, 0.5f);
        matrices.method_22905(0.5f, 0.5f, 0.5f);

        // The multiplication by 17 turns a stored light of 15 into 255 and leaves 0 as 0.
        state.renderState.method_65604(matrices, queue, state.light * 17, class_4608.field_21444, 0);

        matrices.method_22909();
    }
}
