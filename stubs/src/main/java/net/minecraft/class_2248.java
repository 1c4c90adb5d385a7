// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.function.BiPredicate;

/** Block: builds its state manager from method_9515 in the constructor; the first state is the default until method_9590. */
public class class_2248 extends class_4970 implements class_1935 {
    protected class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public void method_9590(class_2680 state) {
        defaultState = state;
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    /** Drops the block's item where it stood. */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        class_1792 item = method_8389();
        if (!world.method_8608() && item != class_1802.field_8162)
            world.method_8649(new class_1542(world, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, new class_1799(item)));
    }

    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
    }

    /** The outer two-pixel ring of the top face of the block's collision shape is filled. */
    public boolean method_16361(class_1922 world, class_2338 pos) {
        return faceCovers(world.method_8320(pos).collisionShape(world, pos), class_2350.field_11036, (i, j) -> i < 2 || i > 13 || j < 2 || j > 13);
    }

    /** The centre 2x2 pixels of the given face of the block's collision shape are filled. */
    public boolean method_20044(class_4538 world, class_2338 pos, class_2350 side) {
        return faceCovers(world.method_8320(pos).collisionShape(world, pos), side, (i, j) -> i >= 7 && i <= 8 && j >= 7 && j <= 8);
    }

    /** Every pixel (i, j) of the face that the region selects lies on a box that reaches the face. */
    static boolean faceCovers(class_265 shape, class_2350 side, BiPredicate<Integer, Integer> region) {
        for (int i = 0; i < 16; i++)
            for (int j = 0; j < 16; j++) {
                if (!region.test(i, j)) continue;
                double u = (i + 0.5) / 16, v = (j + 0.5) / 16;
                boolean covered = false;
                for (class_238 b : shape.method_1090()) {
                    boolean onFace = switch (side) {
                        case field_11036 -> b.field_1325 >= 1;
                        case field_11033 -> b.field_1322 <= 0;
                        case field_11035 -> b.field_1324 >= 1;
                        case field_11043 -> b.field_1321 <= 0;
                        case field_11034 -> b.field_1320 >= 1;
                        case field_11039 -> b.field_1323 <= 0;
                    };
                    boolean inside = switch (side.method_10166()) {
                        case field_11052 -> b.field_1323 <= u && u <= b.field_1320 && b.field_1321 <= v && v <= b.field_1324;
                        case field_11051 -> b.field_1323 <= u && u <= b.field_1320 && b.field_1322 <= v && v <= b.field_1325;
                        case field_11048 -> b.field_1321 <= u && u <= b.field_1324 && b.field_1322 <= v && v <= b.field_1325;
                    };
                    if (onFace && inside) { covered = true; break; }
                }
                if (!covered) return false;
            }
        return true;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id != null ? id : getClass().getSimpleName()) + "}";
    }
}
