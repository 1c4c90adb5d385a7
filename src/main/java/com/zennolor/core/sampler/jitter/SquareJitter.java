/*
 * Moves cell points in place to a whole-number position: the truncated cell coordinate plus a
 * hashed, rounded random offset. The list form gives each point its own pair of hash offsets, and
 * the single-point form uses zero offsets.
 */
package com.zennolor.core.sampler.jitter;

import com.zennolor.core.vector.Vec2;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;

public class SquareJitter {

    public static void apply(ArrayList<Vec2> cellPoints, int seed, float jitterModifier) {
        int hashOffsetX = 501125321;
        int hashOffsetY = 1136930381;
        for (Vec2 pos : cellPoints) {
            SquareJitter.apply(pos, seed, jitterModifier, hashOffsetX, hashOffsetY);
            hashOffsetX += hashOffsetX;
            hashOffsetY += hashOffsetY;
        }

    }


    public static void apply(Vec2 cellPoint, int seed, float jitterModifier) {
        SquareJitter.apply(cellPoint, seed, jitterModifier,  0, 0);
    }

    public static void apply(Vec2 cellPoint, int seed, float jitterModifier, int hashOffsetX, int hashOffsetY) {
        int x = (int)cellPoint.getX();
        int y = (int)cellPoint.getY();

        int hash = HashUtil.hash(seed, x + hashOffsetX, y + hashOffsetY);
        // An even index from 0 to 510, so index and index | 1 form one x,y pair.
        int index = hash & 510;

        int randomX = MathUtil.round(HashUtil.RandVecs2D[index] * jitterModifier);
        int randomY = MathUtil.round(HashUtil.RandVecs2D[index | 1] * jitterModifier);

        // The fractional part of the input is dropped. For example, x 3.7 with a raw offset of 1.4
        // becomes 3 + 1 = 4.
        cellPoint.setX(x + randomX);
        cellPoint.setY(y + randomY);
    }
}
