// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** ActionResult. */
public interface class_1269 {
    class_1269.class_9860 field_5812 = new class_1269.class_9860(null, null);
    class_1269.class_9860 field_21466 = new class_1269.class_9860(null, null);
    class_1269.class_9859 field_5811 = new class_1269.class_9859();
    class_1269.class_9857 field_5814 = new class_1269.class_9857();

    /** Fail. */
    record class_9857() implements class_1269 {
    }

    /** Pass. */
    record class_9859() implements class_1269 {
    }

    /** Success (SUCCESS and CONSUME are two instances, told apart by identity). */
    record class_9860(class_1269.class_9861 swingSource, class_1269.class_9858 itemContext) implements class_1269 {
        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }

        @Override
        public String toString() {
            return this == field_5812 ? "SUCCESS" : this == field_21466 ? "CONSUME" : "Success";
        }
    }

    /** ItemContext. */
    class class_9858 {
    }

    /** SwingSource. */
    class class_9861 {
    }
}
