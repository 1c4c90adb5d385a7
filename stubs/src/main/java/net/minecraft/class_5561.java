// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.List;

/** ViewerCountManager: counts the players viewing a container and reports the first open and last close. */
public abstract class class_5561 {
    private int viewers;

    public class_5561() {
    }

    public abstract boolean method_31679(class_1657 player);

    protected abstract void method_31681(class_1937 world, class_2338 pos, class_2680 state);

    protected abstract void method_31683(class_1937 world, class_2338 pos, class_2680 state);

    protected abstract void method_31682(class_1937 world, class_2338 pos, class_2680 state, int oldViewerCount, int newViewerCount);

    public void method_31684(class_1309 user, class_1937 world, class_2338 pos, class_2680 state, double range) {
        setViewers(world, pos, state, viewers + 1);
    }

    public void method_31685(class_1309 user, class_1937 world, class_2338 pos, class_2680 state) {
        setViewers(world, pos, state, Math.max(0, viewers - 1));
    }

    /** Recounts the players within five blocks who view this container; while any do, checks again in 5 ticks. */
    public void method_31686(class_1937 world, class_2338 pos, class_2680 state) {
        List<class_1657> players = world.method_18467(class_1657.class, new class_238(pos).method_1014(5.0));
        int count = 0;
        for (class_1657 p : players) if (method_31679(p)) count++;
        setViewers(world, pos, state, count);
        if (count > 0) world.method_64311(pos, state.method_26204(), 5, class_1953.field_9314);
    }

    private void setViewers(class_1937 world, class_2338 pos, class_2680 state, int count) {
        int old = viewers;
        viewers = count;
        if (old == count) return;
        if (old == 0) method_31681(world, pos, state);
        else if (count == 0) method_31683(world, pos, state);
        method_31682(world, pos, state, old, count);
    }
}
