/*
 * Renders the world grid to a 512 by 512 array of RGB values. Each pixel samples one grid position
 * and takes the colour of the climate region chosen from that position's temperature, moisture and
 * height.
 */
package com.zennolor.api.worldmap;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.grid.ContinentPos;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.math.MathUtil;

public class GenerateWorldMap implements ICtxAccessor {
    private final WorldGrid ctx;
    private final int res;

    public GenerateWorldMap(WorldGrid ctx) {
        this.ctx = ctx;
        this.res = 512;
    }

    public int[] generate() {
        int[] rgbMap = new int[res * res];

        for (int i = 0; i < res; i++) {
            for (int j = 0; j < res; j++) {
                int x = translatePos(i);
                int z = translatePos(j);

                ContinentPos pos = ctx.getPos(x, z);
                // Index i * res + j puts the x sample on rows and the z sample within a row, so
                // readers of the array must use the same order.
                rgbMap[i * res + j] = Climate.getRegion(pos.getTemperature(), pos.getMoisture(), pos.getHeight()).getRgb();
            }
        }

        return rgbMap;
    }

    /**
     * Passes the pixel index through MathUtil.range with bounds 0 to res and 0 to the grid size,
     * then truncates the result to int.
     */
    private int translatePos(int pos) {
        return (int) MathUtil.range(pos, 0, res, 0, ctx.getSize());
    }
}
