/*
 * Defines a block that stacks into columns. Each placed state records a facing, a shape variation
 * chosen by sneaking, a water flag and a vertical part (single, bottom, middle or top) worked out
 * from the blocks directly above and below. method_9605 fills in all four at placement, and
 * method_9559 recomputes the part when a vertical neighbour changes. Both do this through
 * getPartProperty, which asks isValidFacing whether a neighbour is a Pillar with the same facing.
 * method_9530 turns the variation and part into an index from 0 to 7 and picks a shape table by
 * facing: vertical facings use the free-standing SINGLE table, and horizontal ones use SOUTH or
 * one of its three rotated copies.
 */
package com.torveno.blocks.stone.castle;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.connecting.VerticalConnected;

import net.minecraft.class_10225;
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
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

/**
 * Implementing class_3737 goes together with the field_12508 flag, which method_9605 sets,
 * method_9559 acts on and method_9545 turns into a water fluid state.
 */
public class Pillar extends class_2248 implements class_3737 {

    public Pillar(class_4970.class_2251 settings) {
        super(settings);

        // The default state is facing field_11033, unjoined, variation 1 and without water, so it
        // selects SINGLE[0] in method_9530.
        method_9590(this.method_9564()
                    .method_11657(class_2741.field_12545, class_2350.field_11033)
                    .method_11657(ModProperties.VERTICAL_CONNECTED, VerticalConnected.SINGLE)
                    .method_11657(ModProperties.VARIATIONS_2, 1)
                    .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property used with method_11657 anywhere in this class must be registered here,
        // because setting a property the state does not have fails at runtime.
        builder.method_11667(class_2741.field_12545, ModProperties.VERTICAL_CONNECTED, class_2741.field_12508, ModProperties.VARIATIONS_2);
    }

    /**
     * Two states join only when both blocks are Pillar instances and share the same field_12545
     * value. The check looks at the class, not the exact block, so different Pillar blocks with
     * the same facing still connect.
     */
    public boolean isValidFacing(class_2680 currentState, class_2680 validState) {
        class_2248 validBlock = validState.method_26204();
        class_2248 currentBlock = currentState.method_26204();

        if (!(currentBlock instanceof Pillar)) return false;
        if (!(validBlock instanceof Pillar)) return false;
        // Because of this comparison, a pillar placed against a wall never joins a free-standing
        // one or a wall pillar facing another way, even when they are stacked directly.
        if (!(currentState.method_11654(class_2741.field_12545) == validState.method_11654(class_2741.field_12545))) return false;

        return true;
    }

    /**
     * In a column of three matching pillars, the lowest one sees a match only above and gets
     * BOTTOM, the middle one sees matches on both sides and gets MIDDLE, and the highest one sees
     * a match only below and gets TOP. A lone pillar gets SINGLE.
     */
    public VerticalConnected getPartProperty(class_2680 state, class_4538 worldIn, class_2338 blockpos) {
        class_2680 stateUp = worldIn.method_8320(blockpos.method_10084());
        class_2680 stateDown = worldIn.method_8320(blockpos.method_10074());


        // The names describe this block's place in the column: a match below means this block sits
        // at the upper end, so top is true; a match above means it is the lower end, so bot is
        // true.
        boolean top = isValidFacing(state, stateDown);
        boolean bot = isValidFacing(state, stateUp);

        // Checking the state against itself only tests that the state belongs to a Pillar. A state
        // of any other block falls through to SINGLE.
        if (isValidFacing(state, state)) {
            if (top&&bot) return VerticalConnected.MIDDLE;
            if (top) return VerticalConnected.TOP;
            if (bot) return VerticalConnected.BOTTOM;
        }

        return VerticalConnected.SINGLE;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 blockpos = context.method_8037();
        class_3610 fluidstate = context.method_8045().method_8316(blockpos);


        // method_8038 is the face that was clicked. Clicking a top or bottom face is turned into
        // field_11036, so after the method_10153 flip below, every vertically placed pillar faces
        // field_11033 and uses the SINGLE shapes.
        class_2350 direction = context.method_8038();
        // For a horizontal click the stored facing is the opposite of the clicked face. For
        // example, a face of direction NORTH stores SOUTH, which selects the SOUTH table, whose
        // boxes all lie between z 8 and 16.
        if (direction.method_10166().method_10178()) {
            direction = class_2350.field_11036;
        }

        // Placement without a player counts as not sneaking and gets variation 1. Sneaking gives
        // variation 2, which selects shapes 4 to 7.
        boolean sneak = context.method_8036() != null && context.method_8036().method_5715();

        class_2680 blockstate = this.method_9564()
                .method_11657(class_2741.field_12545, direction.method_10153())
                .method_11657(class_2741.field_12508, fluidstate.method_15772() == class_3612.field_15910)
                .method_11657(ModProperties.VARIATIONS_2, sneak ? 2 : 1);

        // The part is worked out last, from a state that already carries its facing, because
        // isValidFacing compares facings. Using the default state here would compare the default
        // field_11033 facing instead.
        return blockstate.method_11657(ModProperties.VERTICAL_CONNECTED, getPartProperty(blockstate, context.method_8045(), blockpos));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // When the state holds water, a tick is scheduled for water at pos after every neighbour
        // update, so the contained water keeps reacting to changes around it.
        if (state.method_11654(class_2741.field_12508)) {
            tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
        }

        // The connection is recomputed whenever the updated neighbour is above or below, so a
        // Pillar broken there leaves this one unjoined. All other updates go to the superclass.
        if (direction.method_10166().method_10178()) {
            return state.method_11657(ModProperties.VERTICAL_CONNECTED, getPartProperty(state, world, pos));
        } else {
            return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
        }
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A state with the water flag reports still water as its fluid; otherwise the superclass
        // fluid state is used.
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only the facing turns. The part, variation and water flag are kept, so a rotated column
        // stays joined as long as all its pillars turn together.
        return state.method_11657(class_2741.field_12545, rotation.method_10503(state.method_11654(class_2741.field_12545)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is converted into a rotation for the current facing and applied to the whole
        // state through method_26186.
        return state.method_26186(mirror.method_10345(state.method_11654(class_2741.field_12545)));
    }

    /**
     * Shape tables are indexed the same way in every facing: 0 to 3 are single, bottom, middle and
     * top for variation 1, and 4 to 7 are the same parts for variation 2. Each table must hold
     * exactly eight entries, or method_9530 can index past the end.
     */
    private static final class_265[] SINGLE = {
            class_259.method_17786(class_2248.method_9541(2.0, 5.0, 2.0, 14.0, 11.0, 14.0), new class_265[]{
                    class_2248.method_9541(1.0, 11.0, 1.0, 15.0, 12.0, 15.0),
                    class_2248.method_9541(1.0, 4.0, 1.0, 15.0, 5.0, 15.0),
                    class_2248.method_9541(0.0, 12.0, 0.0, 16.0, 16.0, 16.0),
                    class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 4.0, 16.0)
            }),
            class_259.method_17786(class_2248.method_9541(1.0, 4.0, 1.0, 15.0, 8.0, 15.0), new class_265[]{
                    class_2248.method_9541(2.0, 8.0, 2.0, 14.0, 16.0, 14.0),
                    class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 4.0, 16.0)
            }),
            class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 16.0, 14.0),
            class_259.method_17786(class_2248.method_9541(1.0, 8.0, 1.0, 15.0, 12.0, 15.0), new class_265[]{
                    class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 8.0, 14.0),
                    class_2248.method_9541(0.0, 12.0, 0.0, 16.0, 16.0, 16.0)
            }),
            class_259.method_17786(class_2248.method_9541(2.0, 4.0, 2.0, 4.0, 14.0, 4.0), new class_265[]{
                    class_2248.method_9541(2.0, 4.0, 12.0, 4.0, 14.0, 14.0),
                    class_2248.method_9541(12.0, 4.0, 2.0, 14.0, 14.0, 4.0),
                    class_2248.method_9541(12.0, 4.0, 12.0, 14.0, 14.0, 14.0),
                    class_2248.method_9541(3.0, 4.0, 3.0, 13.0, 14.0, 13.0),
                    class_2248.method_9541(1.0, 14.0, 1.0, 15.0, 16.0, 15.0),
                    class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 1.0, 16.0),
                    class_2248.method_9541(2.0, 1.0, 2.0, 14.0, 4.0, 14.0)
            }),
            class_259.method_17786(class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 2.0, 16.0), new class_265[]{
                    class_2248.method_9541(1.0, 5.0, 1.0, 15.0, 6.0, 15.0),
                    class_2248.method_9541(2.0, 2.0, 2.0, 14.0, 5.0, 14.0),
                    class_2248.method_9541(2.0, 6.0, 2.0, 4.0, 16.0, 4.0),
                    class_2248.method_9541(2.0, 6.0, 12.0, 4.0, 16.0, 14.0),
                    class_2248.method_9541(12.0, 6.0, 2.0, 14.0, 16.0, 4.0),
                    class_2248.method_9541(12.0, 6.0, 12.0, 14.0, 16.0, 14.0),
                    class_2248.method_9541(3.0, 6.0, 3.0, 13.0, 16.0, 13.0)
            }),
            class_259.method_17786(class_2248.method_9541(2.0, 0.0, 2.0, 4.0, 16.0, 4.0), new class_265[]{
                    class_2248.method_9541(2.0, 0.0, 12.0, 4.0, 16.0, 14.0),
                    class_2248.method_9541(12.0, 0.0, 2.0, 14.0, 16.0, 4.0),
                    class_2248.method_9541(12.0, 0.0, 12.0, 14.0, 16.0, 14.0),
                    class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 16.0, 13.0)
            }),
            class_259.method_17786(class_2248.method_9541(2.0, 10.0, 2.0, 14.0, 13.0, 14.0), new class_265[]{
                    class_2248.method_9541(12.0, 0.0, 2.0, 14.0, 10.0, 4.0),
                    class_2248.method_9541(2.0, 0.0, 2.0, 4.0, 10.0, 4.0),
                    class_2248.method_9541(2.0, 0.0, 12.0, 4.0, 10.0, 14.0),
                    class_2248.method_9541(12.0, 0.0, 12.0, 14.0, 10.0, 14.0),
                    class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 10.0, 13.0),
                    class_2248.method_9541(0.0, 13.0, 0.0, 16.0, 16.0, 16.0)
            })
    };

    /**
     * The wall-mounted shapes keep every box between z 8 and 16, so they fill the half of the cell
     * toward the south edge. The other three horizontal tables are derived from this one.
     */
    private static final class_265[] SOUTH = {
            class_259.method_17786(class_2248.method_9541(2.0, 5.0, 10.0, 14.0, 11.0, 16.0), new class_265[]{
                    class_2248.method_9541(1.0, 4.0, 9.0, 15.0, 5.0, 16.0),
                    class_2248.method_9541(1.0, 11.0, 9.0, 15.0, 12.0, 16.0),
                    class_2248.method_9541(0.0, 12.0, 8.0, 16.0, 16.0, 16.0),
                    class_2248.method_9541(0.0, 0.0, 8.0, 16.0, 4.0, 16.0)
            }),
            class_259.method_17786(class_2248.method_9541(1.0, 4.0, 9.0, 15.0, 8.0, 16.0), new class_265[]{
                    class_2248.method_9541(0.0, 0.0, 8.0, 16.0, 4.0, 16.0),
                    class_2248.method_9541(2.0, 8.0, 10.0, 14.0, 16.0, 16.0)
            }),
            class_2248.method_9541(2.0, 0.0, 10.0, 14.0, 16.0, 16.0),
            class_259.method_17786(class_2248.method_9541(1.0, 8.0, 9.0, 15.0, 12.0, 16.0), new class_265[]{
                    class_2248.method_9541(2.0, 0.0, 10.0, 14.0, 8.0, 16.0),
                    class_2248.method_9541(0.0, 12.0, 8.0, 16.0, 16.0, 16.0)
            }),
            class_259.method_17786(class_2248.method_9541(2.0, 4.0, 10.0, 4.0, 14.0, 12.0), new class_265[]{
                    class_2248.method_9541(12.0, 4.0, 10.0, 14.0, 14.0, 12.0),
                    class_2248.method_9541(3.0, 4.0, 11.0, 13.0, 14.0, 16.0),
                    class_2248.method_9541(1.0, 14.0, 9.0, 15.0, 16.0, 16.0),
                    class_2248.method_9541(0.0, 0.0, 8.0, 16.0, 1.0, 16.0),
                    class_2248.method_9541(2.0, 1.0, 10.0, 14.0, 4.0, 16.0)
            }),
            class_259.method_17786(class_2248.method_9541(0.0, 0.0, 8.0, 16.0, 2.0, 16.0), new class_265[]{
                    class_2248.method_9541(1.0, 5.0, 9.0, 15.0, 6.0, 16.0),
                    class_2248.method_9541(2.0, 2.0, 10.0, 14.0, 5.0, 16.0),
                    class_2248.method_9541(2.0, 6.0, 10.0, 4.0, 16.0, 12.0),
                    class_2248.method_9541(12.0, 6.0, 10.0, 14.0, 16.0, 12.0),
                    class_2248.method_9541(3.0, 6.0, 11.0, 13.0, 16.0, 16.0)
            }),
            class_259.method_17786(class_2248.method_9541(2.0, 0.0, 10.0, 4.0, 16.0, 12.0), new class_265[]{
                    class_2248.method_9541(12.0, 0.0, 10.0, 14.0, 16.0, 12.0),
                    class_2248.method_9541(3.0, 0.0, 11.0, 13.0, 16.0, 16.0)
            }),
            class_259.method_17786(class_2248.method_9541(2.0, 10.0, 10.0, 14.0, 13.0, 16.0), new class_265[]{
                    class_2248.method_9541(12.0, 0.0, 10.0, 14.0, 10.0, 12.0),
                    class_2248.method_9541(2.0, 0.0, 10.0, 4.0, 10.0, 12.0),
                    class_2248.method_9541(3.0, 0.0, 11.0, 13.0, 10.0, 16.0),
                    class_2248.method_9541(0.0, 13.0, 8.0, 16.0, 16.0, 16.0)
            })
    };

    /**
     * EAST, NORTH and WEST read SOUTH while the class is initialized, so SOUTH must stay declared
     * above them. Static fields initialize in textual order, and SOUTH would still be null
     * otherwise. Changing a SOUTH box changes all three rotated tables.
     */
    private static final class_265[] EAST = {
            VoxelTransform.rotate270(SOUTH[0]),
            VoxelTransform.rotate270(SOUTH[1]),
            VoxelTransform.rotate270(SOUTH[2]),
            VoxelTransform.rotate270(SOUTH[3]),
            VoxelTransform.rotate270(SOUTH[4]),
            VoxelTransform.rotate270(SOUTH[5]),
            VoxelTransform.rotate270(SOUTH[6]),
            VoxelTransform.rotate270(SOUTH[7])};

    private static final class_265[] NORTH = {
            VoxelTransform.rotate180(SOUTH[0]),
            VoxelTransform.rotate180(SOUTH[1]),
            VoxelTransform.rotate180(SOUTH[2]),
            VoxelTransform.rotate180(SOUTH[3]),
            VoxelTransform.rotate180(SOUTH[4]),
            VoxelTransform.rotate180(SOUTH[5]),
            VoxelTransform.rotate180(SOUTH[6]),
            VoxelTransform.rotate180(SOUTH[7])};

    private static final class_265[] WEST= {
            VoxelTransform.rotate90(SOUTH[0]),
            VoxelTransform.rotate90(SOUTH[1]),
            VoxelTransform.rotate90(SOUTH[2]),
            VoxelTransform.rotate90(SOUTH[3]),
            VoxelTransform.rotate90(SOUTH[4]),
            VoxelTransform.rotate90(SOUTH[5]),
            VoxelTransform.rotate90(SOUTH[6]),
            VoxelTransform.rotate90(SOUTH[7])};


    /**
     * The index is the variation base plus the part offset. For example, variation 2 with part TOP
     * gives 4 + 3 = 7, so a pillar facing field_11034 gets EAST[7].
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 direction = state.method_11654(class_2741.field_12545);

        // shapes 0-3 belong to the first variation, 4-7 to the second
        int i = state.method_11654(ModProperties.VARIATIONS_2) == 1 ? 0 : 4;

        // SINGLE has no case and adds nothing, leaving the index at 0 or 4. BOTTOM, MIDDLE and TOP
        // add 1, 2 and 3.
        switch (state.method_11654(ModProperties.VERTICAL_CONNECTED)) {
            case BOTTOM -> {
                i += 1;
            }
            case MIDDLE -> {
                i += 2;
            }
            case TOP -> {
                i += 3;
            }
        }

        // The default branch sits before the last case, which is legal in Java. It only catches
        // values not listed, which leaves the SOUTH facing, while field_11033 and field_11036 go
        // to the free-standing SINGLE table.
        return switch (direction) {
            case field_11034 ->    EAST[i];
            case field_11043 ->    NORTH[i];
            case field_11039 ->    WEST[i];
            default ->             SOUTH[i];
            case field_11033, field_11036 ->SINGLE[i];
        };
    }
}
