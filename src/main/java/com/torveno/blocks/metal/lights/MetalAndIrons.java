/*
 * Defines a directional metal light block whose state holds a facing, a fuel stage (EMPTY, FILLED,
 * LIT), an oxidation level capped at 3 and one boolean property. Random ticks raise oxidation
 * until it reaches 3. Using an item moves the fuel stage forward or resets it. Display ticks emit
 * two particles only while LIT. The outline shape is picked from four precomputed boxes keyed by
 * facing.
 */
package com.torveno.blocks.metal.lights;

import com.zennolor.math.CellType;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;
import com.torveno.TorveNo;
import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.FueledLight;
import com.torveno.blocks.properties.ModProperties;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

@SuppressWarnings("deprecation")
public class MetalAndIrons extends class_2248 {

    /**
     * Built from two identical holders, the second shifted 0.5 along x, so one block shows a pair.
     */
    private static final class_265 NORTH = class_259.method_17786(
            class_259.method_1081(0.1875, 0.1875, 0.125, 0.3125, 0.5625, 0.1875),   //stick
            new class_265[] {
            class_259.method_1081(0.125, 0.125, 0.125, 0.375, 0.1875, 0.25),    //bracket top
            class_259.method_1081(-0.01875, 0.04375, 0.13125, 0.24375, 0.10625, 0.24375),    //palm holder left
            class_259.method_1081(0.254419375, 0.039330625, 0.13125, 0.516919375, 0.101830625, 0.24375),    //palm holder right
            class_259.method_1081(0.1875, 0.125, 0.25, 0.3125, 0.1875, 0.875),    //bracket middle
            class_259.method_1081(0.1875, 0.0, 0.75, 0.3125, 0.125, 0.8125),  //head tip
            class_259.method_1081(0.6875, 0.1875, 0.125, 0.8125, 0.5625, 0.1875),  // stick cpy
            class_259.method_1081(0.625, 0.125, 0.125, 0.875, 0.1875, 0.25),  //bracket top cpy
            class_259.method_1081(0.48125, 0.04375, 0.13125, 0.74375, 0.10625, 0.24375),  //palm holder left cpy
            class_259.method_1081(0.754419375, 0.039330625, 0.13125, 1.016919375, 0.101830625, 0.24375),  //palm holder right cpy
            class_259.method_1081(0.6875, 0.125, 0.25, 0.8125, 0.1875, 0.875),  //bracket middle cpy
            class_259.method_1081(0.6875, 0.0, 0.75, 0.8125, 0.125, 0.8125)  //head tip cpy
    });
    /**
     * Rotated once at class load, so the shape lookup only picks a stored shape and never rebuilds
     * one.
     */
    private static final class_265 SOUTH = VoxelTransform.rotate180(NORTH);
    private static final class_265 EAST = VoxelTransform.rotate90(NORTH);
    private static final class_265 WEST = VoxelTransform.rotate270(NORTH);

    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2758 OXIDATION = ModProperties.OXIDATION;
    private static final class_2754<FueledLight> FUELED_LIGHT = ModProperties.FUELED_LIGHT;


    /**
     * Registering the default state here makes later placement inherit EMPTY fuel, oxidation 0 and
     * false for the boolean unless it is overridden.
     */
    public MetalAndIrons(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564()
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(FUELED_LIGHT, FueledLight.EMPTY)
            .method_11657(OXIDATION, 0)
            .method_11657(class_2741.field_12508, false)
        );
    }


    @Override
    public boolean method_9542(class_2680 state) {
        // fully oxidized blocks stop ticking
        if(state.method_11654(OXIDATION) < 3) return true;
        return false;
    }
    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {

        // A 1-in-10 roll adds one level, with the minimum keeping it at 3 or below: level 2
        // becomes 3, and 3 would stay 3.
        if(random.method_43048(10) == 0) {
            TorveNo.LOGGER.info("OXIDATION HAPPENED");
            world.method_8501(pos, state.method_11657(OXIDATION, MathUtil.min(state.method_11654(OXIDATION) + 1, 3)));
        }
        else if(random.method_43048(100) == 0) {
            TorveNo.LOGGER.info("UNLUCKY OXIDATION HAPPENED");
            world.method_8501(pos, state.method_11657(OXIDATION, 3));
        } 
        
        
    }


    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                    class_1657 player, class_3965 hit) {

        class_1799 heldItem = player.method_5998(player.field_6266);
        class_1792 item = heldItem.method_7909();
		// Both checks read the state as it was before the first write, so at most one matches:
		// EMPTY goes to FILLED, FILLED goes to LIT, and LIT is left as it is.
		if(item == class_1802.field_8884) {
			if(state.method_11654(ModProperties.FUELED_LIGHT) == FueledLight.FILLED) {
				world.method_8501(pos, state.method_11657(ModProperties.FUELED_LIGHT, FueledLight.LIT));
			}
            if(state.method_11654(ModProperties.FUELED_LIGHT) == FueledLight.EMPTY) {
				world.method_8501(pos, state.method_11657(ModProperties.FUELED_LIGHT, FueledLight.FILLED));
			}
		}

        // Resets the fuel from any stage; on a block that is already EMPTY nothing changes, and
        // the use passes.
        if(item == class_1802.field_8280) {
			world.method_8501(pos, state.method_11657(ModProperties.FUELED_LIGHT, FueledLight.EMPTY));
		}

		// A use that changed the state is handled; any other passes.
		return world.method_8320(pos) != state ? class_1269.field_5812 : class_1269.field_5811;

    }



    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // The particles start above the block's centre; the extra 0.7 on y sets their height
        // within the block.
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.7; // adjust if your model is taller/shorter
        double z = pos.method_10260() + 0.5;

        if (random.method_43048(18) == 0) {
        }

        if (random.method_43048(10) == 0) {
        }

        if (isLit(state)) {
            // The hash comes from the truncated particle coordinates, so a given block gets the
            // same drift on every display tick.
            int hash = HashUtil.hash((int) y, (int) x, (int) z);
            // Shifting the cell value by 0.5 centres it on zero, and the 0.0625 factor (1/16)
            // keeps the drift small; the second call shifts the hash by 12 bits to get a separate
            // z value.
            double dx = (CellType.cellValue.apply(hash, 0.0F) - 0.5) * 0.0625;
            double dz = (CellType.cellValue.apply(hash >> 12, 0.0F) - 0.5) * 0.0625;
            // The vertical speed is the sum of the two horizontal ones, so it can be negative.
            double dy = dx + dz;
            world.method_8406(class_2398.field_11251, x, y, z, dx, dy, dz);
            world.method_8406(class_2398.field_17430, x, y, z, dx, dy, dz);
        }

    }
    private boolean isLit(class_2680 state) {
        return state.method_11654(ModProperties.FUELED_LIGHT) == FueledLight.LIT;
    }


	/**
	 * Every property set in the constructor must be listed here; setting one that is missing from
	 * this list throws.
	 */
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING, FUELED_LIGHT, OXIDATION, class_2741.field_12508);
	}
    
    //Auto placement
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Get direction the player is looking
        class_2350 playerFacing = context.method_8042();

        // Set the block's facing to the opposite of that direction
        return this.method_9564().method_11657(FACING, playerFacing.method_10153());
    }

    /**
     * Uses the same property as FACING, so rotating a structure turns the block and its outline
     * together.
     */
    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481))); 
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }


    /**
     * Vertical directions fall to the default, which gives the north shape.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            case field_11043 -> NORTH;
            case field_11035 -> SOUTH;
            case field_11034 -> EAST;
            case field_11039 -> WEST;
            default -> NORTH;
        };
    }

}
