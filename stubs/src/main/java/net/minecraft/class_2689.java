// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/** StateManager: every combination of the owner's property values as one state each; the first is the default. */
public class class_2689<O, S extends class_2688<O, S>> {
    private final List<S> states = new ArrayList<>();

    class_2689(O owner, List<class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos)
                for (Comparable<?> value : property.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
        for (Map<class_2769<?>, Comparable<?>> combo : combos) {
            S state = factory.apply(owner, Collections.unmodifiableMap(combo));
            table.put(combo, state);
            states.add(state);
        }
        for (S state : states) state.table = table;
    }

    public S method_11664() {
        return states.get(0);
    }

    List<S> states() {
        return states;
    }

    /** Builder: collects the properties that Block.appendProperties adds. */
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        class_2690(O owner) {
            this.owner = owner;
        }

        /**
         * Only a name that is already in the builder is rejected here, whereas the game's builder
         * also throws for a property whose name breaks its allowed pattern or that has fewer than
         * two values.
         */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> p : added) {
                if (properties.containsKey(p.name)) throw new IllegalArgumentException(owner + " has property " + p.name + " twice");
                properties.put(p.name, p);
            }
            return this;
        }

        class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, new ArrayList<>(properties.values()), factory);
        }
    }
}
