// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** Fluids: water, plus the empty fluid of dry blocks. */
public class class_3612 {
    static final class_3611 EMPTY = new class_3611() {
        @Override
        public String toString() {
            return "empty";
        }
    };
    public static final class_3609 field_15910 = new class_3609() {
        @Override
        public String toString() {
            return "water";
        }
    };
}
