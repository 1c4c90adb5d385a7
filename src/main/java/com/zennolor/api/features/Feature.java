/*
 * Named feature tied to a vertical range from minY to maxY; getDelta is maxY minus minY, negative
 * when the range is given reversed.
 */
package com.zennolor.api.features;

public class Feature {
    private final String id;
    private final int minY, maxY;

    public static Feature of(String id, int from, int to){return new Feature(id, from, to);}

    public Feature(String id, int minY, int maxY){
        this.id = id;
        this.minY = minY;
        this.maxY = maxY;
    }

    public String getIndentifier() {return id;};

    public int getMaxY(){return maxY;}
    public int getMinY(){return minY;}

    public int getDelta() {return maxY - minY;}
}
