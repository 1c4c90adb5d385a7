// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.List;

/** Property: a name and its ordered values; the first value is the one a fresh state manager starts with. */
public abstract class class_2769<T extends Comparable<T>> {
    final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public List<T> method_11898() {
        return values;
    }

    @Override
    public String toString() {
        return name + values;
    }
}
