/*
 * Writes objects with plain Java serialization to grid.data in a temporary folder and reads them
 * back through GridLoader.read. A grid that holds a cavern must come back with its cave node
 * fields intact. A file holding some other serializable class must be refused with an
 * InvalidClassException, which is the exception Java serialization raises when an input filter
 * rejects a class, wrapped in a RuntimeException.
 */
package com.zennolor.api.grid;

import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.chunk.ContinentChunk;
import com.zennolor.api.features.caves.CaveLayer;
import com.zennolor.api.features.caves.CaveNode;
import com.zennolor.api.features.caves.Cavern;
import com.zennolor.registeries.GeoRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Point;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GridLoaderTest {

    @Test
    void caveNodesPassTheGridFilter(@TempDir Path dir) throws IOException {
        // The sinkhole flag and one index are set so that fields beyond position and radius are
        // checked after reading.
        CaveNode node = new CaveNode(-40, 120, 72, 6.5f);
        node.setSinkHole(true);
        node.getIndices().add(1);
        ArrayList<CaveNode> nodes = new ArrayList<>(List.of(node, new CaveNode(-10, 118, 80, 4f)));
        LandFormCell cell = new LandFormCell(3f, 4f);
        // One landform cell carries a cavern with a single limestone layer that holds both nodes.
        cell.setCavern(new Cavern(3f, 4f, new ArrayList<>(List.of(new CaveLayer(GeoRegistry.limestone_grey.getKey(), nodes, new ArrayList<>())))));
        write(dir, new WorldGrid("caves", 7, new ContinentChunk[0], 32, new ArrayList<>(List.of(cell)), new ArrayList<>(), new ArrayList<>(), 1));

        // The first node of the first layer of the first landform is the one written first, so
        // list order must survive the read.
        CaveNode read = GridLoader.read(dir).getLandforms().getFirst().getCavern().getLayer(0).nodes().getFirst();
        assertEquals(List.of(-40, 120, 72), List.of(read.getX(), read.getY(), read.getZ()));
        assertEquals(6.5f, read.getRadius());
        assertTrue(read.isSinkhole());
        assertEquals(List.of(1), read.getIndices());
    }

    @Test
    void otherClassesAreRejected(@TempDir Path dir) throws IOException {
        // Point is serializable but is not one of the grid's classes, so only a class check can
        // refuse it.
        write(dir, new Point(1, 2));
        RuntimeException e = assertThrows(RuntimeException.class, () -> GridLoader.read(dir));
        assertInstanceOf(InvalidClassException.class, e.getCause());
    }

    private static void write(Path dir, Object o) throws IOException {
        // The file name must be grid.data, the file that read looks for in the folder, and the try
        // block closes both streams, so the bytes are flushed before read runs.
        try (OutputStream out = Files.newOutputStream(dir.resolve("grid.data")); ObjectOutputStream stream = new ObjectOutputStream(out)) {
            stream.writeObject(o);
        }
    }
}
