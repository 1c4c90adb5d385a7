// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.io.IOException;

public interface class_2405 {
    /** Stand-in: writes the files this provider produces. */
    void run() throws IOException;
}
