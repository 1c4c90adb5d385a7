/*
 * Remaps a value from [edge0, edge1] into [0, 1] with MapUtil.map, which clamps the result, then
 * shapes it with a curve chosen by constant. Every constant except linear remaps first and then
 * applies one MapUtil curve to the clamped value.
 */
package com.zennolor.math;

public enum MapType
{
    linear {
        @Override
        public float apply(float value, float edge0, float edge1)
        {
            // Only the clamped linear remap: 0.75 between edges 0.5 and 1 gives 0.5. With equal
            // edges the division is by zero, so values off the edge clamp to 0 or 1. A value
            // exactly on the edge gives NaN, which the clamp passes through.
            return MapUtil.map(value, edge0, edge1);
        }
    },
    hermite {
        @Override
        public float apply(float value, float edge0, float edge1)
        {
            value = MapUtil.map(value, edge0, edge1);
            return MapUtil.interpHermite(value);
        }
    },
    inverseHermite {
        @Override
        public float apply(float value, float edge0, float edge1)
        {
            value = MapUtil.map(value, edge0, edge1);
            // Reflects the Hermite curve about the identity: a remapped 0.25 has Hermite value
            // 0.15625, so the result is 0.25 + (0.25 - 0.15625) = 0.34375.
            return MapUtil.inverseInterpHermite(value);
        }
    },
    quintic {
        @Override
        public float apply(float value, float edge0, float edge1)
        {
            value = MapUtil.map(value, edge0, edge1);
            return MapUtil.interpQuintic(value);
        }
    },
    inverseQuintic {
        @Override
        public float apply(float value, float edge0, float edge1)
        {
            value = MapUtil.map(value, edge0, edge1);
            return MapUtil.inverseInterpQuintic(value);
        }
    },
    almostUnitIdentity {
        @Override
        public float apply(float value, float edge0, float edge1)
        {
            value = MapUtil.map(value, edge0, edge1);
            return MapUtil.almostUnitIdentity(value);
        }
    };

    public abstract float apply(float value, float edge0, float edge1);
}
