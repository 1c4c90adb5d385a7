// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_2474<T> implements class_2405 {
    /** Stand-in: the tags built so far, each with the ids of its values. */
    protected final Map<class_6862<T>, List<class_2960>> tags = new LinkedHashMap<>();

    protected class_2474() {
    }

    protected abstract void method_10514(class_7225.class_7874 lookup);
}
