/*
 * Measures how far an offset (x, z) lies from the origin under one of five metrics, chosen by
 * constant through apply.
 */
package com.zennolor.math;

/**
 * Used for determine distance between points
 */
public enum Distance
{
    fast_euclidean {
        @Override
        public float apply(float x, float z)
        {
            // Skips the square root and returns the squared length: (3, 4) gives 25, not 5.
            // Distances still compare in the same order.
            return x * x + z * z;
        }
    },
    euclidean {
        @Override
        public float apply(float x, float z)
        {
            return MathUtil.sqrt(x * x + z * z);
        }
    },
    manhattan {
        @Override
        public float apply(float x, float z)
        {
            return MathUtil.abs(x) + MathUtil.abs(z);
        }
    },
    hybrid {
        @Override
        public float apply(float x, float z)
        {
            // Manhattan length plus squared length: (3, 4) gives 7 + 25 = 32.
            return MathUtil.abs(x) + MathUtil.abs(z) + ((x * x) + (z * z));
        }
    },
    chebyShev {
        @Override public float apply(float x, float z) {
            return MathUtil.max(MathUtil.abs(x), MathUtil.abs(z));
        }
    };

    public abstract float apply(float x, float z);
}
