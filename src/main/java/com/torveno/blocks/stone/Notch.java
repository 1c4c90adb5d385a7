/*
 * Notch is a block whose state holds three boolean flags (X, Y, Z), an axis and the
 * class_2741.field_12508 flag. Placement sets the flags from which half of the cell the click hit,
 * and rotation and mirroring flip the X and Z flags. The outline is read from the SHAPES table,
 * which the static initializer fills once. While class_2741.field_12508 is true, method_9545
 * reports class_3612.field_15910 and method_9559 schedules a tick for it.
 */
package com.torveno.blocks.stone;

import com.torveno.blocks.VoxelTransform;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

public class Notch extends class_2248 implements class_3737 {
	
	/**
	 * The table is indexed [X][Z][Y][axis ordinal], with 0 for false and 1 for true. Each
	 * innermost array holds three shapes, so the axis ordinal must be 0, 1 or 2.
	 */
	private static final class_265[][][][] SHAPES;
	public static final class_2746 X = class_2746.method_11825("x");
	public static final class_2746 Y = class_2746.method_11825("y");
	public static final class_2746 Z = class_2746.method_11825("z");
	private static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;
	

	public Notch(class_4970.class_2251 settings) {
		super(settings);
		// The default state is X true, Y false, Z true, axis field_11052 and the field_12508 flag
		// false.
		this.method_9590(this.field_10647.method_11664().method_11657(X, true).method_11657(Y, false).method_11657(AXIS, class_2350.class_2351.field_11052).method_11657(Z, true).method_11657(class_2741.field_12508, false));

	}
	
	@Override
	protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
		if(rotation == class_2470.field_11467) {
			return state;
		}
		class_2350.class_2351 axis = state.method_11654(AXIS);
		boolean x = state.method_11654(X);
		boolean z = state.method_11654(Z);
		if(rotation == class_2470.field_11464) return state.method_11657(X, !x).method_11657(Z, !z);
		
		//y Axis cases
		if(axis == class_2350.class_2351.field_11048) state = state.method_11657(AXIS, class_2350.class_2351.field_11051);
		// This tests the saved local axis, not the updated state, so the previous line's swap is
		// not undone.
		if(axis == class_2350.class_2351.field_11051) state = state.method_11657(AXIS, class_2350.class_2351.field_11048);
		
		
		//rotate once
		if((rotation == class_2470.field_11463) == (x == z)) return state.method_11657(X, !x);
		return state.method_11657(Z, !z);
		
	}
	
	@Override
	protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
		// Mirroring flips one flag and leaves the axis and Y unchanged.
		switch(mirror) {
		case field_11300:
			return state.method_11657(Z, !state.method_11654(Z));
		case field_11301:
			return state.method_11657(X, !state.method_11654(X));
		default:
			return state;
		}
			
		
			
		}
	
	@Override
	public class_3610 method_9545(class_2680 state) {
		return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}
	
	@Override
	public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		// The fluid tick is scheduled on every neighbour update while the flag is set, before the
		// superclass handles the update.
		if (state.method_11654(class_2741.field_12508)) {
				tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
				
		}
		return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
	}
		
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// This must list every property that the constructor and method_9605 set with
		// method_11657.
		builder.method_11667(Y, X, Z, AXIS, class_2741.field_12508);
	}
	
	@Override
	public class_2680 method_9605(class_1750 ctx) {
        class_2338.class_2339 pos = ctx.method_8037().method_25503();
        class_243 vec3d = ctx.method_17698();
		class_2350.class_2351 axis = ctx.method_8038().method_10166();
		// Each flag is true when the hit lies past the block's centre on that coordinate. For
		// example, block x=10 and hit x=10.7 give 0.5+10-10.7=-0.2<0, so X is true.
		boolean x = 0.5 + pos.method_10263() - vec3d.field_1352 < 0;
		boolean y = 0.5 + pos.method_10264() - vec3d.field_1351 < 0;
		boolean z = 0.5 + pos.method_10260() - vec3d.field_1350 < 0;
		
		
		
		// The axis comes from the clicked face, and the flag always starts false.
		return this.method_9564().method_11657(X, x).method_11657(Y, y).method_11657(Z, z).method_11657(AXIS, axis).method_11657(class_2741.field_12508, false);
	}
	
	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
		return SHAPES[ state.method_11654(X) ? 1 : 0 ][state.method_11654(Z) ? 1 : 0][state.method_11654(Y) ? 1 : 0][ state.method_11654(AXIS).ordinal()];
	}
	
	
	static {
		// Each shape is the union of two boxes in 0–16 coordinates. The top shapes reach up to 16
		// and the bottom shapes stay within the lower half.
		class_265 topX = class_259.method_1084(
				Notch.method_9541(8.0, 0.0, 8.0, 16.0, 16.0, 16.0), 
				Notch.method_9541(8.0, 8.0, 0.0, 16.0, 16.0, 16.0));
		class_265 topY = class_259.method_1084(
				Notch.method_9541(8.0, 8.0, 0.0, 16.0, 16.0, 16.0),
				Notch.method_9541(0.0, 8.0, 8.0, 16.0, 16.0, 16.0));
		class_265 topZ = class_259.method_1084(
				Notch.method_9541(8.0, 0.0, 8.0, 16.0, 16.0, 16.0),
				Notch.method_9541(0.0, 8.0, 8.0, 16.0, 16.0, 16.0));
		class_265 botX = class_259.method_1084(
				Notch.method_9541(8.0, 0.0, 8.0, 16.0, 16.0, 16.0),
				Notch.method_9541(8.0, 0.0, 0.0, 16.0, 8.0, 16.0));
		class_265 botY = class_259.method_1084(
				Notch.method_9541(8.0, 0.0, 0.0, 16.0, 8.0, 16.0),
				Notch.method_9541(0.0, 0.0, 8.0, 16.0, 8.0, 16.0));
		class_265 botZ = class_259.method_1084(
				Notch.method_9541(8.0, 0.0, 8.0, 16.0, 16.0, 16.0),
				Notch.method_9541(0.0, 0.0, 8.0, 16.0, 8.0, 16.0));
		
		// Row 0 holds the bottom shapes and row 1 the top shapes, matching the Y index. The
		// columns are the X, Y and Z axis variants.
		class_265[][] SHAPE_PP = {{botX,botY,botZ},{topX,topY,topZ}};									//x (p)				z (p)
		// The quarter-turn tables list their variants in Z, Y, X order, so the X and Z axis
		// columns swap relative to SHAPE_PP and SHAPE_NN.
		class_265[][] SHAPE_NP = {{VoxelTransform.rotate90(botZ),VoxelTransform.rotate90(botY),VoxelTransform.rotate90(botX)},{VoxelTransform.rotate90(topZ),VoxelTransform.rotate90(topY),VoxelTransform.rotate90(topX)}};	//(n)				(p)
		class_265[][] SHAPE_NN = {{VoxelTransform.rotate180(botX),VoxelTransform.rotate180(botY),VoxelTransform.rotate180(botZ)},{VoxelTransform.rotate180(topX),VoxelTransform.rotate180(topY),VoxelTransform.rotate180(topZ)}};	//(n)				(n)
		class_265[][] SHAPE_PN = {{VoxelTransform.rotate270(botZ),VoxelTransform.rotate270(botY),VoxelTransform.rotate270(botX)},{VoxelTransform.rotate270(topZ),VoxelTransform.rotate270(topY),VoxelTransform.rotate270(topX)}};	//(p)				(n)
		// The outer index is X and the inner index is Z, so [0][1] is SHAPE_NP (X false, Z true).
		SHAPES = new class_265[][][][] {{SHAPE_NN,SHAPE_NP},{SHAPE_PN,SHAPE_PP}};
	}
	

}
