package com.torveno.network.payloads;

import com.torveno.TorveNo;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Sent from the server to the player who uses a structure block: the block's position, the two
 * corners of its box relative to that position, and whether the box is shown.
 */
public record StructureBlockPayload(class_2338 pos, class_2338 from, class_2338 to, boolean show) implements class_8710 {
    public static final class_8710.class_9154<StructureBlockPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(TorveNo.MOD_ID, "structure_block"));

    public static final class_9139<class_9129, StructureBlockPayload> CODEC = class_9139.method_56905(
            class_2338.field_48404, StructureBlockPayload::pos,
            class_2338.field_48404, StructureBlockPayload::from,
            class_2338.field_48404, StructureBlockPayload::to,
            class_9135.field_48547, StructureBlockPayload::show,
            StructureBlockPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
