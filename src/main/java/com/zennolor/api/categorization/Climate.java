/*
 * Classifies a point into a climate region by temperature, moisture and elevation. Each region has
 * an inclusive range for each of the three values, plus a display colour. getRegion scans the
 * constants in declaration order and returns the first whose ranges all hold, so the order of the
 * constants settles overlaps. Land regions cover elevations from the coast threshold up to 1, seas
 * sit between the sea and coast thresholds, and oceans sit below the sea threshold.
 */
package com.zennolor.api.categorization;

import java.awt.Color;

public enum Climate {
    ice(0f, 0.1f, 1, 0, Color.decode("#ffffff").getRGB()),
    polarDesert(0.1f, 0.25f, 1, 0, Color.decode("#d3d4d3").getRGB()),
    tundra(0.25f, 0.4f, 1, 0, Color.decode("#738281").getRGB()),
    coniferousForest(0.4f, 0.5f, 1, 0.4f, Color.decode("#3b5f5e").getRGB()),
    coolDesert(0.4f, 0.72f, 0.2f, 0, Color.decode("#d7ce92").getRGB()),
    coolScrubland(0.4f, 0.72f, 0.3f, 0.2f, Color.decode("#b1b383").getRGB()),
    mixedForest(0.5f, 0.72f, 1, 0.5f, Color.decode("#529677").getRGB()),
    steppe(0.4f, 0.72f, 0.5f, 0.3f, Color.decode("#68965a").getRGB()),
    hotDesert(0.7f, 1f, 0.2f, 0, Color.decode("#f3df6a").getRGB()),
    hotScrubland(0.7f, 1f, 0.3f, 0.2f, Color.decode("#bec16d").getRGB()),
    chaparral(0.72f, 0.85f, 0.5f, 0.3f, Color.decode("#95c764").getRGB()),
    deciduousForest(0.72f, 0.85f, 1, 0.5f, Color.decode("#6bc781").getRGB()),
    ancientForest(0.8f, 1.f, 1, 0.85f, Color.decode("#0f260b").getRGB()),
    spiritForest(0.8f, 1.f, 0.85f, 0.6f, Color.decode("#85d950").getRGB()),
    savanna(0.85f, 1.f, 0.6f, 0.3f, Color.decode("#e1eb75").getRGB()),
    /**
     * Sea climates use the seven-argument constructor with upper bound coast (0.4) and lower bound
     * sea (0.15). The ocean climates below use sea down to 0.
     */
    coldSea(0, 0.3f, 1, 0, Placement.Elevation.coast.elevation,Placement.Elevation.sea.elevation, Color.decode("#7380a8").getRGB()),
    temperateSea(0.3f, 0.6f, 1, 0, Placement.Elevation.coast.elevation,Placement.Elevation.sea.elevation, Color.decode("#a1ccd2").getRGB()),
    warmSea(0.6f, 1f, 1, 0, Placement.Elevation.coast.elevation,Placement.Elevation.sea.elevation, Color.decode("#82abbb").getRGB()),
    coldOcean(0, 0.3f, 1, 0, Placement.Elevation.sea.elevation,0, Color.decode("#4e5080").getRGB()),
    temperateOcean(0.3f, 0.6f, 1, 0, Placement.Elevation.sea.elevation,0, Color.decode("#224f6e").getRGB()),
    warmOcean(0.6f, 1f, 1, 0, Placement.Elevation.sea.elevation,0, Color.decode("#153850").getRGB()),
    /**
     * Fallback for getRegion. Its temperature and moisture ranges are both just -1, so a normal
     * lookup never matches it directly.
     */
    programmersVoid(-1f, -1f, -1f, -1f, Color.black.getRGB());

    public final float tempUpper;
    public final float tempLower;
    public final float moistUpper;
    public final float moistLower;
    public final float elevationUpper;
    public final float elevationLower;
    public final int rgb;

    /**
     * The moisture arguments come upper first and then lower, the reverse of the temperature
     * arguments. Land climates built here always span elevation from coast (0.4) to 1.
     */
    Climate(float tempLower, float tempUpper, float moistUpper, float moistLower, int rgb ){
        this.tempUpper = tempUpper;
        this.tempLower = tempLower;
        this.moistUpper = moistUpper;
        this.moistLower = moistLower;
        this.elevationUpper = 1f;
        this.elevationLower = Placement.Elevation.coast.elevation;
        this.rgb = rgb;
    }
    Climate(float tempLower, float tempUpper, float moistUpper, float moistLower, float elevationUpper, float elevationLower, int rgb ){
        this.tempUpper = tempUpper;
        this.tempLower = tempLower;
        this.moistUpper = moistUpper;
        this.moistLower = moistLower;
        this.elevationUpper = elevationUpper;
        this.elevationLower = elevationLower;
        this.rgb = rgb;
    }

    /**
     * Midpoint of the temperature range. For tundra this is (0.25 + 0.4) / 2 = 0.325. getRainfall
     * does the same for moisture.
     */
    public float getTemperature(){
        return (tempLower + tempUpper) / 2f;
    }
    public float getRainfall(){
        return (moistLower + moistUpper) / 2f;
    }
    public int getRgb(){
        return rgb;
    }

    /**
     * All bounds are inclusive, so the first matching constant wins. For temperature 0.4, moisture
     * 0.2 and elevation 0.5, tundra matches before coolDesert. At elevation 0.4, land comes before
     * sea, and at 0.15, sea comes before ocean. Anything outside every range, such as elevation
     * above 1, gets programmersVoid.
     */
    public static Climate getRegion(float temperature, float moisture, float elevation) {
        for(Climate region : values()){
            if(temperature >= region.tempLower && temperature <= region.tempUpper){
                if(moisture >= region.moistLower && moisture <= region.moistUpper){
                    if(elevation >= region.elevationLower && elevation <= region.elevationUpper) {
                        return region;
                    }
                }
            }
        }
        return programmersVoid;
    }
}
