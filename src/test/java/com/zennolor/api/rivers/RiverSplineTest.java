/*
 * Exercises the default methods of RiverSpline on a three-node river. The test checks how node
 * indices are clamped at both ends and what a spline point holds at the start and in the middle of
 * a segment. The results are in global block coordinates.
 */
package com.zennolor.api.rivers;

import com.zennolor.api.PosTranslator;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RiverSplineTest {

    /**
     * The empty anonymous body gives an instance that uses only the inherited spline methods.
     */
    private final RiverSpline spline = new RiverSpline() {};
    /**
     * The arguments follow the assertions below: x, y, z, volume, velocity, so a has y 200, volume
     * 5 and velocity 0.
     */
    private final RiverNode a = RiverNode.of(10f, 200f, 10f, 5f, 0f);
    private final RiverNode b = RiverNode.of(14f, 190f, 12f, 7f, 6f);
    private final RiverNode c = RiverNode.of(18f, 188f, 15f, 9f, 12f);
    private final River river = new River(new ArrayList<>(List.of(a, b, c)), 14, 12, 8f);

    @Test
    void indicesPastEitherEndGiveThatEnd() {
        // Index -1 gives the first node, and 3 and 4, which are past the last index 2, give the
        // last node.
        assertSame(a, spline.tryToGet(river, -1));
        assertSame(b, spline.tryToGet(river, 1));
        assertSame(c, spline.tryToGet(river, 3));
        assertSame(c, spline.tryToGet(river, 4));
    }

    @Test
    void pointsRunFromTheFirstInnerNodeInGlobalBlocks() {
        int size = 64;
        // With t 0 the point sits on the second of the four control nodes, here a, with x and z
        // changed from grid cells into blocks for a grid of size 64.
        RiverPoint start = spline.interpolateSpline(a, a, b, c, 0f, size);
        assertEquals(PosTranslator.gridToGlobal(a.x, size), start.x());
        assertEquals(PosTranslator.gridToGlobal(a.z, size), start.z());
        assertEquals(200, start.y());
        assertEquals(5f, start.volume());
        assertEquals(0f, start.velocity());
        // A drop of 10 from a to b is a waterfall, the drop of 2 from b to c is not.
        assertTrue(start.waterFall());

        RiverPoint mid = spline.interpolateSpline(a, b, c, c, 0.5f, size);
        // Halfway between b and c, the volume is the mean of 7 and 9.
        assertEquals(8f, mid.volume());
        assertEquals(0.75f, mid.velocity());
        assertFalse(mid.waterFall());
        // Further down the river, x grows and the height falls.
        assertTrue(mid.x() > start.x() && mid.y() < start.y());
    }
}
