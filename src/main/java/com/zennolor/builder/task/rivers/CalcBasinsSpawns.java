/*
 * Collects every grid cell that gets enough rainfall and lies in an elevation band around the
 * highland and mountain levels. It then splits that list into equal chunks so each worker thread
 * can take one. The scan runs once in the constructor, and getPart only reads the stored list.
 */
package com.zennolor.builder.task.rivers;

import com.zennolor.api.categorization.Placement;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.core.pos.Pos2;

import java.util.ArrayList;

public class CalcBasinsSpawns implements ICtxAccessor
{
    private final GridCtx ctx;
    private final ArrayList<Pos2> positions;

    private final int threadCount;

    public CalcBasinsSpawns(GridCtx ctx, int threadCount)
    {
        this.ctx = ctx;
        this.threadCount = threadCount;

        final ArrayList<Pos2> buffer = new ArrayList<>();

        for(int i = 0; i < ctx.size; ++i)
        {
            for(int j = 0; j < ctx.size; ++j)
            {
                if(this.isValidPos(i, j))
                {
                    buffer.add(new Pos2(i, j));
                }
            }
        }

        this.positions = buffer;
    }

    public ArrayList<Pos2> getPart(int i)
    {
        // Chunk size is the integer quotient, and threadCount must be non-zero: 12 positions over
        // 3 threads gives chunks of 4, so part 1 covers indices 4 to 7.
        int size = this.positions.size() / this.threadCount;
        int start = i * size;

        final ArrayList<Pos2> buffer = new ArrayList<>();

        for(int j = start; j < start + size && j <= this.positions.size() - 1; ++j)
        {
            buffer.add(this.positions.get(j));
        }

        return buffer;
    }

    private boolean isValidPos(int x, int z)
    {
        if(getRainfall(ctx, x, z) > 0.320f)
        {
            // The band is open at both ends and widened by 0.04 beyond the highland and mountain
            // elevations.
            final float l = Placement.Elevation.highland.elevation - 0.040f;
            final float r = Placement.Elevation.mountain.elevation + 0.040f;

            return getPos(ctx, x, z) > l && getPos(ctx, x, z) < r;
        }

        return false;
    }
}
