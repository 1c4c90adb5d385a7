/*
 * Gives machicolations an outline chosen by facing and by VERTICAL_CONNECTED (TOP, MIDDLE, BOTTOM,
 * or SINGLE otherwise). Only other MachicolationsBlock instances count as connecting. method_9530
 * picks from four four-entry arrays built in the static block.
 */
package com.torveno.blocks.stone.castle;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.abstracts.VerticalConnectingFacingBlock;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.connecting.VerticalConnected;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class MachicolationsBlock extends VerticalConnectingFacingBlock {
    @Override
    public boolean isConnectingBlock(class_2680 blockState) {
        // The instanceof test also accepts subclasses.
        return blockState.method_26204() instanceof MachicolationsBlock;
    }

    public MachicolationsBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(ModProperties.VERTICAL_CONNECTED, VerticalConnected.SINGLE)
                .method_11657(class_2741.field_12508, Boolean.FALSE));
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        int i;
        // i follows the array order of base, rotate270, rotate180, rotate90: field_11034 gives 1,
        // field_11043 gives 2, and field_11039 gives 3. field_11035 or any other facing gives 0,
        // so field_11043 uses the base shape turned 180.
        switch (state.method_11654(class_2741.field_12481)) {
            case field_11034: i = 1; break;
            case field_11043: i = 2; break;
            case field_11039: i = 3; break;
            default: i = 0; break;}
        return switch (state.method_11654(ModProperties.VERTICAL_CONNECTED)) {
            case TOP -> TOP[i];
            case MIDDLE -> MIDDLE[i];
            case BOTTOM -> BOTTOM[i];
            default -> SINGLE[i];
        };
    }

    private static final class_265[] SINGLE;
    private static final class_265[] TOP;
    private static final class_265[] MIDDLE;
    private static final class_265[] BOTTOM;
    static {
        // Single piece in pixels: side walls over x 0-4 and 12-16 that step back downward, full
        // depth above y 10, z 4-16 over y 4-10 and z 8-16 below y 4.
        class_265 Nsingle = class_259.method_17786(
                class_2248.method_9541(0,10,0,4,16,16),
                class_2248.method_9541(12,10,0,16,16,16),
                class_2248.method_9541(12,4,4,16,10,16),
                class_2248.method_9541(0,4,4,4,10,16),
                class_2248.method_9541(12,0,8,16,4,16),
                class_2248.method_9541(0,0,8,4,4,16)
        );
        SINGLE = new class_265[]{
                Nsingle, VoxelTransform.rotate270(Nsingle), VoxelTransform.rotate180(Nsingle), VoxelTransform.rotate90(Nsingle)};
        // Top piece: the same walls, full depth above y 7 and z 3-16 below it.
        class_265 Ntop = class_259.method_17786(
                class_2248.method_9541(0,7,0,4,16,16),
                class_2248.method_9541(12,7,0,16,16,16),
                class_2248.method_9541(12,0,3,16,7,16),
                class_2248.method_9541(0,0,3,4,7,16)
        );
        TOP = new class_265[] {Ntop, VoxelTransform.rotate270(Ntop), VoxelTransform.rotate180(Ntop), VoxelTransform.rotate90(Ntop)};
        // Middle piece: only the two walls, over z 8-16 at full height.
        class_265 Nmiddle = class_259.method_1084(
                class_2248.method_9541(0,0,8,4,16,16),
                class_2248.method_9541(12,0,8,16,16,16)
        );
        MIDDLE = new class_265[] {Nmiddle, VoxelTransform.rotate270(Nmiddle), VoxelTransform.rotate180(Nmiddle), VoxelTransform.rotate90(Nmiddle)};
        // Bottom piece: the walls over z 8-16 above y 7 and z 13-16 below it.
        class_265 Nbottom = class_259.method_17786(
                class_2248.method_9541(0,7,8,4,16,16),
                class_2248.method_9541(12,7,8,16,16,16),
                class_2248.method_9541(12,0,13,16,7,16),
                class_2248.method_9541(0,0,13,4,7,16)
        );
        BOTTOM = new class_265[] {Nbottom, VoxelTransform.rotate270(Nbottom), VoxelTransform.rotate180(Nbottom), VoxelTransform.rotate90(Nbottom)};
    }

}
