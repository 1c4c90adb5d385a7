package com.zennolor.generator.column.filters;

import com.zennolor.api.chunk.Column;
import com.zennolor.api.geology.Stratum;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.math.MathUtil;

import java.util.LinkedList;

/**
 * Keeps a column's strata in step with its height. The height value itself is changed separately
 * through updateHeightPos. Both methods lock the strata, as getTopLayer does.
 */
public interface IColumnFilter extends HeightMapAccessor {

    /**
     * Grows the top stratum when it has the same key, otherwise stacks a new stratum on top.
     */
    default void addHeight(Column column, float height, int geoKey) {
        synchronized (column.getStrata()) {
            LinkedList<Stratum> strata = column.getStrata();
            Stratum top = strata.getLast();
            if (top.geoKey == geoKey) {
                top.depth += height;
            } else {
                strata.add(new Stratum(geoKey, height, top.ceil()));
            }
        }
    }

    /**
     * Strips height from the top, removing strata that are used up. The bottom stratum is always
     * kept, at a depth of at least 0.
     */
    default void removeHeight(Column column, float height) {
        synchronized (column.getStrata()) {
            LinkedList<Stratum> strata = column.getStrata();
            while (height > 0) {
                Stratum top = strata.getLast();
                if (top.depth > height || strata.size() == 1) {
                    top.depth = MathUtil.max(top.depth - height, 0f);
                    return;
                }
                height -= top.depth;
                strata.removeLast();
            }
        }
    }
}
