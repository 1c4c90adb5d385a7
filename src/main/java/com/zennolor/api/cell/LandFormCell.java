/*
 * Cell whose inherited config selects a Landform from the Landforms registry and which may carry
 * one Cavern, with null standing for none as hasCavern checks.
 */
package com.zennolor.api.cell;

import com.zennolor.api.features.caves.Cavern;
import com.zennolor.api.terrain.Landform;
import com.zennolor.registeries.Landforms;

import java.io.Serializable;

public class LandFormCell extends Cell implements Serializable {
    private int[] ecosystemIndices;
    private Cavern cavern;
    public LandFormCell(float x, float z) {
        super(x, z);
    }

    public Landform getLandform(){return Landforms.get(getConfig());}

    public void setCavern(Cavern cavern){this.cavern = cavern;}
    public Cavern getCavern() {return cavern;}
    public boolean hasCavern() {return cavern != null;}
}
