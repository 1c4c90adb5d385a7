/*
 * Chooses the next cell for a new branch node, and the vertical step that gravity adds to it.
 * Horizontal steps come from the eight neighbour offsets nx and nz. A trunk node takes a hashed
 * random one, while a branch turns away from its parent-to-node heading by an amount set by the
 * rule's angle and hashed coin flips. The random values hash the seed with the node's position, so
 * the same seed and node give the same cell.
 */
package com.zennolor.features.trees;

import com.zennolor.api.features.trees.config.BranchRule;
import com.zennolor.api.features.trees.graph.TreeNode;
import com.zennolor.api.features.trees.type.TreeType;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.core.pos.Position3;
import com.zennolor.math.CellType;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;

public class BranchDirection implements INeighbours {

    /**
     * Codes for BranchRule.angle(): a turn of 0, 1 or 2 neighbour steps, or a random 1 or 2.
     */
    public static final int degree0 = 0;
    public static final int degree45 = 1;
    public static final int degree90 = 2;
    public static final int degreeRand = 3;

    public static Position3 newPos(TreeNode node, BranchRule rule, int seed, boolean right) {
        Position3 newPos = node.copyOf();

        if(node.type == TreeType.trunk) {
            // Scaled by 7 and rounded, the hashed value picks one of the eight neighbour offsets.
            int indice = MathUtil.round(calcRandVal(seed, node) * 7);
            newPos.move(nx[indice], calcYstep(node, rule), nz[indice]);
            return newPos;
        }

        int xParent = node.getX() - node.parent.getX();
        int zParent = node.getZ() - node.parent.getZ();

        // A node straight above its parent has no horizontal heading, so one is drawn at random.
        if(xParent == 0 && zParent == 0) {
            int indice = MathUtil.round(calcRandVal(seed, node) * 7);
            xParent = nx[indice];
            zParent = nz[indice];
        }

        // Both children of a split use the same seed and node, so inverting the flip for the left
        // child sends the two children to opposite sides.
        boolean flip = coinFlip(seed + 1, node);
        if(!right) {
            flip = !flip;
        }

        int indice = -1;

        switch (rule.angle()) {
            case degree0:
                // At angle 0 the right child goes straight on, while the left turns two steps,
                // with its side taken from a fresh coin flip.
                if(right) {
                    newPos.move(xParent, 0, zParent);
                    return newPos;
                }
                int degreeDir = coinFlip(seed + 1, node) ? -2 : 2;
                indice = INeighbours.fromDelta(xParent, zParent) + degreeDir;
                break;
            case degree45:
                degreeDir = flip ? -1 : 1;
                indice = INeighbours.fromDelta(xParent, zParent) + degreeDir;
                break;
            case degree90:
                degreeDir = flip ? -2 : 2;
                indice = INeighbours.fromDelta(xParent, zParent) + degreeDir;
                break;
            case degreeRand:
                // Chooses one or two steps, then the side from flip.
                degreeDir = coinFlip(seed, node) ? 1 : 2;
                degreeDir = flip ? -degreeDir : degreeDir;
                indice = INeighbours.fromDelta(xParent, zParent) + degreeDir;
            break;
        }
        // wrap the neighbour index around the 8 directions
        if(indice == 8) {
            indice = 0;
        }
        // For example, direction 7 turned by +2 gives 9, which becomes 1.
        if(indice == 9) {
            indice = 1;
        }
        if(indice == -1) {
            indice = 7;
        }
        if(indice == -2) {
            indice = 6;
        }

        newPos.move(nx[indice], calcYstep(node, rule), nz[indice]);
        return newPos;
    }

    public static int calcYstep(TreeNode node, BranchRule rule) {
        // Gravity g steps one cell up (g > 0) or down (g < 0) on depths where modulo(depth, |g|)
        // is 0. A gravity of 0 keeps branches level.
        if(rule.gravity() == 0) {
            return 0;
        }
        else if(rule.gravity() < 0) {
            // For example, gravity -3 lowers the branch one cell at depths 0, 3, 6 and so on, and
            // keeps it level at other depths.
            return MathUtil.modulo(node.depth, MathUtil.abs(rule.gravity())) == 0 ? -1 : 0;
        }
        else {
            return MathUtil.modulo(node.depth, rule.gravity()) == 0 ? 1 : 0;
        }
    }

    private static boolean evenDepth(int depth) {
        return MathUtil.evenNumber(depth);
    }

    private static boolean coinFlip(int seed, TreeNode node) {
        // True when the hashed value is above 0.5. Passing seed + 1 instead of seed gives a second
        // flip for the same node.
        return calcRandVal(seed, node) > 0.5f;
    }

    static float calcRandVal(int seed, TreeNode node) {
        int hashedX = node.getX() * 501125321;
        int hashedY = node.getX() * 1136930381;
        int hashedZ = node.getX() * 1720413743;
        // Deterministic for a given seed and position, so regrowing a graph with the same seed
        // repeats the same choices.
        return CellType.cellValue.apply(HashUtil.hash(seed, node.getX() + hashedX, node.getY() + hashedY, node.getZ() + hashedZ), 0);
    }
}
