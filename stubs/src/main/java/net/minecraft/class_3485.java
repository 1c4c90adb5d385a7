// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.Optional;

/** StructureTemplateManager: finds a structure template by id. No templates ship, so the stand-in finds none. */
public class class_3485 {
    public Optional<class_3499> method_15094(class_2960 id) {
        return Optional.empty();
    }
}
