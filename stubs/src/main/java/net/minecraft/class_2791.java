// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.function.BiConsumer;

/**
 * Chunk: the block states of one 16 x 16 column of the world, from y 0 up to its height, kept in
 * the chunk until the host puts them into the world. Unset positions hold air.
 */
public class class_2791 implements class_1922 {
    private final class_1923 pos;
    private final int height;
    private final class_2680[] states;

    /** Stand-in: an empty chunk at a chunk position, holding y 0 to height - 1. */
    public class_2791(class_1923 pos, int height) {
        this.pos = pos;
        this.height = height;
        this.states = new class_2680[16 * 16 * height];
    }

    public class_1923 method_12004() {
        return pos;
    }

    /** Sets the state at the position (its x and z taken within the chunk) and returns the one it replaced; outside the chunk's heights nothing is set. */
    public class_2680 method_12010(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (pos.method_10264() >= 0 && pos.method_10264() < height) states[index(pos.method_10263(), pos.method_10264(), pos.method_10260())] = state;
        return old;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = pos.method_10264() >= 0 && pos.method_10264() < height ? states[index(pos.method_10263(), pos.method_10264(), pos.method_10260())] : null;
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    /** Stand-in: every state set in the chunk that is not air, with its world position. */
    public void forEachState(BiConsumer<class_2338, class_2680> action) {
        for (int y = 0; y < height; y++)
            for (int x = 0; x < 16; x++)
                for (int z = 0; z < 16; z++) {
                    class_2680 state = states[index(x, y, z)];
                    if (state != null && !state.isAir()) action.accept(new class_2338(pos.method_8326() + x, y, pos.method_8328() + z), state);
                }
    }

    private static int index(int x, int y, int z) {
        return (y * 16 + (z & 15)) * 16 + (x & 15);
    }
}
