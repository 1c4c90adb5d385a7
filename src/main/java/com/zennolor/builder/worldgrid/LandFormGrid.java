/*
 * Builds the landform cells of a world grid. The inherited init and sample steps fill a cell list.
 * Each cell then gets its grid data and the registry index of a landform chosen from those that
 * fit its elevation band and climate region. The sampling radius grows with local density and is
 * widened for ocean, mountain and highland elevations.
 */
package com.zennolor.builder.worldgrid;

import com.zennolor.World;
import com.zennolor.WorldConstants;
import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.terrain.Landform;
import com.zennolor.builder.GridCtx;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.Landforms;

import java.util.ArrayList;

public class LandFormGrid extends CellGrid<LandFormCell> {

	public LandFormGrid(GridCtx ctx) {
		super(ctx, 256);
	}

	public ArrayList<LandFormCell> build() {
		ArrayList<LandFormCell> sampleList = new ArrayList<>();
		ArrayList<LandFormCell> active = new ArrayList<>();
		init(sampleList, active);
		// At most 10000 sample rounds run, and the loop stops early once the active list is empty.
		for (int i = 0; i < 10000; i++) {
			sample(sampleList, active);
			if (active.isEmpty())
				break;
		}

		for (LandFormCell cell : sampleList) {
			applyData(cell, cell.getX(), cell.getZ());
			// buildLandform reads the cell's elevation, temperature, rainfall and value, so it
			// runs after applyData for the same cell.
			cell.setConfig(buildLandform(cell));
		}
		return sampleList;
	}

	@Override
	LandFormCell createCell(float x, float z) {
		return new LandFormCell(x, z);
	}

	@Override
	float getRad(float x, float y, float z) {
		Placement.Elevation elevation = Placement.Elevation.get(y);
		float r = (WorldConstants.landFormScale + 0.57F * (getDensity(x, z) * WorldConstants.landFormScale));
		if (elevation == Placement.Elevation.ocean || elevation == Placement.Elevation.mountain)
			r *= MathUtil.PI;
		if (elevation == Placement.Elevation.highland)
			r *= MathUtil.PI2;
		return r;
	}

	public int buildLandform(LandFormCell cell) {
		ArrayList<Landform> filteredLandforms = filterLandforms(cell);
		float index = cell.getValue();
		// The cell value picks a position among the candidates: with three candidates and a value
		// of 0.6, round(0.6 * 2) = 1 selects the second.
		return Landforms.getEntries().indexOf(filteredLandforms.get(MathUtil.round(index * (filteredLandforms.size() - 1))));
	}

	public ArrayList<Landform> filterLandforms(LandFormCell cell) {
		ArrayList<Landform> buffer = new ArrayList<>();
		for (Landform landform : Landforms.getEntries()) {
			if (Placement.Elevation.get(cell.getElevation()) == landform.getElevation()) {
				for (Climate region : landform.getRegions()) {
					if (region == Climate.getRegion(cell.getTemperature(), cell.getRainfall(), cell.getElevation())) {
						buffer.add(landform);
					}
				}
			}
		}
		if (buffer.isEmpty()) {
			World.LOGGER.info("No landform config: "
					+ Climate.getRegion(cell.getTemperature(), cell.getRainfall(), cell.getElevation())
					+ " / Elevation: " + Placement.Elevation.get(cell.getElevation()));
			buffer.add(Landforms.plains.getInstance());
		}
		return buffer;
	}
}
