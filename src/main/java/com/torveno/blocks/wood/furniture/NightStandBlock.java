/*
 * Defines a nightstand block that reuses CounterChestBlock's behaviour and attaches a
 * GenericSmallStorageEntity labelled "Night Stand". Its block shape is a raised cabinet body on
 * four short legs, built once for north and rotated for the other facings. The default state faces
 * north, closed and unpainted.
 */
package com.torveno.blocks.wood.furniture;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.entities.block.GenericSmallStorageEntity;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class NightStandBlock extends CounterChestBlock {
    /**
     * Indexed north, east, south, west; method_9530 maps facings to these indices in that order.
     */
    private static final class_265[] shapes;
    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
    private static final class_2746 OPEN = class_2741.field_12537;

    static {
        shapes = new class_265[4];
        // The cabinet body fills 0.125 to 0.875 on x and z from a height of 0.125 up to the top,
        // and the four 0.125-tall legs sit under its corners.
        shapes[0] = class_259.method_17786(class_259.method_1081(0.125, 0.125, 0.125, 0.875, 1, 0.875),
                        class_259.method_1081(0.125, 0, 0.75, 0.25, 0.125, 0.875),
                        class_259.method_1081(0.125, 0, 0.125, 0.25, 0.125, 0.25),
                        class_259.method_1081(0.75, 0, 0.125, 0.875, 0.125, 0.25),
                        class_259.method_1081(0.75, 0, 0.75, 0.875, 0.125, 0.875)
        );
        // East, south and west are rotations of the north shape, so legs and body stay in the same
        // relative place.
        shapes[1] = VoxelTransform.rotate90(shapes[0]);
        shapes[2] = VoxelTransform.rotate180(shapes[0]);
        shapes[3] = VoxelTransform.rotate270(shapes[0]);
    }

    public NightStandBlock(class_4970.class_2251 settings) {
        super(settings.method_9640());
        // Sets FACING, OPEN and PAINT together so a freshly placed stand starts facing north,
        // closed and unpainted.
        method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(OPEN, false)
                .method_11657(PAINT, LinSeedPaintable.NONE)
        );
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed stand gets its own storage entity, and the label "Night Stand" is passed in
        // with it.
        return new GenericSmallStorageEntity(pos, state, "Night Stand");
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Chooses the rotated shape for the facing, and returns a full cube for anything not
        // horizontal.
        return switch (state.method_11654(FACING)) {
            case field_11043 -> shapes[0];
            case field_11034 -> shapes[1];
            case field_11035 -> shapes[2];
            case field_11039 -> shapes[3];
            default -> class_259.method_1077();
        };
    }
}
