// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import org.joml.Quaternionfc;

public class class_4587 {
    public void method_22903() {
    }

    public void method_22904(double x, double y, double z) {
    }

    public void method_22905(float x, float y, float z) {
    }

    public void method_22907(Quaternionfc rotation) {
    }

    public void method_22909() {
    }

    public void method_46416(float x, float y, float z) {
    }
}
