/*
 * Turns two cell-noise inputs into one value clamped to [0, 1]. Each constant applies its own
 * formula and passes the result through MathUtil.float01. cellValue reads its first argument as a
 * hash and ignores the second; the others combine the two distances.
 */
package com.zennolor.math;

public enum CellType
{
    cellValue {
        @Override
        public float apply(float closestHash, float x)
        {
            // The hash is scaled by the fixed factor, shifted by one and halved before clamping.
            return MathUtil.float01((1f + (closestHash * 4.656613e-10f)) / 2f);
        }
    },
    distance {
        @Override
        public float apply(float distance0, float distance1)
        {
            return MathUtil.float01(distance0);
        }
    },
    distance2 {
        @Override
        public float apply(float distance0, float distance1)
        {
            return MathUtil.float01(distance1);
        }
    },
    distance2Add {
        @Override
        public float apply(float distance0, float distance1)
        {
            return MathUtil.float01(distance1 + distance0);
        }
    },
    distance2Sub {
        @Override
        public float apply(float distance0, float distance1)
        {
            return MathUtil.float01(distance1 - distance0);
        }
    },
    distance2Mul {
        @Override
        public float apply(float distance0, float distance1)
        {
            return MathUtil.float01(distance1 * distance0);
        }
    },
    distance2Div {
        @Override
        public float apply(float distance0, float distance1)
        {
            // When distance1 is zero, a positive ratio becomes infinity and clamps to 1. 0/0 gives
            // NaN, which float01 returns as 0.
            return MathUtil.float01(distance0 / distance1);
        }
    };

    public abstract float apply(float distance0, float distance1);
}
