/*
 * Checks the default addHeight and removeHeight of an otherwise empty IColumnFilter, with each
 * test starting from the two-stratum column that column() builds.
 */
package com.zennolor.generator.column.filters;

import com.zennolor.api.chunk.Column;
import com.zennolor.api.geology.Stratum;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class IColumnFilterTest {

    private final IColumnFilter filter = new IColumnFilter() {};

    @Test
    void addGrowsAMatchingTopAndStacksAnyOtherMaterial() {
        Column column = column();
        // The top is key 2, so adding key 2 thickens it from depth 5 to 5 + 2 = 7 without adding a
        // stratum.
        filter.addHeight(column, 2f, 2);
        assertEquals(2, column.getStrata().size());
        assertEquals(7f, column.getStrata().getLast().depth);

        // Key 1 differs from the top's key, so it stacks as a new stratum at floor 10 + 7 = 17,
        // with its ceiling at 17 + 3 = 20.
        filter.addHeight(column, 3f, 1);
        Stratum top = column.getStrata().getLast();
        assertEquals(3, column.getStrata().size());
        assertEquals(1, top.geoKey);
        assertEquals(17f, top.floor);
        assertEquals(20f, top.ceil());
    }

    @Test
    void removeStripsFromTheTopAndKeepsTheBottom() {
        Column column = column();
        // Removing 6 strips all 5 of key 2 and 1 more of key 1, so key 1 now ends at 10 - 1 = 9.
        filter.removeHeight(column, 6f);
        assertEquals(1, column.getStrata().size());
        assertEquals(9f, column.getStrata().getLast().ceil());

        filter.removeHeight(column, 100f);
        assertEquals(1, column.getStrata().size());
        assertEquals(0f, column.getStrata().getLast().depth);
    }

    /**
     * Key 1 from 0 to 10, key 2 from 10 to 15.
     */
    private static Column column() {
        Column column = new Column();
        column.addStratum(new Stratum(1, 10f, 0f));
        column.addStratum(new Stratum(2, 5f, 10f));
        return column;
    }
}
