// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** Dismounting. */
public class class_5275 {
    /** A dismount height fits if there is something to stand on below the top of the block. */
    public static boolean method_27932(double height) {
        return !Double.isInfinite(height) && height < 1.0;
    }

    /** No block's collision box overlaps the given box. */
    public static boolean method_27933(class_1941 world, class_1309 entity, class_238 box) {
        for (int x = (int) Math.floor(box.field_1323); x <= (int) Math.floor(box.field_1320); x++)
            for (int y = (int) Math.floor(box.field_1322); y <= (int) Math.floor(box.field_1325); y++)
                for (int z = (int) Math.floor(box.field_1321); z <= (int) Math.floor(box.field_1324); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    for (class_238 b : world.method_8320(pos).collisionShape(world, pos).method_1090())
                        if (b.method_996(pos).intersects(box)) return false;
                }
        return true;
    }
}
