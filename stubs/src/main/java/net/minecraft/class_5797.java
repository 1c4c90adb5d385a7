// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public interface class_5797 {
    class_5797 method_33530(String name, class_175<?> criterion);

    class_5797 method_33529(String group);

    class_1792 method_36441();

    void method_17972(class_8790 exporter, class_5321<class_1860<?>> key);
}
