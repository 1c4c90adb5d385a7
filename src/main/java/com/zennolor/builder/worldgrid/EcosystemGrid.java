/*
 * Builds the ecosystem cells for the whole grid with the disk sampler in CellGrid, with noise
 * density scale 64. build seeds the centre, runs at most 50000 sample steps and stops early once
 * the active list empties, then fills each cell's data and picks its ecosystem. The choice filters
 * the registry by climate region and uses the cell's hash value to select among the matches.
 */
package com.zennolor.builder.worldgrid;

import com.zennolor.WorldConstants;
import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.cell.EcoSystemCell;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.builder.GridCtx;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.Ecosystems;

import java.util.ArrayList;

public class EcosystemGrid extends CellGrid<EcoSystemCell> {


    public EcosystemGrid(GridCtx ctx) {
        super(ctx, 64);
    }

    public ArrayList<EcoSystemCell> build() {
        ArrayList<EcoSystemCell> sampleList = new ArrayList<>();
        ArrayList<EcoSystemCell> active = new ArrayList<>();
        this.init(sampleList, active);
        for (int i = 0; i < 50000; i++) {
            this.sample(sampleList, active);
            if (active.isEmpty()) break;
        }
        for (EcoSystemCell cell : sampleList) {
            this.applyData(cell, cell.getX(), cell.getZ());
            cell.setConfig(this.buildEcosystem(cell));
        }
        return sampleList;
    }

    private int buildEcosystem(EcoSystemCell cell) {
        ArrayList<Ecosystem> filteredEcosystems = this.filterEcosystems(cell);
        float index = cell.getValue();
        // The value selects among matches by round(value * (n - 1)); with 4 matches and a value of
        // 0.6 that is round(1.8) = 2, and the returned index is that ecosystem's position in the
        // full registry.
        return Ecosystems.getEntries().indexOf(filteredEcosystems.get(MathUtil.round(index * (filteredEcosystems.size() - 1))));
    }

    @Override
    EcoSystemCell createCell(float x, float z) {
        return new EcoSystemCell(x, z);
    }

    @Override
    float getRad(float x, float y, float z) {
        // y is the height at the parent cell, as passed by CellGrid.sample.
        Placement.Elevation elevation = Placement.Elevation.get(y);
        // Radius ranges from ecoSystemScale at zero density up to twice that at full density, then
        // grows by PI for ocean and mountain and by PI2 for highland.
        float radius = WorldConstants.ecoSystemScale + getDensity(x, z) * WorldConstants.ecoSystemScale;
        if (elevation == Placement.Elevation.ocean || elevation == Placement.Elevation.mountain) {
            radius *= MathUtil.PI;
        }
        if (elevation == Placement.Elevation.highland) {
            radius *= MathUtil.PI2;
        }
        return radius;
    }

    public ArrayList<Ecosystem> filterEcosystems(EcoSystemCell cell) {
        ArrayList<Ecosystem> buffer = new ArrayList<>();
        for (Ecosystem ecoSystem : Ecosystems.getEntries()) {
            if (ecoSystem.getClimate() == Climate.getRegion(cell.getTemperature(), cell.getRainfall(), cell.getElevation())) {
                buffer.add(ecoSystem);
            }
        }
        // Falling back to plains keeps the list non-empty, so buildEcosystem's index lookup always
        // has an entry.
        if(buffer.isEmpty()) buffer.add(Ecosystems.plains.getInstance());
        return buffer;
    }
}
