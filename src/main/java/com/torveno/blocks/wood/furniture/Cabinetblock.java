/*
 * Makes a CounterChestBlock variant whose block entity carries the label "Cabinet" and whose
 * outline comes from its own four-entry table. Storage, interaction, state properties and
 * placement are inherited unchanged; only the block entity factory and method_9530 are replaced.
 */
package com.torveno.blocks.wood.furniture;

import com.torveno.blocks.VoxelTransform;
import com.torveno.entities.block.GenericSmallStorageEntity;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class Cabinetblock extends CounterChestBlock {
    public Cabinetblock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // A new GenericSmallStorageEntity is made for each call; the label string is the only
        // difference from the parent's factory.
        return new GenericSmallStorageEntity(pos, state, "Cabinet");
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Reads the same facing property the parent registers; SHAPES is filled by the static
        // block further down, which runs at class load before any call can reach here.
        return switch (state.method_11654(class_2741.field_12481)) {
            case field_11043 -> SHAPES[0];
            case field_11034 -> SHAPES[1];
            case field_11035 -> SHAPES[2];
            case field_11039 -> SHAPES[3];
            default -> class_259.method_1077();
        };
    }

    /**
     * Separate from the parent's private shapes table; its coordinates match CabinetShelvesBlock's
     * table exactly, yet the two are independent, so an edit to one does not carry over to the
     * other.
     */
    private static final class_265[] SHAPES = new class_265[4];

    static {
        SHAPES[0] = class_259.method_17786(
                class_259.method_1081(0, 0.875f, 5 / 16f, 1, 1, 1),
                new class_265[]{
                        class_259.method_1081(7 / 8f, 1 / 8f, 1 / 2f, 1, 7 / 8f, 1), //corner
                        class_259.method_1081(0, 1 / 8f, 1 / 2f, 1 / 8f, 7 / 8f, 1), //corner
                        class_259.method_1081(0, 0, 7 / 16f, 1, 1 / 8f, 1), //frame
                        class_259.method_1081(1 / 8f, 1 / 8f, 7 / 8f, 7 / 8f, 7 / 8f, 1), //frame
                        class_259.method_1081(1 / 8f, 7 / 16f, 9 / 16f, 7 / 8f, 9 / 16f, 7 / 8f), //shelf
                }
        );
        SHAPES[1] = VoxelTransform.rotate90(SHAPES[0]);
        SHAPES[2] = VoxelTransform.rotate180(SHAPES[0]);
        SHAPES[3] = VoxelTransform.rotate270(SHAPES[0]);
    }
}
