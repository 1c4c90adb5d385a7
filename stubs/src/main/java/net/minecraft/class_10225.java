// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** ScheduledTickView. Without a world behind it, schedules go to a scheduler nobody runs. */
public interface class_10225 {
    default class_6756<class_2248> method_8397() {
        return new class_6756.Ticks<>(() -> 0);
    }

    default class_6756<class_3611> method_8405() {
        return new class_6756.Ticks<>(() -> 0);
    }

    default void method_64311(class_2338 pos, class_2248 block, int delay, class_1953 priority) {
        method_8397().method_39363(new class_6760<>(block, pos, delay, priority));
    }

    default void method_64312(class_2338 pos, class_3611 fluid, int delay) {
        method_8405().method_39363(new class_6760<>(fluid, pos, delay, class_1953.field_9314));
    }
}
