// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** FoodComponent. */
public record class_4174() {
    /** Builder. */
    public static class class_4175 {
        public class_4175 method_19238(int nutrition) {
            return this;
        }

        public class_4175 method_19237(float saturationModifier) {
            return this;
        }

        public class_4174 method_19242() {
            return new class_4174();
        }
    }
}
