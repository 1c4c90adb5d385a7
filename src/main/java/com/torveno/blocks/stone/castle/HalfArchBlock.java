/*
 * Gives a stair block an arch outline while keeping the parent's neighbour-driven shape changes
 * and water ticks. method_9530 maps facing, half and stair shape into eight-entry arrays built
 * once in the static block. In each array, entries 0-3 serve field_12619 and 4-7 the other half.
 */
package com.torveno.blocks.stone.castle;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.OrdinalDirection;

import net.minecraft.class_10225;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2510;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class HalfArchBlock extends class_2510 {
    public HalfArchBlock(class_2680 baseState, class_4970.class_2251 settings) {
        super(baseState, settings);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Every neighbour reaches the parent's update, so a stair replaced by another block
        // straightens the shape again. The water tick is scheduled either way.
        if (state.method_11654(field_11573)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The facing is converted so corner shapes can step to a neighbouring direction through
        // cClockwise or clockwise.
        OrdinalDirection d = OrdinalDirection.getOrdinal(state.method_11654(field_11571));
        class_2760 half = state.method_11654(field_11572);
        switch (state.method_11654(class_2741.field_12503)) {
            // A straight shape indexes by ordinal / 2 and a corner by (ordinal - 1) / 2 of the
            // stepped direction, plus 4 when half is not field_12619. Ordinal 5 gives 2, or 6 for
            // the other half. Ordinal 0 gives 0, since Java truncates -1 / 2.
            case field_12712: return INNER[ half == class_2760.field_12619 ? (d.cClockwise().ordinal() - 1) / 2 : ((d.cClockwise().ordinal() - 1) / 2) + 4 ];
            case field_12713: return INNER[ half == class_2760.field_12619 ? (d.clockwise().ordinal() - 1) / 2 : ((d.clockwise().ordinal() - 1) / 2) + 4 ];
            case field_12708: return OUTER[ half == class_2760.field_12619 ? (d.cClockwise().ordinal() - 1) / 2 : ((d.cClockwise().ordinal() - 1) / 2) + 4 ];
            case field_12709: return OUTER[ half == class_2760.field_12619 ? (d.clockwise().ordinal() - 1) / 2 : ((d.clockwise().ordinal() - 1) / 2) + 4 ];
            default: return STRAIGHT[ half == class_2760.field_12619 ? (d.ordinal() / 2) : ((d.ordinal() / 2) + 4) ];
        }
    }

    private static final class_265[] INNER;
    private static final class_265[] OUTER;
    private static final class_265[] STRAIGHT;

    static {
        // Straight profile in pixels: a cap over y 12-16, a band over y 8-16 and z 9.5-16, and a
        // full-height wall over z 12-16.
        class_265 half = class_259.method_17786(
                class_2248.method_9541(0,12,0,16,16,16),
                class_2248.method_9541(0,8,9.5,16,16,16),
                class_2248.method_9541(0,0,12,16,16,16)
        );
        class_265 half_i = VoxelTransform.mirrorY(half);
        // Entries 0-3 are half turned 180, 270, 0 and 90, and 4-7 the same turns of the
        // top-to-bottom mirror half_i.
        STRAIGHT = new class_265[] {
            VoxelTransform.rotate180(half),
            VoxelTransform.rotate270(half),
            half,
            VoxelTransform.rotate90(half),

            VoxelTransform.rotate180(half_i),
            VoxelTransform.rotate270(half_i),
            half_i,
            VoxelTransform.rotate90(half_i)
        };
        // Each inner corner unions two neighbouring straight turns within one half, wrapping 3 to
        // 0 and 7 to 4, so STRAIGHT must be built first.
        INNER = new class_265[] {
                class_259.method_1084(STRAIGHT[0], STRAIGHT[1]),
                class_259.method_1084(STRAIGHT[1], STRAIGHT[2]),
                class_259.method_1084(STRAIGHT[2], STRAIGHT[3]),
                class_259.method_1084(STRAIGHT[3], STRAIGHT[0]),

                class_259.method_1084(STRAIGHT[4], STRAIGHT[5]),
                class_259.method_1084(STRAIGHT[5], STRAIGHT[6]),
                class_259.method_1084(STRAIGHT[6], STRAIGHT[7]),
                class_259.method_1084(STRAIGHT[7], STRAIGHT[4])
        };

        // half and half_i are reused for the outer corner, a base slab over y 0-4 with steps
        // shrinking toward the x and z 12-16 corner. STRAIGHT and INNER already hold the first
        // profile's shapes.
        half = class_259.method_17786(
                class_2248.method_9541(0,0,0,16,4,16),
                class_2248.method_9541(8,4,8,16,6,16),
                class_2248.method_9541(10,6,10,16,8,16),
                class_2248.method_9541(12,8,12,16,16,16)
        );
        half_i = VoxelTransform.mirrorY(half);
        // Here entries 0-3 come from half_i and 4-7 from half, each set ordered mirrorZ,
        // unchanged, mirrorX, rotate180.
        OUTER = new class_265[] {
                VoxelTransform.mirrorZ(half_i), half_i, VoxelTransform.mirrorX(half_i), VoxelTransform.rotate180(half_i),
                VoxelTransform.mirrorZ(half), half, VoxelTransform.mirrorX(half), VoxelTransform.rotate180(half)
        };
    }
}
