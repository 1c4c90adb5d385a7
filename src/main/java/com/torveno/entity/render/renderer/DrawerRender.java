/*
 * Draws the items of a drawer block entity, whose eight slots form two groups of four.
 * method_74331 loads item states for slots 0 to 7 and, unless the block is a class_2189, copies
 * DRAWER_STATE, the field_12481 facing and the light. method_3569 draws group 1 for OPEN or
 * DRAWER_TOP and group 0 for DRAWER_BOTTOM, pushed 0.35 along the facing vector. Any other drawer
 * state draws nothing.
 */
package com.torveno.entity.render.renderer;

import com.torveno.blocks.properties.DrawerState;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.entities.block.DrawerEntity;
import com.torveno.entity.render.renderstates.DrawerRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1937;
import net.minecraft.class_2189;
import net.minecraft.class_2382;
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
public class DrawerRender implements class_827<DrawerEntity, DrawerRenderState> {
	private final class_5614.class_5615 ctx;

	public DrawerRender(class_5614.class_5615 ctx){
		this.ctx = ctx;
	}

	/**
	 * x and z give a 2x2 grid at 0.4 and 0.6 for the four items of a group. y gives the group
	 * height: 0.35 for group 0 and 0.75 for group 1.
	 */
	private final float[] x = {0.6f, 0.4f, 0.6f, 0.4f};
	private final float[] z = {0.6f, 0.6f, 0.4f, 0.4f};
	private final float[] y = {0.35f, 0.75f};

	@Override
	public DrawerRenderState method_74335() {
		return new DrawerRenderState().init();
	}

	@Override
	public void method_74331(DrawerEntity blockEntity, DrawerRenderState renderState, float tickProgress, class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
		class_1937 world = blockEntity.method_10997();
		class_827.super.method_74331(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);

		// All eight item states are refreshed every frame, even though at most four are drawn.
		for(int i = 0; i < 8; i++){
			ctx.comp_4536().method_65598(renderState.state[i], blockEntity.method_5438(i), class_811.field_4319, world, null, 0);
		}

		class_2680 state = world.method_8320(blockEntity.method_11016());
		if (!(state.method_26204() instanceof class_2189)) {
			renderState.drawerState = state.method_11654(ModProperties.DRAWER_STATE);
			renderState.facing = state.method_11654(class_2741.field_12481);
			renderState.light = world.method_22339(blockEntity.method_11016());
		}
	}

	@Override
	public void method_3569(DrawerRenderState renderState, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
		if(renderState.facing != null){
			int drawer = -1;
			// OPEN shows only the top group, the same as DRAWER_TOP.
			if(renderState.drawerState == DrawerState.OPEN || renderState.drawerState == DrawerState.DRAWER_TOP){
				drawer = 1;
			}
			if(renderState.drawerState == DrawerState.DRAWER_BOTTOM){
				drawer = 0;
			}

			if(drawer != -1){
				class_2382 vector = renderState.facing.method_62675();
				renderItem(drawer, 0, renderState, matrices, queue, vector, renderState.light);
				renderItem(drawer, 1, renderState, matrices, queue, vector, renderState.light);
				renderItem(drawer, 2, renderState, matrices, queue, vector, renderState.light);
				renderItem(drawer, 3, renderState, matrices, queue, vector, renderState.light);
			}

		}
	}

	private void renderItem(int drawerFlag, int i, DrawerRenderState renderState, class_4587 matrices, class_11659 queue, class_2382 vector, int light){
		// Maps a group and item to the slot index. Example: group 1, item 2 reads state[6], while
		// group 0 reads states 0 to 3.
		int idx = (drawerFlag*4)+i;
		matrices.method_22903();

		// Example: a facing vector of (0, 0, -1), group 1 and item 0 give (0.6, 0.75, 0.25),
		// moving the items toward the open face.
		matrices.method_22904(x[i] + (vector.method_10263()*0.35), y[drawerFlag], z[i] + (vector.method_10260()*0.35));

		// The eighth scale is applied after the translation, so the offsets stay in block units.
		matrices.method_22905(0.125f, 0.125f, 0.125f);

		renderState.state[idx].method_65604(matrices, queue, renderState.light*17, class_4608.field_21444, 0);
		matrices.method_22909();
	}

}
