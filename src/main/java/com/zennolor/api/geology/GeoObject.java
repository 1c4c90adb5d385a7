/*
 * Immutable material description: a name, an rgb value, density, friction, a slope angle and three
 * integer settings. getRate is derived from density.
 */
package com.zennolor.api.geology;

public class GeoObject {
    public final String name;
    public final int rgb;

    public final float density;
    public final float friction;
    public final float thalusAngle;

    public final int weathers;
    public final int collapses;
    public final int transports;

    public GeoObject(String name, int rgb,
                     float density, float friction, float thalusAngle,
                     int weathers, int collapses, int transports) {
        this.name = name;
        this.rgb = rgb;

        this.density = density;
        this.friction = friction;
        this.thalusAngle = thalusAngle;

        this.weathers = weathers;
        this.collapses = collapses;
        this.transports = transports;
    }

    /**
     * Complement of density: 0.8 gives 0.2, and a density above 1 gives a negative rate.
     */
    public float getRate() {
        return 1 - density;
    }

}
