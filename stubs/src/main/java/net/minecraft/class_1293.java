// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** StatusEffectInstance. */
public class class_1293 {
    final class_6880<class_1291> effect;

    public class_1293(class_6880<class_1291> effect, int duration) {
        this(effect, duration, 0, false, true);
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
    }
}
