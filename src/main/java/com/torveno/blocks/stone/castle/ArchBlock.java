/*
 * Defines a block with three state properties (field_12529, field_12508 and field_12518), whose
 * outline and collision shapes come from arrays built once in the static initializer. Placement
 * sets each property from the context: field_12508 from the fluid already at the target,
 * field_12518 from the clicked face and hit height, and field_12529 from the axis of
 * method_8042(). While field_12508 is true, the block reports a class_3612.field_15910 fluid state
 * and schedules a fluid tick on neighbour updates. Both shape lookups use the same index formula,
 * which ties the two arrays' layouts together.
 */
package com.torveno.blocks.stone.castle;

import com.torveno.blocks.VoxelTransform;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_247;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

import org.jetbrains.annotations.Nullable;

public class ArchBlock extends class_2248 implements class_3737 {
    /**
     * Four outline shapes. Indices 0 and 1 serve half field_12619, and 2 and 3 serve the other
     * half value. Within each pair the even slot is for axis field_11051 and the odd slot for any
     * other axis.
     */
    private static final class_265[] OUTLINE_SHAPES;
    /**
     * Collision shapes derived entry by entry from OUTLINE_SHAPES, so both arrays share one index
     * layout.
     */
    private static final class_265[] SHAPES;

    public ArchBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(class_2741.field_12529, class_2350.class_2351.field_11048).method_11657(class_2741.field_12508, false).method_11657(class_2741.field_12518, class_2760.field_12619));
    }

    /**
     * For rotations field_11463 and field_11465 the axis swaps between field_11048 and
     * field_11051, and any other axis value also becomes field_11048. All other rotations leave
     * the state unchanged.
     */
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return switch (rotation) {
            case field_11463, field_11465 -> state.method_11654(class_2741.field_12529) == class_2350.class_2351.field_11048
                    ? state.method_11657(class_2741.field_12529, class_2350.class_2351.field_11051)
                    : state.method_11657(class_2741.field_12529, class_2350.class_2351.field_11048);
            default -> state;
        };
    }
    
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    	builder.method_11667(class_2741.field_12529, class_2741.field_12508, class_2741.field_12518);
    }
    
    @Override
	public class_2689<class_2248, class_2680> method_9595() {
		return super.method_9595();
	}
    
    @Override
	protected class_2680 method_9559(
			class_2680 state,
			class_4538 world,
			class_10225 tickView,
			class_2338 pos,
			class_2350 direction,
			class_2338 neighborPos,
			class_2680 neighborState,
			class_5819 random
	) {
		// Only while field_12508 is true is a class_3612.field_15910 tick scheduled at this
		// position, before the parent computes the returned state.
		if (state.method_11654(class_2741.field_12508)) {
			tickView.method_8405().method_39363(
					class_6760.method_39410(class_3612.field_15910, pos)
			);
		}

		return super.method_9559(
				state, world, tickView, pos, direction, neighborPos, neighborState, random
		);
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}
    
    @Nullable
	public class_2680 method_9605(class_1750 ctx) {
	    // field_12508 is true only when the fluid already at the placement position is exactly
	    // class_3612.field_15910.
	    boolean waterlogged = ctx.method_8045()
	            .method_8316(ctx.method_8037())
	            .method_15772() == class_3612.field_15910;

	    class_2680 state = this.method_9564()
	            .method_11657(class_2741.field_12508, waterlogged);

	    // Clicking the top face or the lower half of a block places the upper variant
	    if (
	            ctx.method_8038() == class_2350.field_11036
	            || ctx.method_8037().method_10264() + 0.5 - ctx.method_17698().field_1351 > 0
	    ) {
	        // Example at block y 64: a hit at y 64.3 gives 64 + 0.5 - 64.3 = 0.2 > 0, so
	        // field_12617 is used. A hit at 64.7 gives -0.2, and one at exactly 64.5 gives 0. Both
	        // keep field_12619 unless the clicked face is field_11036.
	        state = state.method_11657(class_2741.field_12518, class_2760.field_12617);
	    }

	    return state.method_11657(class_2741.field_12529, ctx.method_8042().method_10166());
	}
    
    public class_265 method_9530(class_2680 blockState, class_1922 world, class_2338 blockPos, class_3726 context) {
    	// Half picks the pair of shapes, axis picks the shape within the pair
    	int pair = blockState.method_11654(class_2741.field_12518) == class_2760.field_12619 ? 0 : 2;
    	// Example: half field_12617 gives pair 2, and axis field_11048 then picks index 3, the
    	// rotate270 form of the mirrorY shape.
    	return blockState.method_11654(class_2741.field_12529) == class_2350.class_2351.field_11051 ? OUTLINE_SHAPES[pair] : OUTLINE_SHAPES[pair + 1];
    }
    
    public class_265 method_9571(class_2680 state) {
    	int pair = state.method_11654(class_2741.field_12518) == class_2760.field_12619 ? 0 : 2;
    	// Uses the same formula as method_9530, so each state's collision shape lines up with its
    	// outline.
    	return state.method_11654(class_2741.field_12529) == class_2350.class_2351.field_11051 ? SHAPES[pair] : SHAPES[pair + 1];
    }
    
    public class_265 method_9549(class_2680 blockState, class_1922 blockView, class_2338 blockPos, class_3726 context) {
    	// Delegates to method_9571, so world, position and context have no effect here.
    	return method_9571(blockState);
    }

    static {
        // Box coordinates run past 0 to 16 (x from -4 to 20, z from -1 to 17), so the shape
        // reaches beyond its own cell.
        class_265 shape = class_259.method_17786(
    			class_2248.method_9541(0, 11, 0, 16, 16, 16),
                class_2248.method_9541(6, 11, -1, 10, 15.75, 17),
                class_2248.method_9541(8.8, 11, -.92, 14.28, 13.2, 16.92),
                class_2248.method_9541(-4, 0, -.92, .025, 5.35, 16.92),
                class_2248.method_9541(-2.5, 5.35, -.92, .86, 9, 16.92),
                class_2248.method_9541(0, 9, -.92, 3, 11.4, 16.92),
                class_2248.method_9541(1.72, 11, -.92, 7.2, 13.2, 16.92),
                class_2248.method_9541(13, 9, -.92, 16, 11.4, 16.92),
                class_2248.method_9541(15.14, 5.35, -.92, 18.5, 9, 16.92),
                class_2248.method_9541(15.975, 0, -.92, 20, 5.35, 16.92)
        );
        // Index 0 is the base shape and index 1 its rotate270 form. Indices 2 and 3 apply the same
        // pattern to the mirrorY copy.
        OUTLINE_SHAPES = new class_265[] {
        		shape,
        		VoxelTransform.rotate270(shape),
        		VoxelTransform.mirrorY(shape),
        		VoxelTransform.rotate270(VoxelTransform.mirrorY(shape))
        };
        // Each collision shape combines class_259.method_1077() with the outline of the same index
        // under class_247.field_16896. They are computed once here rather than on every query.
        SHAPES = new class_265[] {
        		class_259.method_1082(class_259.method_1077(), OUTLINE_SHAPES[0], class_247.field_16896),
        		class_259.method_1082(class_259.method_1077(), OUTLINE_SHAPES[1], class_247.field_16896),
        		class_259.method_1082(class_259.method_1077(), OUTLINE_SHAPES[2], class_247.field_16896),
        		class_259.method_1082(class_259.method_1077(), OUTLINE_SHAPES[3], class_247.field_16896)
        };
    }
}
