/*
 * Integer codes for biome and flora placement, and elevation bands with a threshold and a display
 * colour each. Climate and WorldConstants read the coast and sea thresholds.
 */
package com.zennolor.api.categorization;

import com.zennolor.api.features.Colors;

public class Placement {
    public static class Biome {
        public static final int normal = 0;
        public static final int dry = 1;
        public static final int wet = 2;
        public static final int swamp = 3;
        public static final int river = 4;
        public static final int lake = 5;
    }
    public static class Flora {
        public static final int land = 0;
        public static final int near_water = 1;
        public static final int under_water = 2;
        public static final int surface_water = 3;
    }
    public enum Elevation{
        mountain(0.85f, Colors.ivory),
        highland(0.7f, Colors.fern),
        lowland(0.5f, Colors.sapGreen),
        coast(0.4f, Colors.pastelYellow),
        sea(0.15f, Colors.pastelBlue),
        ocean(0.0f, Colors.darkPastelBlue);

        public final float elevation;
        public final int rgb;

        Elevation(float elevation, int rgb){
            this.elevation = elevation;
            this.rgb = rgb;
        }

        /**
         * Checks the constants from mountain downward and returns the first whose threshold is at
         * most the value, so the constants must stay in descending order. For example, 0.45 gives
         * coast and 0.85 gives mountain. Values below 0 give ocean.
         */
        public static Elevation get(float value){
            for(Elevation e : values()){
                if(value >= e.elevation) return e;
            }
            return ocean;
        }
    }
}
