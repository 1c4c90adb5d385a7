package com.torveno.blocks;

import net.minecraft.class_238;
import net.minecraft.class_259;
import net.minecraft.class_265;

/**
 * Turns and mirrors shapes box by box, so boxes reaching outside the block keep their size.
 * Rotations are about the vertical axis through the block centre, clockwise seen from above:
 * rotate90 takes north to east, moving the corner at (x, z) to (1 - z, x).
 */
public final class VoxelTransform {

    private VoxelTransform() {}

    public static class_265 rotate90(class_265 shape) {
        class_265 result = class_259.method_1073();
        for (class_238 b : shape.method_1090()) {
            result = class_259.method_1084(result, class_259.method_1081(1 - b.field_1324, b.field_1322, b.field_1323, 1 - b.field_1321, b.field_1325, b.field_1320));
        }
        return result;
    }

    public static class_265 rotate180(class_265 shape) {
        class_265 result = class_259.method_1073();
        for (class_238 b : shape.method_1090()) {
            result = class_259.method_1084(result, class_259.method_1081(1 - b.field_1320, b.field_1322, 1 - b.field_1324, 1 - b.field_1323, b.field_1325, 1 - b.field_1321));
        }
        return result;
    }

    /**
     * A quarter turn counterclockwise: (x, z) goes to (z, 1 - x).
     */
    public static class_265 rotate270(class_265 shape) {
        class_265 result = class_259.method_1073();
        for (class_238 b : shape.method_1090()) {
            result = class_259.method_1084(result, class_259.method_1081(b.field_1321, b.field_1322, 1 - b.field_1320, b.field_1324, b.field_1325, 1 - b.field_1323));
        }
        return result;
    }

    /**
     * x becomes 1 - x.
     */
    public static class_265 mirrorX(class_265 shape) {
        class_265 result = class_259.method_1073();
        for (class_238 b : shape.method_1090()) {
            result = class_259.method_1084(result, class_259.method_1081(1 - b.field_1320, b.field_1322, b.field_1321, 1 - b.field_1323, b.field_1325, b.field_1324));
        }
        return result;
    }

    /**
     * y becomes 1 - y, turning a shape upside down.
     */
    public static class_265 mirrorY(class_265 shape) {
        class_265 result = class_259.method_1073();
        for (class_238 b : shape.method_1090()) {
            result = class_259.method_1084(result, class_259.method_1081(b.field_1323, 1 - b.field_1325, b.field_1321, b.field_1320, 1 - b.field_1322, b.field_1324));
        }
        return result;
    }

    /**
     * z becomes 1 - z.
     */
    public static class_265 mirrorZ(class_265 shape) {
        class_265 result = class_259.method_1073();
        for (class_238 b : shape.method_1090()) {
            result = class_259.method_1084(result, class_259.method_1081(b.field_1323, b.field_1322, 1 - b.field_1324, b.field_1320, b.field_1325, 1 - b.field_1321));
        }
        return result;
    }
}
