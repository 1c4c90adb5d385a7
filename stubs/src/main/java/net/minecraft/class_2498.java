// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** BlockSoundGroup. */
public class class_2498 {
    public static final class_2498 field_11532 = new class_2498();

    private class_2498() {
    }
}
