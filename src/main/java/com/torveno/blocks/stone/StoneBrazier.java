/*
 * StoneBrazier is a block with a fixed outline whose FUELED_LIGHT state is changed by player
 * interaction. It gives light level 15 only while LIT. While LIT, each display tick spawns two
 * particles whose velocity is derived from the block position.
 */
package com.torveno.blocks.stone;

import com.zennolor.math.CellType;
import com.zennolor.math.HashUtil;
import com.torveno.blocks.properties.FueledLight;
import com.torveno.blocks.properties.ModProperties;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class StoneBrazier extends class_2248 {
	private static final class_265 SHAPE;
	
	public StoneBrazier(class_4970.class_2251 settings) {
		// The light level is 15 while FUELED_LIGHT is LIT and 0 otherwise.
		super(settings.method_9631(state -> state.method_11654(ModProperties.FUELED_LIGHT) == FueledLight.LIT ? 15 : 0));
		// FUELED_LIGHT is static, so it is already set during class initialization, even though it
		// is declared after the constructor.
		method_9590(method_9564()
				.method_11657(FUELED_LIGHT, FueledLight.EMPTY)
				.method_11657(class_2741.field_12508, Boolean.FALSE));
	}
	
	@Override
	public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		// Only the main-hand stack is checked, and it is not changed.
		class_1799 stack = player.method_6047();
		
		switch(state.method_11654(ModProperties.FUELED_LIGHT)) {
		case FILLED:
			// With an empty hand, FILLED goes back to EMPTY.
			if(stack.method_7960()) {
				world.method_8501(pos, state.method_11657(ModProperties.FUELED_LIGHT, FueledLight.EMPTY));
				world.method_8396(player, pos, class_3417.field_14607, class_3419.field_15245, 1.0F, 1.0F);
				return class_1269.field_5812;
			}
			// The field_8884 item lights a FILLED brazier.
			if(stack.method_31574(class_1802.field_8884)) {
				world.method_8501(pos, state.method_11657(ModProperties.FUELED_LIGHT, FueledLight.LIT));
				world.method_8396(player, pos, class_3417.field_15145, class_3419.field_15245, 1.0F, 1.0F);
				return class_1269.field_21466;
			}
			break;
			
		case LIT:
			// With an empty hand, LIT goes back to EMPTY. Any held item leaves it lit.
			if(stack.method_7960()) {
				world.method_8501(pos, state.method_11657(ModProperties.FUELED_LIGHT, FueledLight.EMPTY));
				world.method_8396(player, pos, class_3417.field_15102, class_3419.field_15245, 1.0F, 1.0F);
				return class_1269.field_5812;
			}
			break;
			
		default:
			// This case covers every value other than FILLED and LIT. A stack in the
			// torveno:branches item tag fills it, and the tag key is rebuilt on each call.
			if(stack.method_31573(class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("torveno", "branches")))) {
				world.method_8501(pos, state.method_11657(ModProperties.FUELED_LIGHT, FueledLight.FILLED));
				world.method_8396(player, pos, class_3417.field_14718, class_3419.field_15245, 1.0F, 1.0F);
				return class_1269.field_5812;
			}
			break;
		}
		
		// This is reached when the held item matches no rule for the current state, and the state
		// is left unchanged.
		return class_1269.field_5811;
	}
	
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}
	
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		// Particles start at the block's horizontal centre, 0.7 above its base.
		double x=pos.method_10263()+0.5,y=pos.method_10264()+0.7,z=pos.method_10260()+0.5;
		if(random.method_43048(18)==0){}
		if(random.method_43048(10)==0){}
		if(isLit(state)) {
			// The seed depends only on the block position, not on random, and the casts truncate
			// toward zero. For example, x of -0.5 and 0.5 both become 0.
			int seed=HashUtil.hash((int)y,(int)x,(int)z);
			// The horizontal speeds are the cell values scaled by 0.0625, and the vertical speed
			// adds their product. For example, values 0.5 and -0.5 give vx=0.03125, vz=-0.03125
			// and vy=0.0625-0.0009765625=0.0615234375.
			double vx=CellType.cellValue.apply(seed,0.0F)*0.0625,vz=CellType.cellValue.apply(seed>>12,0.0F)*0.0625,vy=0.0625+vx*vz;
			// Both particle types share the same start point and velocity.
			world.method_8406(class_2398.field_11251,x,y,z,vx,vy,vz);
			world.method_8406(class_2398.field_17430,x,y,z,vx,vy,vz);
		}
	}
	
	private boolean isLit(class_2680 state) {
		return state.method_11654(ModProperties.FUELED_LIGHT) == FueledLight.LIT;
	}
	
	@Override
	protected void method_9515(class_2689.class_2690<class_2248,class_2680>builder) {
		builder.method_11667(ModProperties.FUELED_LIGHT,class_2741.field_12508);
	}
	
	/**
	 * The outline is the same for every state.
	 */
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
		return SHAPE;
	}
			
	private static final class_2754<FueledLight> FUELED_LIGHT = ModProperties.FUELED_LIGHT;
	
	static {
		// The outline is a union of nine boxes in 0–1 block units: a full-width base slab,
		// narrower pedestal tiers up to 0.625 and four rim walls from 0.625 to 0.875.
		SHAPE = class_259.method_17786(
				class_259.method_1081(0.0,    0.0,   0.0,    1.0,    0.125, 1.0),
						class_259.method_1081(0.1875, 0.125, 0.1875, 0.8125, 0.25,  0.8125),
						class_259.method_1081(0.125,  0.5,   0.125,  0.875,  0.625, 0.875),
						class_259.method_1081(0.25,   0.25,  0.25,   0.75,   0.5,   0.75),
						class_259.method_1081(0.0625, 0.625, 0.0625, 0.1875, 0.875, 0.9375),
						class_259.method_1081(0.8125, 0.625, 0.0625, 0.9375, 0.875, 0.9375),
						class_259.method_1081(0.1875, 0.625, 0.0625, 0.8125, 0.875, 0.1875),
						class_259.method_1081(0.1875, 0.625, 0.8125, 0.8125, 0.875, 0.9375),
						class_259.method_1081(0.0,    0.0,   0.0,    0.125,  0.125, 0.125));
	}

}
