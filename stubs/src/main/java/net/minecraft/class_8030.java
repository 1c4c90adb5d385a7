// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import org.joml.Matrix3x2f;
import org.joml.Vector2f;

public record class_8030(class_8029 position, int width, int height) {
    public class_8030(int x, int y, int width, int height) {
        this(new class_8029(x, y), width, height);
    }

    public class_8030 method_49701(class_8030 other) {
        int x0 = Math.max(position.x(), other.position.x());
        int y0 = Math.max(position.y(), other.position.y());
        int x1 = Math.min(position.x() + width, other.position.x() + other.width);
        int y1 = Math.min(position.y() + height, other.position.y() + other.height);
        // Rectangles that only touch give a zero-size rectangle here, where the host gives null.
        return x1 < x0 || y1 < y0 ? null : new class_8030(x0, y0, x1 - x0, y1 - y0);
    }

    public class_8030 method_65185(Matrix3x2f pose) {
        Vector2f a = pose.transformPosition(new Vector2f(position.x(), position.y()));
        Vector2f b = pose.transformPosition(new Vector2f(position.x() + width, position.y() + height));
        int x = (int) Math.floor(Math.min(a.x, b.x));
        int y = (int) Math.floor(Math.min(a.y, b.y));
        return new class_8030(x, y, (int) Math.ceil(Math.max(a.x, b.x)) - x, (int) Math.ceil(Math.max(a.y, b.y)) - y);
    }
}
