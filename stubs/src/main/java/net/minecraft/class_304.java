// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** KeyBinding: counts the presses not yet handled. */
public class class_304 {
    private final String translationKey;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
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
}
