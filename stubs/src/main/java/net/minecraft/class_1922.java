// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** BlockView. An empty view holds only air. */
public interface class_1922 {
    default class_2680 method_8320(class_2338 pos) {
        return class_2246.field_10124.method_9564();
    }

    default class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).fluidState();
    }

    default class_2586 method_8321(class_2338 pos) {
        return null;
    }

    /**
     * Height (relative to pos) a passenger would stand at in this block: the top of its collision
     * shape, else the top of the one below minus one, else negative infinity (nothing to stand on).
     */
    default double method_30347(class_2338 pos) {
        double top = top(method_8320(pos).collisionShape(this, pos));
        if (top != Double.NEGATIVE_INFINITY) return top;
        class_2338 below = pos.method_10074();
        double belowTop = top(method_8320(below).collisionShape(this, below));
        return belowTop >= 1 ? belowTop - 1 : Double.NEGATIVE_INFINITY;
    }

    private static double top(class_265 shape) {
        double top = Double.NEGATIVE_INFINITY;
        for (class_238 b : shape.method_1090()) top = Math.max(top, b.field_1325);
        return top;
    }
}
