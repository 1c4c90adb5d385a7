/*
 * Builds composable 2D fields. getNoise is the only abstract method, and every default method
 * wraps the receiver in a new node, passing it as the first constructor argument ahead of other
 * inputs. Calls therefore chain into a tree, such as base.fbm(4).map(MapType.hermite).terrace(5,
 * 0.5f). Many float overloads wrap plain numbers in Constant and forward to their Noise overload,
 * so both forms build the same node type. A value is read by calling getNoise on the node that
 * ends the chain.
 */
package com.zennolor.noise2d;

import com.zennolor.Constant;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.blending.Add;
import com.zennolor.noise2d.blending.Blend;
import com.zennolor.noise2d.blending.ColorBurn;
import com.zennolor.noise2d.blending.ColorDodge;
import com.zennolor.noise2d.blending.Divide;
import com.zennolor.noise2d.blending.Lerp;
import com.zennolor.noise2d.blending.LinearBurn;
import com.zennolor.noise2d.blending.Max;
import com.zennolor.noise2d.blending.Min;
import com.zennolor.noise2d.blending.Mix;
import com.zennolor.noise2d.blending.Multiply;
import com.zennolor.noise2d.blending.Overlay;
import com.zennolor.noise2d.blending.Screen;
import com.zennolor.noise2d.blending.Select;
import com.zennolor.noise2d.blending.Subtract;
import com.zennolor.noise2d.fractal.Fbm;
import com.zennolor.noise2d.fractal.PingPong;
import com.zennolor.noise2d.fractal.Ridged;
import com.zennolor.noise2d.modifier.Abs;
import com.zennolor.noise2d.modifier.Boost;
import com.zennolor.noise2d.modifier.BoxBlur;
import com.zennolor.noise2d.modifier.Clamp;
import com.zennolor.noise2d.modifier.Exponent;
import com.zennolor.noise2d.modifier.Frequency;
import com.zennolor.noise2d.modifier.Gain;
import com.zennolor.noise2d.modifier.Invert;
import com.zennolor.noise2d.modifier.Map;
import com.zennolor.noise2d.modifier.MapTerrace;
import com.zennolor.noise2d.modifier.Negative;
import com.zennolor.noise2d.modifier.PCurve;
import com.zennolor.noise2d.modifier.Parabola;
import com.zennolor.noise2d.modifier.Range;
import com.zennolor.noise2d.modifier.Rotate;
import com.zennolor.noise2d.modifier.SCurve;
import com.zennolor.noise2d.modifier.ScaleBias;
import com.zennolor.noise2d.modifier.Steps;
import com.zennolor.noise2d.modifier.Terrace;
import com.zennolor.noise2d.modifier.Warp;
import com.zennolor.noise2d.warp.DomainWarp;
import com.zennolor.noise2d.warp.GradientWarp;
import com.zennolor.noise2d.warp.NoiseWarp;

public interface Noise
{
    /**
     * As the sole abstract method, it lets any lambda (x, z) -> value act as a Noise and use every
     * combinator below.
     */
    float getNoise(float x, float z);

    default Noise add(float value)
    {
        // Wrapping the number in Constant makes add(0.5f) build the same Add node as add(new
        // Constant(0.5f)).
        return add(new Constant(value));
    }

    default Noise add(Noise noise)
    {
        return new Add(this, noise);
    }

    default Noise blend(Noise first, Noise second)
    {
        return new Blend(this, first, second);
    }

    default Noise blend(Noise first, Noise second, float midpoint, float blendrange, MapType mapType)
    {
        // The three-argument form leaves midpoint, blend range and curve to Blend's own
        // constructor.
        return new Blend(this, first, second, midpoint, blendrange, mapType);
    }

    default Noise colorBurn(Noise noise)
    {
        return new ColorBurn(this, noise);
    }

    default Noise colorDodge(Noise noise)
    {
        return new ColorDodge(this, noise);
    }

    default Noise divide(Noise noise)
    {
        return new Divide(this, noise);
    }

    default Noise lerp(Noise noise, Noise t)
    {
        return new Lerp(this, noise, t);
    }

    default Noise lerp(Noise noise, float t)
    {
        // A fixed t is wrapped in Constant, so both lerp forms give Lerp a Noise blend factor.
        return new Lerp(this, noise, new Constant(t));
    }

    default Noise linearBurn(Noise noise)
    {
        return new LinearBurn(this, noise);
    }

    default Noise max(Noise noise)
    {
        return new Max(this, noise);
    }

    default Noise min(Noise noise)
    {
        return new Min(this, noise);
    }

    default Noise mix(Noise noise)
    {
        return new Mix(this, noise);
    }

    default Noise multiply(float f)
    {
        return multiply(new Constant(f));
    }

    default Noise multiply(Noise noise)
    {
        return new Multiply(this, noise);
    }

    default Noise overlay(Noise noise)
    {
        return new Overlay(this, noise);
    }

    default Noise screen(Noise noise)
    {
        return new Screen(this, noise);
    }

    default Noise threshold(float value)
    {
        // Builds a Select with constant 1 and constant 0 as the two inputs and value as the cut
        // point.
        return select(new Constant(1f), new Constant(0f), value);
    }

    default Noise select(Noise noise, Noise noise1, float value)
    {
        return new Select(this, noise, noise1, value);
    }

    default Noise subtract(float value)
    {
        return subtract(new Constant(value));
    }

    default Noise subtract(Noise noise)
    {
        return new Subtract(this, noise);
    }

    default Noise fbm(int octaves)
    {
        // Defaults: lactunarity 2, gain 0.5 and weighted strength 0.
        return fbm(octaves, 2f, 0.5f, 0);
    }

    default Noise fbm(int octaves, float lactunarity, float gain, float weightedStrength)
    {
        return new Fbm(this, octaves, lactunarity, gain, weightedStrength);
    }

    default Noise pingpong(int octaves)
    {
        // Same defaults as fbm, plus a power of 2.
        return pingpong(octaves, 2f, 0.5f, 0, 2f);
    }

    default Noise pingpong(int octaves, float lactunarity, float gain, float weightedStrength, float power)
    {
        return new PingPong(this, octaves, lactunarity, gain, weightedStrength, power);
    }

    default Noise ridged(int octaves)
    {
        // Same defaults as fbm.
        return ridged(octaves, 2f, 0.5f, 0);
    }

    default Noise ridged(int octaves, float lactunarity, float gain, float weightedStrength)
    {
        return new Ridged(this, octaves, lactunarity, gain, weightedStrength);
    }

    default Noise abs()
    {
        return new Abs(this);
    }

    default Noise boost(int octaves)
    {
        return new Boost(this, octaves);
    }

    default Noise boxBlur(int range)
    {
        return new BoxBlur(this, range);
    }

    default Noise clamp(float min, float max)
    {
        // Fixed bounds become Constant nodes, so Clamp receives Noise bounds from either overload.
        return clamp(new Constant(min), new Constant(max));
    }

    default Noise clamp(Noise min, Noise max)
    {
        return new Clamp(this, min, max);
    }

    default Noise curve(float steepness)
    {
        // A default midpoint of 0.5 centres the S-curve.
        return curve(0.5f, steepness);
    }

    default Noise curve(float midpoint, float steepness)
    {
        return curve(new Constant(midpoint), new Constant(steepness));
    }

    default Noise curve(Noise midpoint, Noise steepness)
    {
        return new SCurve(this, midpoint, steepness);
    }

    default Noise exponent(float value)
    {
        return exponent(new Constant(value));
    }

    default Noise exponent(Noise power)
    {
        return new Exponent(this, power);
    }

    default Noise frequency(float x, float z)
    {
        // Separate x and z factors, each wrapped as a Constant node.
        return frequency(new Constant(x), new Constant(z));
    }

    default Noise frequency(Noise x, Noise z)
    {
        return new Frequency(this, x, z);
    }

    default Noise gain(float power)
    {
        return gain(new Constant(power));
    }

    default Noise gain(Noise power)
    {
        return new Gain(this, power);
    }

    default Noise invert()
    {
        return new Invert(this);
    }

    default Noise map(MapType mapType)
    {
        // With edges 0 and 1 the remap only clamps, so the chosen curve alone shapes the value.
        return map(mapType, 0f, 1f);
    }

    default Noise map(float edge0, float edge1)
    {
        // Uses linear mapping with fixed edges.
        return map(MapType.linear, new Constant(edge0), new Constant(edge1));
    }

    default Noise map(MapType mapType, float edge0, float edge1)
    {
        return map(mapType, new Constant(edge0), new Constant(edge1));
    }

    default Noise map(MapType mapType, Noise edge0, Noise edge1)
    {
        return new Map(this, mapType, edge0, edge1);
    }

    default Noise mapTerrace(MapType mapType, int terraces, float slope, float fade, float min, float max, float blendRange)
    {
        // Each mapTerrace overload wraps its remaining floats in Constant and forwards, ending in
        // the all-Noise form.
        return mapTerrace(mapType, terraces, slope, new Constant(fade), new Constant(min), new Constant(max), blendRange);
    }

    default Noise mapTerrace(MapType mapType, int terraces, float slope, Noise fade, float min, float max, float blendRange)
    {
        return mapTerrace(mapType, terraces, slope, fade, new Constant(min), new Constant(max), blendRange);
    }

    default Noise mapTerrace(MapType mapType, int terraces, float slope, Noise fade, Noise min, Noise max, float blendRange)
    {
        return new MapTerrace(this, mapType, terraces, slope, fade, min, max, blendRange);
    }

    default Noise negative()
    {
        return new Negative(this);
    }

    default Noise parabola(float amount)
    {
        return parabola(new Constant(amount));
    }

    default Noise parabola(Noise amount)
    {
        return new Parabola(this, amount);
    }

    default Noise pCurve(float n1, float n2)
    {
        // Unlike most shaping calls, the two exponents go to PCurve as plain floats and cannot be
        // Noise fields.
        return new PCurve(this, n1, n2);
    }

    default Noise range(float nmin, float nmax)
    {
        // Uses 0 and 1 as the source range.
        return range(0f, 1f, nmin, nmax);
    }

    default Noise range(float dmin, float dmax, float nmin, float nmax)
    {
        return new Range(this, dmin, dmax, nmin, nmax);
    }

    default Noise rotate(float rotation)
    {
        // Both rotate forms build Rotate directly; neither calls the other.
        return new Rotate(this, new Constant(rotation));
    }

    default Noise rotate(Noise rotation)
    {
        return new Rotate(this, rotation);
    }

    default Noise scalebias(float scale, float bias)
    {
        return scalebias(new Constant(scale), new Constant(bias));
    }

    default Noise scalebias(Noise scale, Noise bias)
    {
        return new ScaleBias(this, scale, bias);
    }

    default Noise steps(int steps, float fade)
    {
        // Defaults: constant bounds 0 and 1 and a blend range of 0.
        return steps(steps, new Constant(fade), new Constant(0f), new Constant(1f), 0);
    }

    default Noise steps(int steps, Noise fade)
    {
        return steps(steps, fade, new Constant(0f), new Constant(1f), 0);
    }

    default Noise steps(int steps, Noise fade, Noise lowerbound, Noise upperbound, float blendRange)
    {
        // The Steps constructor takes fade before the step count, the reverse of this method's
        // argument order.
        return new Steps(this, fade, steps, lowerbound, upperbound, blendRange);
    }

    default Noise steps(int steps, float fade, float lowerbound, float upperbound, float blendRange)
    {
        return steps(steps, new Constant(fade), new Constant(lowerbound), new Constant(upperbound), blendRange);
    }

    default Noise terrace(int terraces, float fade)
    {
        // Defaults: bounds 0 and 1 and a blend range of 0.15, where steps defaults to 0.
        return terrace(terraces, new Constant(fade), new Constant(0f), new Constant(1f), 0.15f);
    }

    default Noise terrace(int terraces, Noise fade, float min, float max, float blendRange)
    {
        return terrace(terraces, fade, new Constant(min), new Constant(max), blendRange);
    }

    default Noise terrace(int terraces, Noise fade, Noise min, Noise max, float blendRange)
    {
        // As with Steps, fade comes before the terrace count in the constructor.
        return new Terrace(this, fade, terraces, min, max, blendRange);
    }

    default Noise warp(int seed, int scale, int power)
    {
        // Builds a GradientWarp from seed and scale, then forwards with the same power.
        return warp(new GradientWarp(seed, scale), power);
    }

    default Noise warp(Noise noise, int power)
    {
        // Any Noise can drive the warp once it is wrapped in NoiseWarp.
        return warp(new NoiseWarp(noise), power);
    }

    default Noise warp(DomainWarp warp, int power)
    {
        // All three warp overloads end here with a DomainWarp.
        return new Warp(this, warp, power);
    }

}
