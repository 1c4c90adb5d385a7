/*
 * Adds ore deposits to a cavern's layers. apply gives about 21.5% of cave nodes an ore of one of
 * four kinds, placed at the node's position with the node's radius. ores then scatters extra
 * banded-iron nodes around the cavern's position. All choices come from one Random seeded with
 * ctx.seed, so the ores for a cavern depend only on the seed and the order of its nodes.
 */
package com.zennolor.builder.task.cave;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.features.caves.CaveLayer;
import com.zennolor.api.features.caves.CaveNode;
import com.zennolor.api.features.caves.Cavern;
import com.zennolor.api.features.caves.OreNode;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.tile.Tile;
import com.zennolor.builder.tile.TileGenerator;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.GeoRegistry;

import java.util.Random;

public class OreSpawns {
    private final GridCtx ctx;
    private final Random random;
    private final TileGenerator generator;

    public OreSpawns(GridCtx ctx) {
        this.ctx = ctx;
        this.random = new Random(ctx.seed);
        this.generator = new TileGenerator(ctx);
    }

    public Cavern apply(Cavern cavern) {
        for (CaveLayer layer : cavern.getLayers()) {
            for (CaveNode node : layer.nodes()) {
                // A node passes with probability .215. The next draw picks the ore kind from four
                // equal bands; for example, r = .6 gives coal.
                if (random.nextFloat() > .785f) {
                    int x = node.getX();
                    int y = node.getY();
                    int z = node.getZ();
                    float r = random.nextFloat();
                    int key;
                    if (r > .75f) {
                        key = GeoRegistry.lignite.getKey();
                    } else if (r > .5f) {
                        key = GeoRegistry.coal.getKey();
                    } else if (r > .25f) {
                        key = GeoRegistry.anthracite.getKey();
                    } else {
                        key = GeoRegistry.banded_iron.getKey();
                    }
                    // random.nextInt(3) supplies 0, 1 or 2 for the last argument.
                    OreNode newNode = new OreNode(x, y, z, node.getRadius(), key, random.nextInt(3));
                    layer.ores().add(newNode);
                }
            }
        }
        ores(cavern);
        return cavern;
    }

    private void ores(Cavern cavern) {
        for (CaveLayer layer : cavern.getLayers()) {
            // Makes between 0 and 4 attempts per layer; the count is drawn once when the loop
            // starts.
            for (int i = 0, count = random.nextInt(5); i < count; i++) {
                float dx = cavern.getX() + MathUtil.range(random.nextFloat(), 78f, 78f);
                float dz = cavern.getZ() + MathUtil.range(random.nextFloat(), 78f, 78f);
                Tile tile = generator.apply(dx, dz);
                // Only positions with a landform edge above .15 get a node, placed at y 0 with a
                // radius in [0, 64).
                if (tile.landformEdge > .15f) {
                    int x = PosTranslator.gridToGlobal(dx, ctx.size);
                    int z = PosTranslator.gridToGlobal(dz, ctx.size);
                    layer.ores().add(new OreNode(x, 0, z, random.nextFloat() * 64, GeoRegistry.banded_iron.getKey(), random.nextInt(3)));
                }
            }
        }
    }
}
