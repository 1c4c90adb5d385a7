/*
 * Draws the items in the four slots of a counter-shelves block entity as quarter-size item models.
 * method_74331 loads item render states for slots 0 to 3. Unless the block at the position is a
 * class_2189, it also copies the block's field_12481 facing and its light. method_3569 draws only
 * when a facing has been stored, and places each non-empty slot using the x and y tables.
 */
package com.torveno.entity.render.renderer;

import com.torveno.entities.block.CounterShelvesEntity;
import com.torveno.entity.render.renderstates.CounterShelvesRenderState;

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
public class CounterShelvesRender implements class_827<CounterShelvesEntity, CounterShelvesRenderState> {
	private final class_5614.class_5615 ctx;

	public CounterShelvesRender(class_5614.class_5615 ctx){
		this.ctx = ctx;
	}

	/**
	 * Per-slot placement tables. Slots 0 and 1 form the lower row at height 0.25 and slots 2 and 3
	 * the upper row at 0.7. Within a row, x puts one slot at 0.3 and the other at 0.7.
	 */
	private float[] x = {0.3f, 0.7f, 0.3f, 0.7f};
	private float[] y = {0.25f, 0.25f, 0.7f, 0.7f};

	@Override
	public CounterShelvesRenderState method_74335() {
		return new CounterShelvesRenderState().init();
	}

	@Override
	public void method_74331(CounterShelvesEntity blockEntity, CounterShelvesRenderState renderState, float tickProgress, class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
		class_1937 world = blockEntity.method_10997();
		class_827.super.method_74331(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);
		// Each of the four item states is seeded with 0, unlike the crate renderer, which seeds
		// from the position.
		ctx.comp_4536().method_65598(renderState.state[0], blockEntity.method_5438(0), class_811.field_4319, world, null, 0);
		ctx.comp_4536().method_65598(renderState.state[1], blockEntity.method_5438(1), class_811.field_4319, world, null, 0);
		ctx.comp_4536().method_65598(renderState.state[2], blockEntity.method_5438(2), class_811.field_4319, world, null, 0);
		ctx.comp_4536().method_65598(renderState.state[3], blockEntity.method_5438(3), class_811.field_4319, world, null, 0);
		class_2680 state = world.method_8320(blockEntity.method_11016());
		// When the block is a class_2189, the previous facing and light are kept. A state that
		// never had a facing keeps it null, and method_3569 then draws nothing.
		if (!(state.method_26204() instanceof class_2189)) {
			renderState.facing = state.method_11654(class_2741.field_12481);
			renderState.light = world.method_22339(blockEntity.method_11016());
		}

	}

	@Override
	public void method_3569(CounterShelvesRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
		if (state.facing != null) {
			renderItem(0, state, matrices, queue, cameraState);
			renderItem(1, state, matrices, queue, cameraState);
			renderItem(2, state, matrices, queue, cameraState);
			renderItem(3, state, matrices, queue, cameraState);
		}
	}

	private void renderItem(int i, CounterShelvesRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState){
		// Empty slots are skipped, so the matrix is pushed and popped only for items that draw.
		if(!state.state[i].method_65606()){
			matrices.method_22903();

			// On axis field_11051 the table runs along the first coordinate at depth 0.5.
			// Otherwise it runs along the third coordinate. Example: slot 3 lands at (0.7, 0.7,
			// 0.5) on field_11051 and at (0.5, 0.7, 0.7) on the other axis.
			if(state.facing.method_10166() == class_2350.class_2351.field_11051){
				matrices.method_46416(x[i], y[i], 0.5f);
			} else {
				matrices.method_46416(0.5f, y[i], x[i]);
			}

			// Scaling comes after the translation, so the offsets stay in whole-block units.
			matrices.method_22905(0.25f, 0.25f, 0.25f);

			// The stored light is multiplied by 17, so a value of 15 becomes 255.
			state.state[i].method_65604(matrices, queue, state.light*17, class_4608.field_21444, 0);
			matrices.method_22909();
		}
	}

}
