/*
 * Cave layer record pairing a stratum key, resolved through GeoRegistry, with lists of cave and
 * ore nodes.
 */
package com.zennolor.api.features.caves;

import com.zennolor.api.geology.GeoObject;
import com.zennolor.registeries.GeoRegistry;

import java.io.Serializable;
import java.util.ArrayList;

public record CaveLayer(
        int stratumKey,
        ArrayList<CaveNode> nodes,
        ArrayList<OreNode> ores) implements Serializable {

    /**
     * Replaces contents in place, as the record's list reference cannot change.
     */
    public void setNodes(ArrayList<CaveNode> nodes) {
        this.nodes.clear();
        this.nodes.addAll(nodes);
    }

    public GeoObject getStratumConfig() {return GeoRegistry.get(stratumKey);}
}
