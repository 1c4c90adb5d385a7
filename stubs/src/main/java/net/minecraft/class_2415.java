// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** BlockMirror: LEFT_RIGHT swaps north and south, FRONT_BACK swaps east and west. */
public enum class_2415 {
    field_11302,
    field_11300,
    field_11301;

    private boolean flips(class_2350 d) {
        return this == field_11300 ? d.method_10166() == class_2350.class_2351.field_11051
                : this == field_11301 && d.method_10166() == class_2350.class_2351.field_11048;
    }

    public class_2350 method_10343(class_2350 d) {
        return flips(d) ? d.method_10153() : d;
    }

    /** The rotation that has the same effect on a block facing d. */
    public class_2470 method_10345(class_2350 d) {
        return flips(d) ? class_2470.field_11464 : class_2470.field_11467;
    }
}
