// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** SelectWorldScreen. */
public class class_526 extends class_437 {
    public class_526(class_437 parent) {
        super(class_2561.method_43470("SelectWorldScreen"));
    }
}
