/*
 * Defines a facing block that joins vertical connection through its parent, with a field_12481
 * facing, a VERTICAL_CONNECTED part, field_12508 and a VARIATIONS value. Placement takes the
 * facing from the context and asks the inherited getPartProperty for the part at the target
 * position. The outline lookup turns the facing into a rotation index from 0 to 3 and adds 4 for
 * variation 2. It then reads that slot from one of four eight-entry arrays, chosen by the part.
 * The static initializer builds each array from a base shape and an alternative shape plus their
 * rotations.
 */
package com.torveno.blocks.stone.castle;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.abstracts.VerticalConnectingFacingBlock;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.connecting.VerticalConnected;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class ArrowSlitBlock extends VerticalConnectingFacingBlock {
    /**
     * Each array holds eight shapes. Slots 0 to 3 hold the base shape and its rotate270, rotate180
     * and rotate90 forms, and slots 4 to 7 hold the alternative shape in the same order.
     */
    private static final class_265[] SINGLE;
    private static final class_265[] TOP;
    private static final class_265[] MIDDLE;
    private static final class_265[] BOTTOM;
    /**
     * Only the value 2 changes which shapes are chosen; any other value uses slots 0 to 3.
     */
    public static final class_2758 VARIATIONS = ModProperties.VARIATIONS_3;

    public ArrowSlitBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default variation 1 selects the base shapes.
        this.method_9590(
        		this.method_9564()
	        		.method_11657(class_2741.field_12481, class_2350.field_11043)
	        		.method_11657(ModProperties.VERTICAL_CONNECTED, VerticalConnected.SINGLE)
	        		.method_11657(class_2741.field_12508, false)
	        		.method_11657(VARIATIONS, 1));
    }
    
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, ModProperties.VERTICAL_CONNECTED, class_2741.field_12508, VARIATIONS);
    } 
    
    /**
     * Matches only states of this exact block instance, so any other block, even another instance
     * of this class, never counts.
     */
    public boolean isConnectingBlock(class_2680 state) {
    	return state.method_26204() == this;
    }
    
    public class_2680 method_9605(class_1750 context) {
        // Only facing and part are set here, so field_12508 and VARIATIONS keep their defaults of
        // false and 1 on placement.
        return this.method_9564().method_11657(class_2741.field_12481, context.method_8042())
        		.method_11657(ModProperties.VERTICAL_CONNECTED, getPartProperty(context.method_8045(), context.method_8037()));
    }
    
    public class_265 method_9530(class_2680 blockState, class_1922 world, class_2338 blockPos, class_3726 context) {
        // field_11034 maps to 1, field_11043 to 2, field_11039 to 3, and any other facing to 0.
        // These match the rotate270, rotate180, rotate90 and unrotated slots.
        int rotation = switch (blockState.method_11654(class_2741.field_12481)) {
            case field_11034 -> 1;
            case field_11043 -> 2;
            case field_11039 -> 3;
            default -> 0;
        };
        
        // The second variation uses the alternative shapes stored after the four rotations
        if (blockState.method_11654(VARIATIONS) == 2) rotation += 4;

        // Example: facing field_11039 with variation 2 and part MIDDLE gives 3 + 4 = 7, so
        // MIDDLE[7], the rotate90 form of its alternative shape. Any part other than TOP, MIDDLE
        // or BOTTOM falls back to SINGLE.
        return switch (blockState.method_11654(ModProperties.VERTICAL_CONNECTED)) {
            case TOP -> TOP[rotation];
            case MIDDLE -> MIDDLE[rotation];
            case BOTTOM -> BOTTOM[rotation];
            default -> SINGLE[rotation];
        };
    }
    
    static {
    	// Every box here spans the full height, y 0 to 16.
    	class_265 shape = class_259.method_17786(
    			class_2248.method_9541(0, 0, 11, 4.6, 16, 16),
                class_2248.method_9541(11.4, 0, 11, 16, 16, 16),
                class_2248.method_9541(13, 0, 7, 16, 16, 14.3),
                class_2248.method_9541(10, 0, 14.3, 16, 16, 16),
                class_2248.method_9541(0, 0, 14.3, 6, 16, 16),
                class_2248.method_9541(0, 0, 7, 3, 16, 14.3)
        );
        // Between z 12 and 16, the columns at x 4–7 and 9–12 leave a gap from y 8 to 10. The strip
        // at x 7–9 is filled only from y 13 up.
        class_265 otherShape = class_259.method_17786(
        		class_2248.method_9541(9, 0, 12, 12, 8, 16),
                class_2248.method_9541(12, 0, 7, 16, 16, 16),
                class_2248.method_9541(9, 10, 12, 12, 16, 16),
                class_2248.method_9541(0, 0, 7, 4, 16, 16),
                class_2248.method_9541(4, 0, 12, 7, 8, 16),
                class_2248.method_9541(4, 10, 12, 7, 16, 16),
                class_2248.method_9541(7, 13, 12, 9, 16, 16)
        );
        
        SINGLE = new class_265[] {
        		shape,
        		VoxelTransform.rotate270(shape),
        		VoxelTransform.rotate180(shape),
        		VoxelTransform.rotate90(shape),
        		otherShape,
        		VoxelTransform.rotate270(otherShape),
        		VoxelTransform.rotate180(otherShape),
        		VoxelTransform.rotate90(otherShape)
        };
        
        // From here on, shape and otherShape are reassigned for each array in turn. This base
        // repeats SINGLE's boxes and adds pieces at y 14–16 and y 10–16.
        shape = class_259.method_17786(
        		class_2248.method_9541(0, 0, 11, 4.6, 16, 16),
        		class_2248.method_9541(11.4, 0, 11, 16, 16, 16),
        		class_2248.method_9541(3, 14, 7, 13, 16, 14.3),
        		class_2248.method_9541(6, 10, 14.3, 10, 16, 16),
        		class_2248.method_9541(0, 0, 7, 3, 16, 14.3),
        		class_2248.method_9541(13, 0, 7, 16, 16, 14.3),
        		class_2248.method_9541(10, 0, 14.3, 16, 16, 16),
        		class_2248.method_9541(0, 0, 14.3, 6, 16, 16)
        );
        
        otherShape = class_259.method_17786(
        		class_2248.method_9541(12, 4, 7, 16, 14, 16),
        		class_2248.method_9541(14, 0, 7, 16, 4, 16),
        		class_2248.method_9541(0, 4, 7, 4, 14, 16),
        		class_2248.method_9541(0, 0, 7, 2, 4, 16),
        		class_2248.method_9541(0, 14, 7, 16, 16, 16),
        		class_2248.method_9541(4, 10.5, 12, 12, 14, 16),
        		class_2248.method_9541(10, 4, 12, 12, 10.5, 16),
        		class_2248.method_9541(4, 4, 12, 6, 10.5, 16)
        );

        TOP = new class_265[] {
        		shape,
        		VoxelTransform.rotate270(shape),
        		VoxelTransform.rotate180(shape),
        		VoxelTransform.rotate90(shape),
        		otherShape,
        		VoxelTransform.rotate270(otherShape),
        		VoxelTransform.rotate180(otherShape),
        		VoxelTransform.rotate90(otherShape)
        };

        // MIDDLE reuses SINGLE's base shape, so SINGLE must already be built; only the alternative
        // shape differs.
        shape = SINGLE[0];
        
        // Every box in this alternative shape spans the full height.
        otherShape = class_259.method_17786(
        		class_2248.method_9541(0, 0, 7, 4, 16, 16),
        		class_2248.method_9541(10, 0, 12, 12, 16, 16),
        		class_2248.method_9541(12, 0, 7, 16, 16, 16),
        		class_2248.method_9541(4, 0, 12, 6, 16, 16)
        );
        
        MIDDLE = new class_265[] {
        		shape,
        		VoxelTransform.rotate270(shape),
        		VoxelTransform.rotate180(shape),
        		VoxelTransform.rotate90(shape),
        		otherShape,
        		VoxelTransform.rotate270(otherShape),
        		VoxelTransform.rotate180(otherShape),
        		VoxelTransform.rotate90(otherShape)
        };

        // Same as TOP's base except that its two extra pieces sit at the bottom, at y 0–2 and y
        // 0–6, over the same x and z ranges.
        shape = class_259.method_17786(
        		class_2248.method_9541(0, 0, 11, 4.6, 16, 16),
        		class_2248.method_9541(11.4, 0, 11, 16, 16, 16),
        		class_2248.method_9541(3, 0, 7, 13, 2, 14.3),
        		class_2248.method_9541(6, 0, 14.3, 10, 6, 16),
        		class_2248.method_9541(0, 0, 14.3, 6, 16, 16),
        		class_2248.method_9541(13, 0, 7, 16, 16, 14.3),
        		class_2248.method_9541(10, 0, 14.3, 16, 16, 16),
        		class_2248.method_9541(0, 0, 7, 3, 16, 14.3)
        );
        
        otherShape = class_259.method_17786(
        		class_2248.method_9541(4, 0, 7, 12, 2, 16),
        		class_2248.method_9541(6, 0, 14, 10, 6, 16),
        		class_2248.method_9541(0, 0, 7, 4, 16, 16),
        		class_2248.method_9541(10, 0, 12, 12, 16, 16),
        		class_2248.method_9541(12, 0, 7, 16, 16, 16),
        		class_2248.method_9541(4, 0, 12, 6, 16, 16)
        );
        
        // Uses the same eight-slot order as the other arrays, so the index from method_9530
        // selects the matching rotation here too.
        BOTTOM = new class_265[] {
        		shape,
        		VoxelTransform.rotate270(shape),
        		VoxelTransform.rotate180(shape),
        		VoxelTransform.rotate90(shape),
        		otherShape,
        		VoxelTransform.rotate270(otherShape),
        		VoxelTransform.rotate180(otherShape),
        		VoxelTransform.rotate90(otherShape)
        };
    }
}
