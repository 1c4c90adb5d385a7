/*
 * Half-thick log block that fills the half of its cell named by FACING, with a rotated flag chosen
 * from where the player clicks and an optional linseed paint colour applied through tint index 1.
 * Placement sets FACING opposite the player's look direction, rotation and mirroring remap FACING,
 * and the outline shape is picked from six precomputed half-block shapes.
 */
package com.torveno.blocks.wood.tree;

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
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class HalfLog extends class_2248 implements ITintedBlock {
    /**
     * Shapes selected by FACING; each covers the half of the block opposite the named side.
     */
    protected static final class_265 DOWN;
    protected static final class_265 UP;
    protected static final class_265 NORTH;
    protected static final class_265 EAST;
    protected static final class_265 SOUTH;
    protected static final class_265 WEST;
    /**
     * Boolean state flag chosen at placement from where the click lands; registered together with
     * FACING and PAINT in method_9515.
     */
    public static final class_2746 rotated = class_2746.method_11825("rotated");
    private static final class_2754<class_2350> FACING = class_2741.field_12525;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    static {
        // UP is the bottom half (y 0 to 8 pixels), so a log facing up rests on the floor of its
        // cell; DOWN is the top half.
        UP = class_259.method_17786(class_2248.method_9541(0, 0, 0, 16, 8, 16));
        DOWN = class_259.method_17786(class_2248.method_9541(0, 8, 0, 16, 16, 16));
        // NORTH spans z 0.5 to 1, the southern half; the other horizontal shapes are rotations of
        // it, so changing NORTH changes all three.
        NORTH = class_259.method_17786(class_259.method_1081(0, 0, 0.5d, 1, 1, 1));
        SOUTH = VoxelTransform.rotate180(NORTH);
        EAST = VoxelTransform.rotate90(NORTH);
        WEST = VoxelTransform.rotate270(NORTH);
    }

    public HalfLog(class_4970.class_2251 settings) {
        super(settings);
        // Default is an unpainted half facing down, which occupies the top half of the cell.
        this.method_9590(this.method_9564()
                .method_11657(rotated, false)
                .method_11657(PAINT, LinSeedPaintable.NONE)
                .method_11657(FACING, class_2350.field_11033));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(rotated, FACING, PAINT);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is the opposite of the look direction, so looking down places a log facing up
        // that sits in the lower half.
        class_2350 place = ctx.method_7715().method_10153();
        boolean isVertical = place.method_10166().method_10178();

        class_243 centerPos = ctx.method_8037().method_46558();
        // Vector from the hit point to the block centre; its components tell how far off centre
        // the click landed.
        class_243 offset = centerPos.method_1020(ctx.method_17698());

        if (isVertical) {
            // Example: a top-face click 0.3 off centre in x counts as off centre, so rotated is
            // false; a click within 0.2 of the centre on both axes sets it true.
            boolean offCentre = Math.abs(offset.field_1352) > 0.2 || Math.abs(offset.field_1350) > 0.2;
            return this.method_9564()
                    .method_11657(HalfLog.rotated, !offCentre)
                    .method_11657(FACING, place);
        } else {
            return this.method_9564()
                    .method_11657(HalfLog.rotated, Math.abs(offset.field_1351) > 0.2)
                    .method_11657(FACING, place);
        }
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(class_2741.field_12525, rotation.method_10503(state.method_11654(class_2741.field_12525)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(class_2741.field_12525)));
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        // Only tint layer 1 carries the paint colour; every other index gets -1.
        return tintIndex == 1 ? state.method_11654(PAINT).getRGB() : -1;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        switch (state.method_11654(FACING)) {
            case field_11036:
                return HalfLog.UP;
            case field_11033:
                return HalfLog.DOWN;
            case field_11043:
                return HalfLog.NORTH;
            case field_11035:
                return HalfLog.SOUTH;
            case field_11034:
                return HalfLog.EAST;
            case field_11039:
                return HalfLog.WEST;
            // Not reached for the six directions handled above; falls back to the NORTH shape.
            default:
                return HalfLog.NORTH;
        }
    }
}
