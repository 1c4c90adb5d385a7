// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.List;

/** Fluid: one state, no properties. */
public abstract class class_3611 {
    final class_3610 defaultState = new class_2689<class_3611, class_3610>(this, List.of(), class_3610::new).method_11664();

    public int method_15789(class_4538 world) {
        return 5;
    }
}
