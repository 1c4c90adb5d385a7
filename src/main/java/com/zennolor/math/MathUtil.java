/*
 * Static float and int helpers used by the noise code: clamps and remaps, shaping curves for
 * values in [0, 1], bounds and circle tests, cast-based rounding, interpolation and angles. The
 * root, trigonometric, power and exp helpers compute in double through java.lang.Math and narrow
 * to float. isInside depends on Distance.euclidean, and boundedAlpha depends on MapUtil.map.
 */
package com.zennolor.math;

public class MathUtil
{
    public static final float PI = (float) java.lang.Math.PI;
    public static final float PI2 = (float)(java.lang.Math.PI / 2.0);

    public static final float sqrt2 = (float) java.lang.Math.sqrt(2.0);

    public static float range(float value, float minInput, float maxInput,
                              float minOutput, float maxOutput)
    {
        // Linear remap without clamping: 0.5 from [0, 1] to [10, 20] gives 15. Inputs outside the
        // input range extrapolate, and equal input bounds divide by zero.
        return minOutput + ((maxOutput - minOutput) / (maxInput - minInput)) * (value - minInput);
    }

    public static float range(float value, float minOutput, float maxOutput)
    {
        return range(value, 0, 1, minOutput, maxOutput);
    }

    public static float clamp(float value, float min, float max)
    {
        if (value > max)
            return max;
        else if (value < min)
            return min;
        return value;
    }

    public static int clamp(float value, int min, int max)
    {
        if (value > max)
            return max;
        else if (value < min)
            return min;
        // Out-of-range values return the int bound. In-range values round half away from zero, so
        // 2.5 in [0, 5] gives 3.
        return round(value);
    }

    public static int clamp(int value, int min, int max)
    {
        if (value > max)
            return max;
        else if (value < min)
            return min;
        return value;
    }

    public static float boundedAlpha(float value, float alpha, float lowerbound, float upperbound, float blendRange)
    {
        // Halving the blend range centers each ramp on its bound, with half the range on each
        // side.
        blendRange = blendRange * 0.5f;
        alpha = max(1f - alpha, 0.001f);

        float pulse = MapUtil.map(value, lowerbound - blendRange, lowerbound + blendRange)
                * (1f - MapUtil.map(value, upperbound - blendRange, upperbound + blendRange));

        // Between the bounds pulse is 1, so alpha 0.25 becomes 0.75 and the result is 1 - 0.75 =
        // 0.25. Outside both ramps pulse is 0 and the result is 1.
        float o = 1f - (pulse * alpha);
        // With a zero blend range and the value exactly on a bound, MapUtil.map divides 0 by 0.
        // The NaN it lets through is reported as 0.
        if (Float.isNaN(o))
            return 0;
        else
            return o;
    }

    public static float pingPong(float value)
    {
        // Removes the largest even integer toward zero, then folds values of 1 or more back down:
        // 3.5 becomes 1.5 and then 0.5.
        value -= ((int) (value*0.5f)*2);
        return (value < 1) ? value : (2 - value);
    }

    public static float gain(float value, float curve)
    {
        // Mirrors the curve about 0.5: with curve 2, 0.25 gives 0.5 * 0.5^2 = 0.125 and 0.75 gives
        // 0.875.
        float a = 0.5f * pow(2 * ((value< 0.5) ? value : 1 - value), curve);
        return ((value< 0.5) ? a : 1-a);
    }

    public static float parabola(float value, float curve)
    {
        return pow((4 * value) * (1 - value), curve);
    }

    public static float sCurve(float value, float midpoint, float curve)
    {
        return 1 / (1 + MathUtil.exp(-curve * (value - midpoint)));
    }

    public static float pcurve(float x, float a, float b)
    {
        // k is the reciprocal of the peak of x^a (1 - x)^b, which lies at x = a / (a + b), so the
        // curve peaks at 1. With a = b = 1, k = 4.
        float k = pow(a + b, a + b) / (pow(a, a) * pow(b, b));
        return k * pow(x, a) * pow(1 - x, b);
    }

    public static float expImpulse(float value, float curve)
    {
        float x = curve * value;
        return x * exp(1 - x);
    }

    public static float cubicPulse(float c, float w, float x)
    {
        x = MathUtil.abs(x - c);
        if (x > w) return 0;
        x /= w;
        return 1 - x * x * (3 - 2 * x);
    }

    public static boolean evenNumber(int value)
    {
        return !((value & 1) == 1);
    }

    public static int modulo(int value, int bound)
    {
        value %= bound;
        return value > bound ? 0 : value;
    }

    public static float modulo(float value, float bound)
    {
        value %= bound;
        return value > bound ? 0 : value;
    }

    public static float useDecimal(float value)
    {
        return value - ((int) value);
    }

    public static boolean inBounds(int x, int z, int k0, int k1)
    {
        return inBounds(x, z, k0, k1, k0, k1);
    }

    public static boolean inBounds(int x, int z, int x0, int x1, int z0, int z1)
    {
        return inBounds(x, x0, x1) ? inBounds(z, z0, z1) : false;
    }

    /**
     * Both bounds are excluded: bounds 0 and 4 accept only 1, 2 and 3.
     */
    public static boolean inBounds(int i, int lowerBound, int upperBound)
    {
        return i > lowerBound && i < upperBound;
    }

    public static boolean isInside(float x0, float z0, float x1, float z1, float radius)
    {
        // Cheap rejection first: a point farther than radius on either axis is outside.
        float dx = abs(x0 - x1);
        if (dx > radius) return false;

        float dz = abs(z0 - z1);
        if (dz > radius) return false;

        // Inside when dx + dz is within radius, because Manhattan length is never below Euclidean
        // length. Only the remaining points need the square root.
        if (dx + dz <= radius) return true;

        return Distance.euclidean.apply(dx, dz) <= radius;
    }

    public static int min(int a, int b)
    {
        return a < b ? a : b;
    }

    public static float min(float a, float b)
    {
        return a < b ? a : b;
    }

    public static int max(int a, int b)
    {
        return a > b ? a : b;
    }

    public static float max(float a, float b)
    {
        return a > b ? a : b;
    }

    public static int abs(int value)
    {
        return value < 0 ? -value : value;
    }

    public static float abs(float value)
    {
        return value < 0 ? -value : value;
    }

    public static float sqrt(float value)
    {
        return (float) java.lang.Math.sqrt(value);
    }

    public static float sin(float value)
    {
        return (float) java.lang.Math.sin(value);
    }

    public static float cos(float value)
    {
        return (float) java.lang.Math.cos(value);
    }

    public static float pow(float value, float exponent)
    {
        return (float) java.lang.Math.pow(value, exponent);
    }

    public static float pow(float value, int exponent)
    {
        float output = 1;
        for (int i = 0; i < exponent; i++)
        {
            output *= value;
        }
        return output;
    }

    public static float exp(float value)
    {
        return (float) java.lang.Math.exp(value);
    }

    public static float atan(float value)
    {
        return (float) java.lang.Math.atan(value);
    }

    /**
     * @param dz vertical difference
     * @param dx horizontal difference
     * @return angle
     */
    public static float atan2(float dz, float dx)
    {
        return (float) java.lang.Math.atan2(dz, dx);
    }

    public static int floor(float value)
    {
        // The cast truncates toward zero, so negative non-integers step down one: -1.5 casts to -1
        // and returns -2.
        return value < (int) value ? (int) value - 1 : (int) value;
    }

    public static int round(float value)
    {
        return value >= 0 ? (int)(value + 0.5f) : (int)(value - 0.5f);
    }

    public static int ceil(float value)
    {
        // truncation rounds towards zero, so step up when a fraction was cut off above it
        int truncated = (int) value;
        // Example: 1.2 truncates to 1 and returns 2. -1.5 truncates to -1, which is already above
        // it, and returns -1.
        return value > truncated ? truncated + 1 : truncated;
    }

    // lerp, mix of i0 to i1 is determined by vblend
    public static float lerp(float i0, float i1, float vblend)
    {
        return i0 + vblend * (i1 - i0);
    }

    public static float biLerp(float i0, float i1, float ti0, float ti1,
                               float j0, float j1)
    {
        return lerp(lerp(i0, i1, j0), lerp(ti0, ti1, j0), j1);
    }

    public static float cubicLerp(float a, float b, float c, float d, float x)
    {
        float p = (d - c) - (a - b);

        // Interpolates between b and c using neighbours a and d. x = 0 gives b, and x = 1 gives p
        // + (a - b - p) + (c - a) + b = c.
        return (x * x * x * p) + (x * x * ((a - b) - p)) + (x * (c - a)) + b;
    }

    public static float float01(float val)
    {
        // A NaN input returns 0, since max keeps its second argument when the comparison fails.
        return min(max(val, 0f), 1f);
    }

    public static double clampAngle(double angle)
    {
        // Corrects by one turn at most: -30 becomes 330, while 750 becomes 390.
        if (angle < 0.0)
        {
            angle += 360.0;
        }
        else if (angle > 360.0)
        {
            angle -= 360.0;
        }
        return angle;
    }

    public static float clampAngle(float angle)
    {
        if (angle < 0.0F)
        {
            angle += 360.0F;
        }
        else if (angle > 360.0F)
        {
            angle -= 360.0F;
        }
        return angle;
    }

    public static float angle(int x0, int z0, int x1, int z1)
    {
        int dx = x0 - x1;
        int dz = z0 - z1;
        // Angle in radians of the vector from point 1 to point 0, in the range -pi to pi. atan2
        // takes dz before dx.
        return atan2(dz, dx);
    }

    public static float angle(float x0, float z0, float x1, float z1)
    {
        float dx = x0 - x1;
        float dz = z0 - z1;
        return atan2(dz, dx);
    }
}
