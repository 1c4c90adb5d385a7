/*
 * One mutable layer of material, keyed into GeoRegistry, that reaches from floor up by depth.
 */
package com.zennolor.api.geology;

import com.zennolor.math.MathUtil;
import com.zennolor.registeries.GeoRegistry;

public class Stratum {

    public int geoKey;
    public float depth;
    public float floor;

    public Stratum(int geoKey, float depth, float floor) {
        this.geoKey = geoKey;
        this.depth = depth;
        this.floor = floor;
    }

    public GeoObject getRegistry() {
        return GeoRegistry.get(this.geoKey);
    }

    /**
     * Example: floor 2.4 and depth 3.3 give 5.7, which getCeil passes to MathUtil.ceil, while
     * getFloor passes 2.4 to MathUtil.floor.
     */
    public float ceil() {
        return floor + depth;
    }

    public int getCeil() {
        return MathUtil.ceil(ceil());
    }

    public int getFloor() {
        return MathUtil.floor(floor);
    }

    public int getKey() {
        return geoKey;
    }
}
