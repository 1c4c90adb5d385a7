// Stand-in for the host library (blaze3d) so the mod compiles and runs; not the library's code.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}
