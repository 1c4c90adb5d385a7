// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public interface class_11244 {
    RenderPipeline comp_4055();

    class_11231 comp_4056();

    class_8030 comp_4069();

    void method_70917(class_4588 vertexConsumer);
}
