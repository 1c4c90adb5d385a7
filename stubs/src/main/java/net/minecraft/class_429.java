// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** OptionsScreen. */
public class class_429 extends class_437 {
    public class_429(class_437 parent, class_315 options) {
        super(class_2561.method_43470("OptionsScreen"));
    }
}
