// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongSupplier;

/** QueryableTickScheduler. */
public interface class_6756<T> extends class_6762<T> {
    boolean method_8677(class_2338 pos, T type);

    /** The stand-in's scheduler: pending ticks due at an absolute time. */
    final class Ticks<T> implements class_6756<T> {
        record Due<T>(T type, class_2338 pos, long time) {
        }

        private final LongSupplier now;
        final List<Due<T>> pending = new ArrayList<>();

        Ticks(LongSupplier now) {
            this.now = now;
        }

        @Override
        public void method_39363(class_6760<T> tick) {
            pending.add(new Due<>(tick.type, tick.pos, now.getAsLong() + tick.delay));
        }

        @Override
        public boolean method_8677(class_2338 pos, T type) {
            for (Due<T> due : pending) if (due.type == type && due.pos.equals(pos)) return true;
            return false;
        }

        /** Removes and returns the ticks due by now, earliest first. */
        List<Due<T>> takeDue() {
            List<Due<T>> due = new ArrayList<>();
            for (Due<T> d : pending) if (d.time <= now.getAsLong()) due.add(d);
            pending.removeAll(due);
            due.sort((a, b) -> Long.compare(a.time, b.time));
            return due;
        }
    }
}
