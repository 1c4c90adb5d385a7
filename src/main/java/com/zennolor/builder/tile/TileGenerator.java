/*
 * Builds a Tile for a grid point by layering three lookups: continent and climate values
 * bilinearly interpolated from the four surrounding grid nodes, landform values from
 * LandformLayer, and ecosystem values from EcosystemLayer. The order inside apply and applyGlobal
 * matters because the ecosystem edge is scaled by the landform edge already written to the tile.
 * Apart from ctx it keeps no state, and each call returns a new Tile.
 */
package com.zennolor.builder.tile;

import com.zennolor.WorldConstants;
import com.zennolor.api.PosTranslator;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.generator.heightmap.task.height.EcosystemLayer;
import com.zennolor.generator.heightmap.task.height.LandformLayer;
import com.zennolor.generator.heightmap.task.height.TileCell;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;

public class TileGenerator implements ICtxAccessor {
    private final GridCtx ctx;

    public TileGenerator(GridCtx ctx) {
        this.ctx = ctx;
    }

    public int getSize() {
        return ctx.size;
    }

    /**
     * Takes absolute height differences across ±run on each axis, sums them, takes the square root
     * and divides by 2 * run before MathUtil.float01; with run 1, gradX 0.3 and gradZ 0.06 it
     * gives sqrt(0.36) / 2 = 0.3.
     */
    public float slope(float x, float z, float run) {
        float gradX = MathUtil.abs(this.apply(x - run, z).getHeight() - this.apply(x + run, z).getHeight());
        float gradZ = MathUtil.abs(this.apply(x, z - run).getHeight() - this.apply(x, z + run).getHeight());
        float per = MathUtil.sqrt(gradX + gradZ) / (run * 2);
        return MathUtil.float01(per);
    }

    /**
     * Converts global block coordinates to grid coordinates, then runs the same three passes as
     * apply.
     */
    public Tile applyGlobal(int x, int z) {
        Tile tile = new Tile();
        float dx = PosTranslator.globalToGrid(x, ctx.size);
        float dz = PosTranslator.globalToGrid(z, ctx.size);
        applyContinent(tile, dx, dz);
        applyLandform(tile, dx, dz);
        applyEcosystem(tile, dx, dz);
        return tile;
    }

    public Tile apply(float x, float z) {
        Tile tile = new Tile();
        applyContinent(tile, x, z);
        applyLandform(tile, x, z);
        applyEcosystem(tile, x, z);
        return tile;
    }

    private void applyEcosystem(Tile tile, float x, float z) {
        int gx = PosTranslator.gridToGlobal(x, ctx.size);
        int gz = PosTranslator.gridToGlobal(z, ctx.size);
        TileCell t = EcosystemLayer.getPos(ctx.ecosystems, gx, gz, ctx.seed, ctx.size);
        tile.ecosystem = t.getCell().getConfig();
        tile.ecosystemValue = t.getCell().getValue();
        // Reads tile.landformEdge, so applyLandform must have run on this tile first; it is mapped
        // with hermite over 0 to 0.125 and multiplied by the ecosystem cell's edge.
        tile.ecosystemEdge = MapType.hermite.apply(tile.landformEdge, 0, 0.125f) * t.getEdge();
    }

    public Tile applyLandform(Tile tile, float x, float z) {
        // LandformLayer works in global coordinates, so the grid point is converted before the
        // lookup.
        int gx = PosTranslator.gridToGlobal(x, ctx.size);
        int gz = PosTranslator.gridToGlobal(z, ctx.size);
        TileCell t = LandformLayer.getPos(ctx.landForms, gx, gz, ctx.seed, ctx.size);
        tile.landformHeight = LandformLayer.blender(t, ctx.seed, gx, gz);
        tile.landform = t.getCell().getConfig();
        tile.landformValue = t.getCell().getValue();
        tile.landformElevation = t.getCell().getElevation();
        tile.landformEdge = t.getEdge();
        return tile;
    }

    private void applyContinent(Tile tile, float gridX, float gridZ) {
        int x = MathUtil.floor(gridX);
        int z = MathUtil.floor(gridZ);
        // Outside the interpolation range the continent, temperature, rainfall and moisture fields
        // keep Java's default 0.
        if (outOfBounds(x, z)) return;
        // Fractional offsets inside the grid cell; for gridX 10.25, x is 10 and tx is 0.25.
        float tx = MathUtil.float01(gridX - x);
        float tz = MathUtil.float01(gridZ - z);
        tile.continentHeight = MathUtil.biLerp(
                getPos(ctx, x, z),
                getPos(ctx, x + 1, z),
                getPos(ctx, x, z + 1),
                getPos(ctx, x + 1, z + 1), tx, tz) * WorldConstants.continentFactor;
        tile.temperature = MathUtil.biLerp(
                getTemperature(ctx, x, z),
                getTemperature(ctx, x + 1, z),
                getTemperature(ctx, x, z + 1),
                getTemperature(ctx, x + 1, z + 1), tx, tz);
        tile.rainfall = MathUtil.biLerp(
                getRainfall(ctx, x, z),
                getRainfall(ctx, x + 1, z),
                getRainfall(ctx, x, z + 1),
                getRainfall(ctx, x + 1, z + 1), tx, tz);
        tile.moisture = MathUtil.biLerp(
                getMoisture(ctx, x, z),
                getMoisture(ctx, x + 1, z),
                getMoisture(ctx, x, z + 1),
                getMoisture(ctx, x + 1, z + 1), tx, tz);
    }

    private boolean outOfBounds(int x, int z) {
        // Upper bound is size - 2 so the x + 1 and z + 1 corner reads stay within the grid.
        return x < 0 || x > ctx.size - 2 || z < 0 || z > ctx.size - 2;
    }
}
