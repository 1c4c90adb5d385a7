/*
 * Per-chunk scratch buffers of 1024 entries each for landform height, rainfall, flow and a list of
 * strata, all handed out as the live arrays callers write into.
 */
package com.zennolor.api.chunk;

import com.zennolor.api.geology.Stratum;

import java.util.LinkedList;

public class BuilderChunk {
    private final float[] landformHeight;
    /**
     * Made from a raw array type; the constructor fills every slot, so no list is null.
     */
    private final LinkedList<Stratum>[] strata = new LinkedList[1024];
    private final float[] rainfall;
    private final float[] flows;

    public BuilderChunk(){
        for(int i = 0; i < 1024; i++){
            this.strata[i] = new LinkedList<>();
        }
        landformHeight = new float[1024];
        rainfall = new float[1024];
        flows = new float[1024];

    }

    public LinkedList<Stratum>[] getStrata() {return strata;}

    public float[] getLandformheight() {return landformHeight;}


    public float[] getRainfall(){return rainfall;}
    public float[] getFlows() {return flows;}
}
