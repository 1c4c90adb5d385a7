/*
 * Gives a record with no components a payload id and a codec; method_56479 returns that shared ID.
 */
package com.torveno.network.server;

import com.torveno.TorveNo;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Sent by a client once it has joined. It carries no data.
 */
public record ConnectMessage() implements class_8710 {
    public static final class_8710.class_9154<ConnectMessage> ID =
            new class_8710.class_9154<>(class_2960.method_60655(TorveNo.MOD_ID, "connect"));

    /**
     * A record with no components makes every instance equal, so the codec is built from one
     * instance rather than from field readers.
     */
    public static final class_9139<class_9129, ConnectMessage> CODEC = class_9139.method_56431(new ConnectMessage());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
