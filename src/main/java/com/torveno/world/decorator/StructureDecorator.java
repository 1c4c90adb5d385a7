package com.torveno.world.decorator;

import com.torveno.TorveNo;
import com.torveno.world.WRGChunkGenerator;
import com.zennolor.api.features.structures.BoundingBox;
import com.zennolor.api.features.structures.StructurePiece;

import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2791;
import net.minecraft.class_2960;
import net.minecraft.class_3492;
import net.minecraft.class_5281;

/**
 * Places each structure piece of the chunk at its position from the structure template its
 * identifier names under the mod's namespace (e.g. torveno:ruins/altar_0), turned as the piece is
 * turned. A piece whose template is missing places nothing.
 */
public class StructureDecorator {
    private final WRGChunkGenerator generator;

    public StructureDecorator(WRGChunkGenerator generator) {
        this.generator = generator;
    }

    public void apply(class_5281 world, class_2791 chunk) {
        int x0 = chunk.method_12004().method_8326();
        int z0 = chunk.method_12004().method_8328();
        for (StructurePiece piece : generator.getWorld().generator.getNoiseChunk(x0, z0).getStructures()) {
            class_2338 pos = new class_2338(piece.getX(), piece.getY(), piece.getZ());
            class_3492 placement = new class_3492().method_15123(rotationOf(piece.getRotation()));
            world.method_8410().method_14183().method_15094(class_2960.method_60655(TorveNo.MOD_ID, piece.getId()))
                    .ifPresent(template -> template.method_15172(world, pos, pos, placement, world.method_8410().field_9229, 2));
        }
    }

    /**
     * The quarter turn the piece's own rotation made of its position (SOUTH a clockwise turn, WEST a
     * half turn, NORTH an anticlockwise turn, EAST none).
     */
    private static class_2470 rotationOf(int rotation) {
        return switch (BoundingBox.getRotation(rotation)) {
            case SOUTH -> class_2470.field_11463;
            case WEST -> class_2470.field_11464;
            case NORTH -> class_2470.field_11465;
            case EAST -> class_2470.field_11467;
        };
    }
}
