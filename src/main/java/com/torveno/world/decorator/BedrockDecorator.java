package com.torveno.world.decorator;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2791;

/**
 * Lays bedrock over the whole floor of a chunk, at y 0, the generator's minimum y.
 */
public class BedrockDecorator {

    public void apply(class_2791 chunk) {
        int x0 = chunk.method_12004().method_8326();
        int z0 = chunk.method_12004().method_8328();
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                chunk.method_12010(pos.method_10103(x0 + i, 0, z0 + j), class_2246.field_9987.method_9564(), 0);
            }
        }
    }
}
