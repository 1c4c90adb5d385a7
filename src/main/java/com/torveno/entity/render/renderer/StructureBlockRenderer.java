/*
 * Draws a box outline for a StructureEntity from two stored corner points. method_74331 copies the
 * light, the doesShow flag and the six corner coordinates into a StructureBlockRenderState. It
 * does so only when the block at the entity's position is not a class_2189; otherwise the state
 * keeps its earlier values. method_3569 reads only that state and the client's player.
 */
package com.torveno.entity.render.renderer;

import com.torveno.blocks.dungeon.StructureEntity;
import com.torveno.entity.render.renderstates.StructureBlockRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_12179;
import net.minecraft.class_12180;
import net.minecraft.class_1937;
import net.minecraft.class_2189;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_827;
import net.minecraft.class_9848;

import org.jspecify.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class StructureBlockRenderer implements class_827<StructureEntity, StructureBlockRenderState> {
    private final class_5614.class_5615 ctx;

    public StructureBlockRenderer(class_5614.class_5615 ctx) {this.ctx = ctx;}

    @Override
    public StructureBlockRenderState method_74335() {return new StructureBlockRenderState();}

    @Override
    public void method_74331(StructureEntity blockEntity, StructureBlockRenderState renderState, float tickProgress, class_243 cameraPos, class_11683.@Nullable class_11792 crumblingOverlay) {
        class_1937 world = blockEntity.method_10997();
        class_827.super.method_74331(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);

        class_2680 state = world.method_8320(blockEntity.method_11016());
        if(!(state.method_26204() instanceof class_2189)) {
            renderState.light = world.method_22339(blockEntity.method_11016());

            renderState.showOutline = blockEntity.doesShow();
            renderState.x0 = blockEntity.getX0();
            renderState.y0 = blockEntity.getY0();
            renderState.z0 = blockEntity.getZ0();
            renderState.x1 = blockEntity.getX1();
            renderState.y1 = blockEntity.getY1();
            renderState.z1 = blockEntity.getZ1();
        }
    }

    @Override
    public void method_3569(StructureBlockRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        // The outline appears only when showOutline is set and the player from
        // class_310.method_1551().field_1724 returns true for method_7338 or method_7325.
        // field_1724 is dereferenced without a null check, so a player must exist while drawing.
        if((class_310.method_1551().field_1724.method_7338() || class_310.method_1551().field_1724.method_7325()) && state.showOutline) {
            // The box spans the two corners exactly as copied and is shifted by method_996 using
            // the state's field_62673. Its colour is built from the components 1.0, 0.9, 0.9 and
            // 0.9.
            class_12180.method_75542(new class_238(state.x0, state.y0, state.z0, state.x1, state.y1, state.z1).method_996(state.field_62673),
            class_12179.method_75535(class_9848.method_61318(1.0f, 0.9f, 0.9f, 0.9f)),
            true);
        }
    }
}
