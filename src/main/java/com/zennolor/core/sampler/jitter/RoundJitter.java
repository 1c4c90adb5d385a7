/*
 * Shifts cell points in place by a hashed random offset that is then rotated. The shift depends
 * only on the seed, the point's whole-number cell and a pair of hash offsets. The list form gives
 * each point in turn a new offset pair. The single-point form hashes with zero offsets.
 */
package com.zennolor.core.sampler.jitter;

import com.zennolor.core.vector.Vec2;
import com.zennolor.math.CellType;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;

public class RoundJitter {

    public static void apply(ArrayList<Vec2> cellPoints, int seed, float jitterModifier) {
        int hashOffsetX = 501125321;
        int hashOffsetY = 1136930381;
        for (Vec2 pos : cellPoints) {
                RoundJitter.apply(pos, seed, jitterModifier, hashOffsetX, hashOffsetY);
                // Doubling changes the offset pair for the next point in the list, and the int
                // doubling wraps on overflow.
                hashOffsetX += hashOffsetX;
                hashOffsetY += hashOffsetY;
        }
    }

    public static void apply(Vec2 cellPoint, int seed, float jitterModifier) {
        RoundJitter.apply(cellPoint, seed, jitterModifier,  0, 0);
    }

    public static void apply(Vec2 cellPoint, int seed, float jitterModifier, int hashOffsetX, int hashOffsetY) {
        int x = (int)cellPoint.getX();
        int y = (int)cellPoint.getY();

        int hash = HashUtil.hash(seed, x + hashOffsetX, y + hashOffsetY);
        // Masking with 510 gives an even index from 0 to 510, so index and index | 1 read one x,y
        // pair from RandVecs2D.
        int index = hash & 510;

        // The hashed value times 360 sets the rotation. The shift applied below is the raw vector
        // plus that vector rotated, so its length runs from zero up to twice the raw length,
        // depending on the angle.
        float rotAngle = CellType.cellValue.apply(hash, 0.0f) * 360;
        float cos = MathUtil.cos(rotAngle);
        float sin = MathUtil.sin(rotAngle);

        float randomX = HashUtil.RandVecs2D[index] * jitterModifier;
        float randomY = HashUtil.RandVecs2D[index | 1] * jitterModifier;

        cellPoint.setX(cellPoint.getX() + (randomX + randomX * cos + randomY * sin));
        cellPoint.setY(cellPoint.getY() + (randomY + randomY * cos - randomX * sin));
    }
}
