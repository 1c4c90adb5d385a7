package com.torveno;

/**
 * The host calls the client entrypoint once per game, after the main one; tests share one JVM, so
 * this calls them once.
 */
public final class ClientStart {
    private static boolean started;

    private ClientStart() {
    }

    public static synchronized void ensure() {
        ModStart.ensure();
        if (!started) {
            new TorveNoClient().onInitializeClient();
            started = true;
        }
    }
}
