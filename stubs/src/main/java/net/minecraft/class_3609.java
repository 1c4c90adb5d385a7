// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** FlowableFluid. */
public abstract class class_3609 extends class_3611 {
    public class_3610 method_15729(boolean falling) {
        return defaultState;
    }
}
