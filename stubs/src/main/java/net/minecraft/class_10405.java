// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** ItemModelOutput: takes the model each item shows. */
public interface class_10405 {
    void method_65460(class_1792 item, class_10439.class_10441 model);
}
