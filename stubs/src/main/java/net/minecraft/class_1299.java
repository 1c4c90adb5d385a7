// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.function.BiFunction;

/** EntityType: makes entities of one kind, with their box size. */
public class class_1299<T extends class_1297> {
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    final float width, height;

    private class_1299(BiFunction<class_1299<T>, class_1937, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    /**
     * Ignores the reason and always builds the entity; the game's EntityType gives null when the
     * type's feature is not enabled in that world.
     */
    public T method_5883(class_1937 world, class_3730 reason) {
        return factory.apply(this, world);
    }

    /** Builder. */
    public static class class_1300<T extends class_1297> {
        private final BiFunction<class_1299<T>, class_1937, T> factory;
        private float width = 0.6f, height = 1.8f;

        private class_1300(BiFunction<class_1299<T>, class_1937, T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(BiFunction<class_1299<T>, class_1937, T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, width, height);
        }
    }
}
