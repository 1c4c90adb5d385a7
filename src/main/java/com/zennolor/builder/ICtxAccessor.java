/*
 * Default methods that read and write one cell of the per-chunk maps held in GridCtx, addressed by
 * world x and z. Every method splits the position into a chunk index and an offset inside that 32
 * by 32 chunk in the same way, matching GenerateChunk's layout. Height, moisture and temperature
 * live in ContinentChunk, while rainfall, flow, landform height and strata live in BuilderChunk.
 * The add methods and the rainfall and moisture setters pass values through float01. setPos,
 * setFlowPos, setLandformHeight and setStrata store values as given.
 */
package com.zennolor.builder;

import com.zennolor.WorldConstants;
import com.zennolor.api.geology.Stratum;
import com.zennolor.math.MathUtil;

import java.util.LinkedList;

public interface ICtxAccessor {

    default float getPos (GridCtx ctx, int x, int z) {
        // Example: x = 70, z = 5 gives chunk (2, 0) and offset (6, 5), so chunk slot 2 * chunkRows
        // and cell 6 * 32 + 5 = 197. There is no bounds check, so x and z must lie in 0 to
        // chunkRows * 32 - 1. The chunk in that slot must also have been created.
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        // Reads the heightmap that GenerateChunk filled, or that addPos and setPos later changed.
        return ctx.chunks[continentX * ctx.chunkRows + continentZ].getHeightmap()[dx * 32 + dz];
    }

    /**
     * Adds transfer to the stored height and stores the float01 result.
     */
    default void addPos (GridCtx ctx, int x, int z, float transfer) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        ctx.chunks[continentX * ctx.chunkRows + continentZ].getHeightmap()[dx * 32 + dz] = MathUtil.float01(ctx.chunks[continentX * ctx.chunkRows + continentZ].getHeightmap()[dx * 32 + dz] + transfer);
    }

    default void setPos (GridCtx ctx, int x, int z, float value) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        // Stores value as given, without the float01 step the add methods apply.
        ctx.chunks[continentX * ctx.chunkRows + continentZ].getHeightmap()[dx * 32 + dz] = value;
    }

    default float getRainfall (GridCtx ctx, int x, int z) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        return ctx.bChunks[continentX * ctx.chunkRows + continentZ].getRainfall()[dx * 32 + dz];
    }

    /**
     * Writes, like addPos: adds transfer and passes the sum through float01.
     */
    default void addRainfall (GridCtx ctx, int x, int z, float transfer) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        ctx.bChunks[continentX * ctx.chunkRows + continentZ].getRainfall()[dx * 32 + dz] = MathUtil.float01(ctx.bChunks[continentX * ctx.chunkRows + continentZ].getRainfall()[dx * 32 + dz] + transfer);
    }

    /**
     * The value replaces the stored rainfall after float01, rather than being added to it.
     */
    default void setRainfall (GridCtx ctx, int x, int z, float transfer) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        ctx.bChunks[continentX * ctx.chunkRows + continentZ].getRainfall()[dx * 32 + dz] = MathUtil.float01(transfer);
    }

    /**
     * Moisture is read from ContinentChunk, not from BuilderChunk where rainfall lives.
     */
    default float getMoisture (GridCtx ctx, int x, int z) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        return ctx.chunks[continentX * ctx.chunkRows + continentZ].getMoisture()[dx * 32 + dz];
    }

    default void addMoisture (GridCtx ctx, int x, int z, float transfer) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        ctx.chunks[continentX * ctx.chunkRows + continentZ].getMoisture()[dx * 32 + dz] = MathUtil.float01(ctx.chunks[continentX * ctx.chunkRows + continentZ].getMoisture()[dx * 32 + dz] + transfer);
    }

    default void setMoisture (GridCtx ctx, int x, int z, float transfer) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        ctx.chunks[continentX * ctx.chunkRows + continentZ].getMoisture()[dx * 32 + dz] = MathUtil.float01(transfer);
    }

    default float getTemperature (GridCtx ctx, int x, int z) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        return ctx.chunks[continentX * ctx.chunkRows + continentZ].getTemperature()[dx * 32 + dz];
    }

    /**
     * The flow map lives in BuilderChunk and starts at 0 after GenerateChunk.initFlows.
     */
    default float getFlowPos (GridCtx ctx, int x, int z) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        return ctx.bChunks[continentX * ctx.chunkRows + continentZ].getFlows()[dx * 32 + dz];
    }

    /**
     * Stores the value raw, so flows set here can leave the 0 to 1 range that addFlowPos keeps.
     */
    default void setFlowPos (GridCtx ctx, int x, int z, float value) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        ctx.bChunks[continentX * ctx.chunkRows + continentZ].getFlows()[dx * 32 + dz] = value;
    }

    /**
     * Unlike setFlowPos, the sum is passed through float01 before it is stored.
     */
    default void addFlowPos (GridCtx ctx, int x, int z, float transfer) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        ctx.bChunks[continentX * ctx.chunkRows + continentZ].getFlows()[dx * 32 + dz] = MathUtil.float01(ctx.bChunks[continentX * ctx.chunkRows + continentZ].getFlows()[dx * 32 + dz] + transfer);
    }

    /**
     * Landform height is stored raw by setLandformHeight, with no float01 step.
     */
    default float getLandformHeight (GridCtx ctx, int x, int z) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        return ctx.bChunks[continentX * ctx.chunkRows + continentZ].getLandformheight()[dx * 32 + dz];
    }

    default void setLandformHeight (GridCtx ctx, int x, int z, float value) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        ctx.bChunks[continentX * ctx.chunkRows + continentZ].getLandformheight()[dx * 32 + dz] = value;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in the grid.
     */
    default LinkedList<Stratum> getStrata (GridCtx ctx, int x, int z) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        return ctx.bChunks[continentX * ctx.chunkRows + continentZ].getStrata()[dx * 32 + dz];
    }

    /**
     * Stores the given list by reference, so later changes by the caller also appear in the grid.
     */
    default void setStrata (GridCtx ctx, int x, int z, LinkedList<Stratum> value) {
        int continentX = x / 32; int continentZ = z / 32;
        int dx = x - continentX * 32; int dz = z - continentZ * 32;
        ctx.bChunks[continentX * ctx.chunkRows + continentZ].getStrata()[dx * 32 + dz] = value;
    }

    /**
     * Weights continent height and landform height by the WorldConstants factors and sums them.
     * With factors 0.5 and 0.25, heights 0.6 and 0.4 give 0.3 + 0.1 = 0.4.
     */
    default float getTotalHeight (GridCtx ctx, int x, int z) {
        float continent = getPos(ctx, x, z) * WorldConstants.continentFactor;
        float landform = getLandformHeight(ctx, x, z) * WorldConstants.landformFactor;
        return continent + landform;
    }

}
