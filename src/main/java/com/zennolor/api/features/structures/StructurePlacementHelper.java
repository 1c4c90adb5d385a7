package com.zennolor.api.features.structures;

import com.zennolor.builder.GridCtx;
import com.zennolor.math.MathUtil;

import static com.zennolor.WorldConstants.continentChunkSize;

public class StructurePlacementHelper{

    //public delegate access to the global map
    public static float height(GridCtx ctx, int x, int z){
        return getPos(ctx, x, z);
    }

    /**
     * Samples run blocks either side on each axis, and is true when the scaled result is below
     * threshold.
     */
    public static boolean slope(GridCtx ctx, int x, int z, int run, float threshold){
        float gradX = MathUtil.abs(getPos(ctx, x - run, z) - getPos(ctx, x + run, z));
        float gradZ = MathUtil.abs(getPos(ctx, x, z - run) - getPos(ctx, x, z + run));
        float percentage = gradX + gradZ;
        percentage = MathUtil.sqrt(percentage);
        percentage = percentage / (run * 2f);
        float slope = MathUtil.float01(percentage);
        return slope < threshold;
    }

    private static float getPos(GridCtx ctx, int x, int z){
        // Coordinates split into 32-wide chunks stored by x then z, and each heightmap is indexed
        // x*32+z. For example, x 70 gives chunk 2, local 6.
        // Cells past the grid's edge read the edge cell.
        x = MathUtil.clamp(x, 0, ctx.size - 1);
        z = MathUtil.clamp(z, 0, ctx.size - 1);
        final int continentX = x / continentChunkSize;
        final int continentZ = z / continentChunkSize;
        x -= continentX * continentChunkSize;
        z -= continentZ * continentChunkSize;
        var chunk = ctx.chunks[continentX*ctx.chunkRows + continentZ];
        return chunk.getHeightmap()[x * continentChunkSize + z];
    }
}
