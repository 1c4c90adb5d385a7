/*
 * A table block that joins with neighbouring tables of its own class and stores one item stack in
 * a GenericSingleStorageEntity. Its state holds paint, a connection shape, a horizontal facing and
 * a waterlogged flag. The outline comes from shapes built once in static blocks: a single shape
 * for a lone table, and four rotated copies each for middle, left and right pieces, chosen by
 * connection shape and facing. Right-clicking swaps the stored stack with the player's main-hand
 * stack.
 */
package com.torveno.blocks.wood.furniture;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.abstracts.HorizontalConnectingBlock;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.connecting.HorizontalConnected;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.entities.block.GenericSingleStorageEntity;

import net.minecraft.class_10;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class StorageTableBlock extends HorizontalConnectingBlock implements ITintedBlock, class_2343  {
    private static final class_2754<HorizontalConnected> SHAPE = ModProperties.HORIZONTAL_CONNECTED;
    private static final class_2754<class_2350> FACING = class_2741.field_12481;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    /**
     * Lone table: a full top board from 7/8 to 1 high, a shelf from 1/8 to 2/8 inset 1/8 on every
     * side, and four 3/16-wide corner legs inset 1/16. It is symmetric under quarter turns, so it
     * needs no facing variants.
     */
    private static final class_265 single = class_259.method_17786(class_259.method_1081(0,7/8d,0,1,1,1), class_259.method_1081(1/8d,1/8d,1/8d,7/8d,2/8d,7/8d),class_259.method_1081(1/16d,0,1/16d,4/16d,7/8d,4/16d), class_259.method_1081(12/16d,0,12/16d,15/16d,7/8d,15/16d), class_259.method_1081(12/16d,0,1/16d,15/16d,7/8d,4/16d), class_259.method_1081(1/16d,0,12/16d,4/16d,7/8d,15/16d));

    /**
     * The index order matches method_9530: 0 north, 1 east, 2 south, 3 west. Only index 0 is built
     * by hand and the rest are rotations of it, so shape edits go in the index 0 box list.
     */
    private static final class_265[] middle = new class_265[4];
    static {
        // Middle piece: it has no corner legs, only thin full-depth boards on both x faces, and
        // the shelf runs from 1/16 to 15/16 on x.
        middle[0] = class_259.method_17786(class_259.method_1081(0,7/8d,0,1,1,1),class_259.method_1081(1/16d,1/8d,1/8d,15/16d,2/8d,7/8d),class_259.method_1081(15/16d,0,1/16d,1,7/8d,15/16d),
                class_259.method_1081(0,0,1/16d,1/16d,7/8d,15/16d));
        middle[1] = VoxelTransform.rotate90(middle[0]);
        middle[2] = VoxelTransform.rotate180(middle[0]);
        middle[3] = VoxelTransform.rotate270(middle[0]);
    }
    private static final class_265[] left = new class_265[4];
    static {
        // Left end: the shelf starts at 4/16. A full-depth board from 2/16 to 4/16 with a narrow
        // bar outside it replaces the legs on one side, and a thin board sits at the other x face.
        left[0] = class_259.method_17786(class_259.method_1081(0,7/8d,0,1,1,1),class_259.method_1081(4/16d,1/8d,1/8d,15/16d,2/8d,7/8d),class_259.method_1081(1/16d,0,6/16d,2/16d,7/8d,10/16d),class_259.method_1081(15/16d,0,1/16d,1,7/8d,15/16d), class_259.method_1081(2/16d,0,1/16d,4/16d,7/8d,15/16d));
        left[1] = VoxelTransform.rotate90(left[0]);
        left[2] = VoxelTransform.rotate180(left[0]);
        left[3] = VoxelTransform.rotate270(left[0]);
    }

    private static final class_265[] right = new class_265[4];
    static {
        // Right end: the same layout reversed. The shelf stops at 12/16, and the board and bar sit
        // on the high-x side.
        right[0] = class_259.method_17786(class_259.method_1081(0,7/8d,0,1,1,1),class_259.method_1081(1/16d,1/8d,1/8d,12/16d,2/8d,7/8d), class_259.method_1081(14/16d,0,6/16d,15/16d,7/8d,10/16d),class_259.method_1081(12/16d,0,1/16d,14/16d,7/8d,15/16d));
        right[1] = VoxelTransform.rotate90(right[0]);
        right[2] = VoxelTransform.rotate180(right[0]);
        right[3] = VoxelTransform.rotate270(right[0]);
    }

    public StorageTableBlock(class_4970.class_2251 settings) {
        super(settings);
        // New tables start as a lone, north-facing, unpainted piece.
        method_9590(method_9564().method_11657(SHAPE, HorizontalConnected.SINGLE).method_11657(FACING, class_2350.field_11043).method_11657(PAINT, LinSeedPaintable.NONE));
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // This is a swap, not an insert: the held stack goes into the entity and the old stored
        // stack goes to the main hand. An empty hand takes the item out, and a full hand trades
        // for it. With no storage entity at pos, the click passes.
        if (world.method_8321(pos) instanceof GenericSingleStorageEntity entity) {
            class_1799 entityStack = entity.getStack();
            entity.setStack(player.method_6047());
            player.method_6122(class_1268.field_5808, entityStack);
            // Saved, and the unchanged state sent to listeners so clients draw the new stack.
            entity.method_5431();
            world.method_8413(pos, state, state, 0);
            return class_1269.field_5812;
        } else return class_1269.field_5811;
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed table gets its own storage entity holding one stack.
        return new GenericSingleStorageEntity(pos, state);
    }

    @Override
    public boolean isConnectingBlock(class_2680 state) {
        // Any StorageTableBlock neighbour counts for connecting, whatever its paint or facing;
        // other blocks never do.
        if (state.method_26204() instanceof StorageTableBlock) return true;
        return false;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // PAINT, SHAPE and FACING must be registered here for the constructor's default state to
        // set them.
        builder.method_11667(PAINT, SHAPE, FACING, class_2741.field_12508);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Facing picks the rotation index (east gives 1), and getShape picks the array from the
        // connection shape. A lone table ignores the index.
        class_2350 facing = state.method_11654(class_2741.field_12481);
        switch (facing) {
            case field_11043:
                return getShape(state, 0);
            case field_11034:
                return getShape(state, 1);
            case field_11035:
                return getShape(state, 2);
            case field_11039:
                return getShape(state, 3);
            default: return class_259.method_1077();
        }
    }
    private static class_265 getShape(class_2680 state, int index) {
        HorizontalConnected shape = state.method_11654(SHAPE);

        // Any connection value outside the four handled cases gives an empty outline.
        return switch (shape) {
            case SINGLE -> single;
            case MIDDLE -> middle[index];
            case LEFT -> left[index];
            case RIGHT -> right[index];
            default -> class_259.method_1077();
        };
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 type) {
        // No navigation type treats this block as passable.
        return false;
    }
}
