/*
 * One vertical column of a chunk: an ordered list of strata appended to the end, features, flora
 * placement and an integer overgrown mark.
 */
package com.zennolor.api.chunk;

import com.zennolor.api.features.Feature;
import com.zennolor.api.features.flora.FloraPos;
import com.zennolor.api.geology.Stratum;

import java.util.ArrayList;
import java.util.LinkedList;

public class Column {
    /**
     * Any nonzero value counts as overgrown in isOvergrown; 0 means not.
     */
    private int overgrown = 0;
    private FloraPos flora;
    private final LinkedList<Stratum> strata;
    private final ArrayList<Feature> features;

    public Column(){
        strata = new LinkedList<>();
        features = new ArrayList<>();
        // Starts with a placeholder flora from FloraPos.of rather than null.
        flora = FloraPos.of(0, 0.0f, false);
    }

    public boolean isOvergrown() {return overgrown != 0;}
    public int getOvergrown(){return overgrown;}
    public void setOvergrown(int overgrown) {this.overgrown = overgrown;}

    public void addStratum(Stratum stratum) {strata.add(stratum);}
    /**
     * Appends the given strata after the existing ones, keeping their order.
     */
    public void addStrata(LinkedList<Stratum> strata) {this.strata.addAll(strata);}
    public LinkedList<Stratum> getStrata() {return strata;}

    public void setFlora(FloraPos flora) {
        this.flora = flora;
    }

    public FloraPos getFlora() {return flora;}

    public ArrayList<Feature> getFeatures() {return features;}
    public void addFeature(Feature feature){
        features.add(feature);
    }
}
