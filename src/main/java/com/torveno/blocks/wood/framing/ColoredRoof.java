/*
 * Defines a paintable roof-slope block whose shape is a stepped union of boxes turned to match the
 * direction property field_12481. Placement takes that direction from the context and sets
 * field_12508 when the fluid at the spot is class_3612.field_15910. Rotate and mirror change only
 * that direction, and method_9530 maps it back to one of four precomputed shapes, so the shapes
 * and the direction values must stay matched.
 */
package com.torveno.blocks.wood.framing;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

public class ColoredRoof extends class_2248 implements class_3737, ITintedBlock
{
    // Stepped roof slope, one pixel layer per step
    private static final class_265 SOUTH = class_259.method_17786(
                    class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 1.0, 9.0),
                    class_2248.method_9541(0.0, -1.0, 0.0, 16.0, 0.0, 8.0),
                    class_2248.method_9541(0.0, -2.0, 1.0, 16.0, -1.0, 7.0),
                    class_2248.method_9541(0.0, -3.0, 2.0, 16.0, -2.0, 6.0),
                    class_2248.method_9541(0.0, 15.0, 15.0, 16.0, 16.0, 17.0),
                    class_2248.method_9541(0.0, -4.0, 3.0, 16.0, -3.0, 5.0),
                    class_2248.method_9541(0.0, 13.0, 13.0, 16.0, 14.0, 19.0),
                    class_2248.method_9541(0.0, 9.0, 9.0, 16.0, 10.0, 18.0),
                    class_2248.method_9541(0.0, 11.0, 11.0, 16.0, 12.0, 20.0),
                    class_2248.method_9541(0.0, 7.0, 7.0, 16.0, 8.0, 16.0),
                    class_2248.method_9541(0.0, 5.0, 5.0, 16.0, 6.0, 14.0),
                    class_2248.method_9541(0.0, 3.0, 3.0, 16.0, 4.0, 12.0),
                    class_2248.method_9541(0.0, 1.0, 1.0, 16.0, 2.0, 10.0),
                    class_2248.method_9541(0.0, 2.0, 2.0, 16.0, 3.0, 11.0),
                    class_2248.method_9541(0.0, 4.0, 4.0, 16.0, 5.0, 13.0),
                    class_2248.method_9541(0.0, 6.0, 6.0, 16.0, 7.0, 15.0),
                    class_2248.method_9541(0.0, 10.0, 10.0, 16.0, 11.0, 19.0),
                    class_2248.method_9541(0.0, 8.0, 8.0, 16.0, 9.0, 17.0),
                    class_2248.method_9541(0.0, 12.0, 12.0, 16.0, 13.0, 20.0),
                    class_2248.method_9541(0.0, 14.0, 14.0, 16.0, 15.0, 18.0)
            );

    /**
     * NORTH is SOUTH turned 180 degrees by VoxelTransform. SOUTH is in 0–16 units and reaches
     * outside the block, from y -4 to 16 and z 0 to 20. From y 0 upward, each one-unit layer at
     * height y starts at z = y; for example, the layer at y 8..9 runs from z 8 to 17. The slope
     * therefore rises one unit per unit of z, and the top and bottom layers are cut shorter. The
     * order of the boxes does not change the union.
     */
    private static final class_265 NORTH = VoxelTransform.rotate180(SOUTH);

    /**
     * EAST and WEST are SOUTH turned by 270 and 90 degrees. method_9530 hands them out by name, so
     * these turns must agree with the direction VoxelTransform turns in.
     */
    private static final class_265 EAST = VoxelTransform.rotate270(SOUTH);

    private static final class_265 WEST = VoxelTransform.rotate90(SOUTH);

    /**
     * The same ModProperties property object that Crate, CrateLid and LadderBlock register.
     */
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    public ColoredRoof(class_4970.class_2251 settings)
    {
        super(settings);

        // Default state: unpainted (LinSeedPaintable.NONE), direction field_11043, which
        // method_9530 maps to NORTH, and field_12508 false.
        this.method_9590(this.method_9564().method_11657(PAINT,LinSeedPaintable.NONE).method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        // All three properties must be registered here, or the method_11657 calls in the
        // constructor and in placement would fail on a property the state lacks.
        builder.method_11667(PAINT,class_2741.field_12481, class_2741.field_12508);
    }

    @Override
    public class_2680 method_9605(class_1750 context)
    {
        class_2338 blockpos = context.method_8037();
        class_3610 fluidstate = context.method_8045().method_8316(blockpos);
        class_2350 direction = context.method_8042();
        // PAINT is copied from the default state, so a newly placed roof is always unpainted. The
        // direction is taken from the context as is (LadderBlock flips its own), and field_12508
        // is true only when the fluid at the target is class_3612.field_15910.
        return this.method_9564().method_11657(this.PAINT,this.method_9564().method_11654(this.PAINT)).method_11657(class_2741.field_12481, direction).method_11657(class_2741.field_12508, fluidstate.method_15772() == class_3612.field_15910);
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only the direction turns; PAINT and field_12508 keep their values.
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // As with rotation, only the direction property changes under a mirror.
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
    {
        // Returns one of the four prebuilt shapes, so nothing is built per call; any other
        // direction value falls back to NORTH.
        return switch(state.method_11654(class_2741.field_12481))
        {
            case field_11043 -> NORTH;
            case field_11035 -> SOUTH;
            case field_11034 -> EAST;
            case field_11039 -> WEST;
            default -> NORTH;
        };
    }
}
