// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** KeyBinding: counts the presses not yet handled. */
public class class_304 {
    private final String translationKey;
    private int timesPressed;

    public class_304(String translationKey, int code, class_11900 category) {
        this.translationKey = translationKey;
    }

    /** True once for every press not yet handled. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Stand-in: the key goes down once. */
    public void press() {
        timesPressed++;
    }

    @Override
    public String toString() {
        return translationKey;
    }

    /** KeyBinding.Category: the group a key is listed under. */
    public record class_11900(class_2960 comp_4879) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
