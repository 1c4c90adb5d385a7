// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.nio.file.Path;

public class class_7784 {
    private final Path root;

    /** Stand-in: output under a folder. */
    public class_7784(Path root) {
        this.root = root;
    }

    /** Stand-in: the output folder. */
    public Path root() {
        return root;
    }
}
