// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

/** The part of a server world a chunk is generated in; reads and writes go straight to the world. */
public class class_3233 implements class_5281 {
    private final class_3218 world;

    /** Stand-in: a region of a server world. */
    public class_3233(class_3218 world) {
        this.world = world;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return world.method_8320(pos);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return world.method_8321(pos);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return world.method_8652(pos, state, flags);
    }

    @Override
    public boolean method_22352(class_2338 pos, boolean drop) {
        return world.method_22352(pos, drop);
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        return world.method_8649(entity);
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return world.method_8390(type, box, predicate);
    }

    @Override
    public class_6756<class_2248> method_8397() {
        return world.method_8397();
    }

    @Override
    public class_6756<class_3611> method_8405() {
        return world.method_8405();
    }

    @Override
    public class_3218 method_8410() {
        return world;
    }

    @Override
    public int method_31605() {
        return world.method_31605();
    }
}
