/*
 * Corner variant that keeps its parent's properties, placement, mirror, rotation and field_12508
 * handling and changes only the outline. The outline is a full-height column in one quarter joined
 * by class_259.method_17786 with two half-height boxes reaching across the block, upper ones for Y
 * true and lower ones for Y false. It builds its own SHAPES table with the same X, Z, Y nesting
 * and overrides method_9530 to read it.
 */
package com.torveno.blocks.stone;

import com.torveno.blocks.VoxelTransform;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class Nook extends Corner {
    /** Cache shapes in a 3D array for each sign combination **/
    private static final class_265[][][] SHAPES;

    static {
        // Base shape: corner pillar with top half arms (y+ = 1)
        class_265 top = class_259.method_17786(
            class_2248.method_9541(8, 0, 8, 16, 16, 16),
            new class_265[] {
                class_2248.method_9541(8, 8, 0, 16, 16, 16),
                class_2248.method_9541(0, 8, 8, 16, 16, 16)
            }
        );
    
        // Base shape: corner pillar with bottom half arms (y+ = 0)
        class_265 bot = class_259.method_17786(
            class_2248.method_9541(8, 0, 8, 16, 16, 16),
            new class_265[] {
                class_2248.method_9541(8, 0, 0, 16, 8, 16),
                class_2248.method_9541(0, 0, 8, 16, 8, 16)
            }
        );

        // Cache for both y possibilities
        class_265[] SHAPE_PP = new class_265[] { bot, top };

        // The other three sign pairs reuse the PP pair through VoxelTransform; index 0 stays the
        // lower-box shape and index 1 the upper.
        class_265[] SHAPE_NP = new class_265[] {
                VoxelTransform.rotate90(bot),
                VoxelTransform.rotate90(top)
        };

        class_265[] SHAPE_NN = new class_265[] {
                VoxelTransform.rotate180(bot),
                VoxelTransform.rotate180(top)
        };

        class_265[] SHAPE_PN = new class_265[] {
                VoxelTransform.rotate270(bot),
                VoxelTransform.rotate270(top)
        };

        // The nesting matches Corner's table, with the outer index as the X sign and the middle
        // index as the Z sign, so the inherited mirror and rotation cycles index this table the
        // same way.
        SHAPES = new class_265[][][] {
                {
                        SHAPE_NN,
                        SHAPE_NP
                },
                {
                        SHAPE_PN,
                        SHAPE_PP
                }
        };
    }

    public Nook(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * The override is needed because Corner's SHAPES is private and Corner's method_9530 reads
     * only that table.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPES[state.method_11654(X)?1:0][state.method_11654(Z)?1:0][state.method_11654(Y)?1:0];
    }
}
