/*
 * Gives a CounterShelvesBlock subclass an outline that depends on its field_12481 value. A static
 * table holds one shape built at class load and two or more copies derived from it by
 * VoxelTransform, and method_9530 only picks an entry, building nothing per call.
 */
package com.torveno.blocks.wood.furniture;

import com.torveno.blocks.VoxelTransform;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class CabinetShelvesBlock extends CounterShelvesBlock {
    public CabinetShelvesBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    private static final class_265[] shapes = new class_265[4];

    static {
        // Coordinates are fractions of a block written as sixteenths or eighths, so 7 / 16f is
        // 0.4375; entries 1 to 3 are derived from entry 0, so editing entry 0 changes all four.
        shapes[0] = class_259.method_17786(
                class_259.method_1081(0, 0.875f, 5 / 16f, 1, 1, 1),
                new class_265[]{
                        class_259.method_1081(7 / 8f, 1 / 8f, 1 / 2f, 1, 7 / 8f, 1), //corner
                        class_259.method_1081(0, 1 / 8f, 1 / 2f, 1 / 8f, 7 / 8f, 1), //corner
                        class_259.method_1081(0, 0, 7 / 16f, 1, 1 / 8f, 1), //frame
                        class_259.method_1081(1 / 8f, 1 / 8f, 7 / 8f, 7 / 8f, 7 / 8f, 1), //frame
                        class_259.method_1081(1 / 8f, 7 / 16f, 9 / 16f, 7 / 8f, 9 / 16f, 7 / 8f), //shelf
                }
        );
        shapes[1] = VoxelTransform.rotate90(shapes[0]);
        shapes[2] = VoxelTransform.rotate180(shapes[0]);
        shapes[3] = VoxelTransform.rotate270(shapes[0]);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Any field_12481 value outside the four cases falls back to class_259.method_1077().
        return switch (state.method_11654(class_2741.field_12481)) {
            case field_11043 -> shapes[0];
            case field_11034 -> shapes[1];
            case field_11035 -> shapes[2];
            case field_11039 -> shapes[3];
            default -> class_259.method_1077();
        };
    }
}
