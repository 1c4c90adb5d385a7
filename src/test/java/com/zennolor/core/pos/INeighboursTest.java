/*
 * Checks that fromDelta maps each of the eight neighbour offsets back to its index and gives -1
 * for the zero offset and for offsets that are not neighbours.
 */
package com.zennolor.core.pos;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class INeighboursTest {

    @Test
    void fromDeltaIsTheIndexOfThatDelta() {
        for (int i = 0; i < 8; i++)
            assertEquals(i, INeighbours.fromDelta(INeighbours.nx[i], INeighbours.nz[i]));
        assertEquals(-1, INeighbours.fromDelta(0, 0));
        // An offset of 2 is not a neighbour.
        assertEquals(-1, INeighbours.fromDelta(2, 0));
    }
}
