// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    public static class class_5133 {
        private final Map<class_6880<?>, Double> values = new LinkedHashMap<>();

        public class_5132.class_5133 method_26868(class_6880<?> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        /** Stand-in: the base value set for an attribute, or null. */
        public Double get(class_6880<?> attribute) {
            return values.get(attribute);
        }
    }
}
