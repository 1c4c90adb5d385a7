// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** OrderedTick: a tick for one block or fluid at one position, after a delay. */
public class class_6760<T> {
    final T type;
    final class_2338 pos;
    final long delay;
    final class_1953 priority;

    class_6760(T type, class_2338 pos, long delay, class_1953 priority) {
        this.type = type;
        this.pos = new class_2338(pos.x, pos.y, pos.z);
        this.delay = delay;
        this.priority = priority;
    }

    public static <T> class_6760<T> method_39410(T type, class_2338 pos) {
        return new class_6760<>(type, pos, 0, class_1953.field_9314);
    }
}
