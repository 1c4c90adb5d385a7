package com.zennolor.api.rivers;

import com.zennolor.api.PosTranslator;
import com.zennolor.math.MathUtil;

/**
 * Cubic spline through the nodes of a river path. Nodes are in grid units, points in global
 * blocks.
 */
public interface RiverSpline {

    /**
     * Indices before the first or past the last node give that end node, never null.
     */
    default RiverNode tryToGet(River river, int index) {
        return river.path.get(MathUtil.clamp(index, 0, river.path.size() - 1));
    }

    /**
     * A point between p1 (t = 0) and p2 (t = 1); p0 and p3 only shape the curve. Velocity is
     * converted to 0..1, and a drop of more than 5 from p1 to p2 marks a waterfall.
     */
    default RiverPoint interpolateSpline(RiverNode p0, RiverNode p1, RiverNode p2, RiverNode p3, float t, int gridSize) {
        float x = MathUtil.cubicLerp(p0.x, p1.x, p2.x, p3.x, t);
        float y = MathUtil.cubicLerp(p0.y, p1.y, p2.y, p3.y, t);
        float z = MathUtil.cubicLerp(p0.z, p1.z, p2.z, p3.z, t);
        float volume = MathUtil.lerp(p1.volume, p2.volume, t);
        float velocity = RiverConstants.convertVelocity(MathUtil.lerp(p1.velocity, p2.velocity, t));
        return new RiverPoint(
                PosTranslator.gridToGlobal(x, gridSize), MathUtil.round(y), PosTranslator.gridToGlobal(z, gridSize),
                volume, velocity, p1.y - p2.y > 5);
    }
}
