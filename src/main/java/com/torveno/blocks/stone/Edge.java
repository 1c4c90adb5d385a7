/*
 * Block shaped as a bar one quarter of the block in cross-section, running along the axis in AXIS
 * and filling the quarter named by QUADRANT, with a field_12508 flag. Placement reads the clicked
 * side and the hit offset to choose both values. Mirror and rotation rewrite them; for horizontal
 * axes, rotation swaps the axis and then reuses method_9569 on the new axis. method_9530 picks one
 * of three four-entry shape arrays by axis and indexes it by the quadrant's ordinal.
 */
package com.torveno.blocks.stone;

import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.Quadrant;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

public class Edge extends class_2248 implements class_3737 {

    /** Shapes per axis, indexed by quadrant ordinal. */
    private static final class_265[] X, Y, Z;

    static {
        // Quarter-block bars running along X.
        class_265 top = class_2248.method_9541(0, 8, 8, 16, 16, 16);
        class_265 bot = class_2248.method_9541(0, 0, 8, 16, 8, 16);
        // All three arrays are read by Quadrant ordinal in method_9530, so each needs exactly four
        // entries in the order the Quadrant constants are declared.
        X = new class_265[] {
            top,
            VoxelTransform.rotate180(top),
            VoxelTransform.rotate180(bot),
            bot
        };
        Z = new class_265[] {
            VoxelTransform.rotate270(top),
            VoxelTransform.rotate90(top),
            VoxelTransform.rotate90(bot),
            VoxelTransform.rotate270(bot)
        };
        // Vertical bars start from a full-height column in one quarter and reuse it through
        // rotate270, rotate180 and rotate90.
        class_265 y = class_2248.method_9541(8, 0, 8, 16, 16, 16);
        Y = new class_265[] {
            y,
            VoxelTransform.rotate270(y),
            VoxelTransform.rotate180(y),
            VoxelTransform.rotate90(y)
        };
    }

    // --- AXIS: axis the edge runs along ---
    private static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;

    // --- QUADRANT: which quarter of the cross-section is filled ---
    private static final class_2754<Quadrant> QUADRANT = Quadrant.QUADRANT;

    /**
     * The default state runs along field_11052 in quadrant PP with field_12508 false, which
     * method_9530 serves from the Y array.
     */
    public Edge(class_4970.class_2251 settings) {
        super(settings);
        method_9590(this.field_10647.method_11664()
                .method_11657(AXIS, class_2350.class_2351.field_11052)
                .method_11657(QUADRANT, Quadrant.PP)
                .method_11657(class_2741.field_12508, false));
    }

    /* === Waterlogging === */
    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(
        class_2680 state, class_4538 world,
        class_10225 tickView,
        class_2338 pos, class_2350 direction,
        class_2338 neighborPos, class_2680 neighborState, class_5819 random
    ) {
        if (state.method_11654(class_2741.field_12508))
            tickView.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    /* === Mirror/Rotate === */
    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // field_11302 changes nothing, so the branches below only ever see the other two mirrors.
        if (mirror == class_2415.field_11302) return state;
        Quadrant qxz = state.method_11654(QUADRANT);
        switch (state.method_11654(AXIS)) {
            // A bar along field_11048 changes only under field_11300, and one along field_11051
            // only under field_11301; the other mirror returns the state unchanged.
            case field_11048 -> {
                return mirror == class_2415.field_11300
                    ? state.method_11657(QUADRANT, qxz.mirrorH())
                    : state;
            }
            case field_11051 -> {
                return mirror == class_2415.field_11301
                    ? state.method_11657(QUADRANT, qxz.mirrorH())
                    : state;
            }
            // Every other axis turns the quadrant instead: NP and PN use rotate under field_11300
            // and rotateCC otherwise, while NN and PP do the same keyed on field_11301. As a
            // switch expression with no default, these four labels cover every Quadrant constant.
            default -> {
                return switch (qxz) {
                    case NP, PN -> state.method_11657(QUADRANT, (mirror == class_2415.field_11300 ? qxz.rotate() : qxz.rotateCC()));
                    case NN, PP -> state.method_11657(QUADRANT, (mirror == class_2415.field_11301 ? qxz.rotate() : qxz.rotateCC()));
                };
            }
        }
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        if (rotation == class_2470.field_11467) return state;
        switch (state.method_11654(AXIS)) {
            // For field_11048, field_11465 only swaps the axis to field_11051. field_11463 swaps
            // it and then mirrors with field_11301, and any other rotation mirrors with
            // field_11300 in place.
            case field_11048: {
                return switch (rotation) {
                    case field_11465 -> state.method_11657(AXIS, class_2350.class_2351.field_11051);
                    // The axis is set before method_9569 runs, so the mirror is judged against the
                    // new axis. In the reverse order it would hit the field_11048 branch, where
                    // field_11301 leaves the quadrant unchanged.
                    case field_11463 -> method_9569(state.method_11657(AXIS, class_2350.class_2351.field_11051), class_2415.field_11301);
                    default -> method_9569(state, class_2415.field_11300);
                };
            }
            // field_11051 mirrors the case above: field_11463 only swaps to field_11048,
            // field_11465 swaps and mirrors with field_11300, and the rest mirror with
            // field_11301, each mirror ending in mirrorH.
            case field_11051: {
                return switch (rotation) {
                    case field_11465 -> method_9569(state.method_11657(AXIS, class_2350.class_2351.field_11048), class_2415.field_11300);
                    case field_11463 -> state.method_11657(AXIS, class_2350.class_2351.field_11048);
                    default -> method_9569(state, class_2415.field_11301);
                };
            }
            default: {
                // Vertical bars keep their axis; field_11465 turns the quadrant with rotateCC,
                // field_11463 with rotate, and anything else with two rotate steps.
                Quadrant qxz = state.method_11654(QUADRANT);
                return switch (rotation) {
                    case field_11465 -> state.method_11657(QUADRANT, qxz.rotateCC());
                    case field_11463 -> state.method_11657(QUADRANT, qxz.rotate());
                    default -> state.method_11657(QUADRANT, qxz.rotate().rotate());
                };
            }
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(QUADRANT, AXIS, class_2741.field_12508);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 side = ctx.method_8038();
        class_2338.class_2339 pos = ctx.method_8037().method_25503();
        class_243 hit = ctx.method_17698();

        // Hit offset from the block centre, scaled up; the component along the clicked side's axis is dropped
        int gx = (int)(-1000 * (0.5 + pos.method_10263() - hit.field_1352));
        int gy = (int)(-1000 * (0.5 + pos.method_10264() - hit.field_1351));
        int gz = (int)(-1000 * (0.5 + pos.method_10260() - hit.field_1350));
        // method_10103 overwrites the mutable copy with the scaled offsets, truncated toward zero:
        // pos x 4 with hit x 4.9 gives (int)(-1000 * -0.4) = 400.
        pos = pos.method_10103(gx, gy, gz);
        switch (side.method_10166()) {
            case field_11048 -> pos.method_33097(0);
            case field_11052 -> pos.method_33098(0);
            case field_11051 -> pos.method_33099(0);
        }
        class_2350.class_2351 axis = class_2350.class_2351.field_11052;
        // edge is the direction method_62674 derives from the offset left after the side's
        // component is zeroed, with field_11036 passed alongside it.
        class_2350 edge = class_2350.method_62674(pos, class_2350.field_11036);
        class_2350.class_2351 sideAxis = side.method_10166(), edgeAxis = edge.method_10166();
        // P_side is true when the side's opposite points field_11056, and P_edge is true when edge
        // itself does.
        boolean P_side = side.method_10153().method_10171() == class_2350.class_2352.field_11056;
        boolean P_edge = edge.method_10171() == class_2350.class_2352.field_11056;
        // The bar runs along the axis that belongs to neither the side nor the edge; for example,
        // a side on field_11048 and an edge on field_11051 leave field_11052. If both share an
        // axis, the later of the two remaining axes in values() order wins.
        for (class_2350.class_2351 ax : class_2350.class_2351.values()) {
            if (ax == sideAxis || ax == edgeAxis) continue;
            axis = ax;
        }

        // Mixed signs swap only when the side is on field_11051 or the edge is on field_11052, so
        // the key names the quarter the shape arrays hold for it. For example, side on X (P) with
        // edge on Z (N) gives key "PN", not "NP".
        if (P_side != P_edge && (sideAxis == class_2350.class_2351.field_11051 || edgeAxis == class_2350.class_2351.field_11052)) {
            boolean tmp = P_side; P_side = P_edge; P_edge = tmp;
        }
        // The key is the side sign followed by the edge sign, so valueOf always finds one of the
        // four Quadrant constants.
        String quadKey = (P_side ? "P" : "N") + (P_edge ? "P" : "N");
        // field_12508 is true only when the fluid at the spot is field_15910.
        return method_9564()
                .method_11657(QUADRANT, Quadrant.valueOf(quadKey))
                .method_11657(AXIS, axis)
                .method_11657(class_2741.field_12508, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
        }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // field_11048 reads the X array, field_11051 reads Z, and every other axis reads Y, each
        // at the quadrant's ordinal.
        int qi = state.method_11654(QUADRANT).ordinal();
        return switch (state.method_11654(AXIS)) {
            case field_11048 -> X[qi];
            case field_11051 -> Z[qi];
            default -> Y[qi];
        };
    }
}
