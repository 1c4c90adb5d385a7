// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** VoxelShapes: shapes as box lists. */
public class class_259 {
    private static final class_265 EMPTY = of(List.of());
    private static final class_265 FULL = of(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    static class_265 of(List<class_238> boxes) {
        return new class_265(boxes) {
        };
    }

    public static class_265 method_1073() { return EMPTY; }

    public static class_265 method_1077() { return FULL; }

    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        return of(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    public static class_265 method_1084(class_265 a, class_265 b) {
        return method_17786(a, b);
    }

    public static class_265 method_17786(class_265 first, class_265... others) {
        List<class_238> boxes = new ArrayList<>(first.method_1090());
        for (class_265 s : others) boxes.addAll(s.method_1090());
        return of(boxes);
    }

    /** Only AND exists: the result holds the overlap of every pair of boxes. */
    public static class_265 method_1082(class_265 a, class_265 b, class_247 function) {
        List<class_238> boxes = new ArrayList<>();
        for (class_238 p : a.method_1090())
            for (class_238 q : b.method_1090()) {
                class_238 r = p.intersection(q);
                if (r != null) boxes.add(r);
            }
        return of(boxes);
    }
}
