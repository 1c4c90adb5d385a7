package com.zennolor.math;

public class MapUtil
{
    // Map from 0 to 1
    public static float map(float value, float edge0, float edge1)
    {
        // Equal edges divide by zero: the result is 0 or 1 by the sign of value - edge0, or NaN
        // when value equals edge0, since clamp lets NaN through. Swapped edges still map edge0 to
        // 0 and edge1 to 1.
        return MathUtil.clamp(((value - edge0) / (edge1 - edge0)), 0f, 1f);
    }

    // First Hermite interp
    public static float interpHermite(float input) // Ease-in, ease out, should start without velocity and end without velocity
    {
        // Input range from 0-1
        return input * input * (3f - (2f * input));
    }

    // First Hermite interp, inverted
    public static float inverseInterpHermite(float input) // Ease-in, ease out, should start without velocity and end without velocity
    {
        // Input range from 0-1
        return input + (input - interpHermite(input));
    }

    // Second interp, smoother steps
    public static float interpQuintic(float input) // Ease-in, ease out, from any speed to any speed
    {
        // Input range from 0-1
        return input * input * input * ((input * ((input * 6) - 15)) + 10);
    }

    // Second interp, smoother steps, inverted
    public static float inverseInterpQuintic(float input)
    {
        // Input range from 0-1
        return input + (input - interpQuintic(input));
    }

    /**
     * x*x*(2-x) keeps 0 and 1 fixed, starts with zero slope and ends with slope 1.
     */
    public static float almostUnitIdentity(float input)
    {
        return (input * input) * (2 - input);
    }

}
