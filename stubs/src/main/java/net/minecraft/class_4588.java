// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import org.joml.Matrix3x2f;

public interface class_4588 {
    public default class_4588 method_39415(int color) {
        return this;
    }

    public default class_4588 method_70815(Matrix3x2f pose, float x, float y) {
        return this;
    }
}
