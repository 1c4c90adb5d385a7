/*
 * Thin branch block with one of eight compass directions and a verticality, placed from the
 * clicked face or the player's yaw, with rotation and mirroring remapping the direction. When a
 * branch is replaced, it scans neighbouring columns in its five forward directions and breaks
 * tagged blocks and any branches that grew out of it. The break cascades, because each broken
 * branch runs the same scan. toBreak decides whether a neighbouring branch points back to this
 * one.
 */
package com.torveno.blocks.wood.tree;

import com.zennolor.api.features.trees.type.ITreeType;
import com.zennolor.api.features.trees.type.TreeType;
import com.torveno.blocks.properties.OrdinalDirection;
import com.torveno.blocks.properties.Verticality;

import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class TreeBranch extends class_2248 implements ITreeType {
    public TreeBranch(class_4970.class_2251 settings) {
        super(settings);
        // Default: pointing N and level.
        this.method_9590(this.method_9564().method_11657(OrdinalDirection.DIRECTIONS, OrdinalDirection.N).method_11657(Verticality.VERTICALITY, Verticality.LEVEL));
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Direction steps are 45 degrees, so each quarter turn applies two steps and the half turn
        // uses flip.
        switch(rotation) {
            case field_11465:
                return state.method_11657(OrdinalDirection.DIRECTIONS, state.method_11654(OrdinalDirection.DIRECTIONS).cClockwise().cClockwise());
            case field_11463:
                return state.method_11657(OrdinalDirection.DIRECTIONS, state.method_11654(OrdinalDirection.DIRECTIONS).clockwise().clockwise());
            case field_11464:
                return state.method_11657(OrdinalDirection.DIRECTIONS, state.method_11654(OrdinalDirection.DIRECTIONS).flip());
            default:
                return state;
        }
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        switch(mirror) {
            case field_11301:
                return state.method_11657(OrdinalDirection.DIRECTIONS, state.method_11654(OrdinalDirection.DIRECTIONS).mirrorZ());
            case field_11300:
                return state.method_11657(OrdinalDirection.DIRECTIONS, state.method_11654(OrdinalDirection.DIRECTIONS).mirrorX());
            default:
                return state;
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(OrdinalDirection.DIRECTIONS, Verticality.VERTICALITY);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // A centred cube from 5 to 11 pixels on each axis, the same for every state.
        return class_2248.method_9541(5, 5, 5, 11, 11, 11);
    }

    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Reuses the outline so both queries share the same small cube.
        return this.method_9530(state, world, pos, context);
    }

    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        super.method_66388(state, world, pos, moved);
        OrdinalDirection d = state.method_11654(OrdinalDirection.DIRECTIONS);
        class_2338.class_2339 loc;
        // The five directions within 90 degrees of d: d itself and two 45-degree steps on either
        // side. The three directions behind it are not checked.
        for(class_2382 v : new class_2382[] {
                d.getVector(),
                d.clockwise().getVector(),
                d.clockwise().clockwise().getVector(),
                d.cClockwise().getVector(),
                d.cClockwise().cClockwise().getVector()}) {
            // Starts one block above the branch's level in neighbour column v; loc is mutable and
            // each move changes it in place.
            loc = pos.method_25503().method_10100(0, 1, 0).method_30927(v);
            // Checks three heights per column: y+1, y and y-1.
            for (int i = 0; i < 3; i++) {
                class_2680 branch = world.method_8320(loc);
                // Tagged blocks are broken outright; branches are broken only if toBreak says they
                // point back to pos. Breaking drops items and makes that branch run the same scan.
                if(branch.method_26164(class_3481.field_15503) || ((branch.method_26204() instanceof TreeBranch) && toBreak(branch, loc, pos))) {
                    world.method_22352(loc, true);
                }
                loc = loc.method_10100(0, -1, 0);
            }
        }
    }

    public static boolean toBreak(class_2680 state, class_2338 pos, class_2338 parent) {
        // Reversing the branch's direction steps back toward where it grew from; verticality then
        // adjusts the vertical part for DOWN and UP branches.
        class_2382 vec = state.method_11654(OrdinalDirection.DIRECTIONS).getVector().method_35862(-1);
        switch(state.method_11654(Verticality.VERTICALITY)) {
            case DOWN -> {vec = vec.method_30931();}
            case UP -> {vec = vec.method_23228();}
        }
        // Example: with the parent at (0,64,0), a level branch at (1,64,0) pointing E reverses to
        // (-1,0,0), which leads back to the parent, so it is broken.
        return pos.method_10081(vec).equals(parent);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 d = ctx.method_8038();
        class_2680 state = this.method_9564();
        class_1657 player = ctx.method_8036();
        boolean sneak = player.method_5715();
        // Top or bottom faces, or sneaking, take the direction from yaw; a plain click on a side
        // face takes it from that face.
        if(!d.method_10166().method_10179() || sneak) {
            // Yaw is bucketed into 45-degree sectors: 90 gives 2 and E, and -45 gives -1 and NW. A
            // yaw of 180 or -180 rounds to 4 or -4 and falls to the default S, as does any value
            // outside -3 to 3.
            switch(Math.round(player.method_36454() / 45)) {
                case -3 -> state = state.method_11657(OrdinalDirection.DIRECTIONS, OrdinalDirection.SW);
                case -2 -> state = state.method_11657(OrdinalDirection.DIRECTIONS, OrdinalDirection.W);
                case -1 -> state = state.method_11657(OrdinalDirection.DIRECTIONS, OrdinalDirection.NW);
                case 0 -> {}
                case 1 -> state = state.method_11657(OrdinalDirection.DIRECTIONS, OrdinalDirection.NE);
                case 2 -> state = state.method_11657(OrdinalDirection.DIRECTIONS, OrdinalDirection.E);
                case 3 -> state = state.method_11657(OrdinalDirection.DIRECTIONS, OrdinalDirection.SE);
                default -> state = state.method_11657(OrdinalDirection.DIRECTIONS, OrdinalDirection.S);
            }
            // Sneaking forces level; otherwise a click on the up face gives UP and on the down
            // face gives DOWN.
            return state.method_11657(Verticality.VERTICALITY, sneak ? Verticality.LEVEL : d == class_2350.field_11036 ? Verticality.UP : Verticality.DOWN);
        }
        return state.method_11657(OrdinalDirection.DIRECTIONS, OrdinalDirection.getOrdinal(d))
                .method_11657(Verticality.VERTICALITY, Verticality.LEVEL);
    }

    protected int method_9505(class_2680 state) {
        // Constant 1 for every state.
        return 1;
    }

    @Override
    public TreeType getType() {
        // Reports this block as a branch to the tree-type API.
        return TreeType.branch;
    }
}
