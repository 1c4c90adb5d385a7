package com.torveno;

/**
 * The host calls the main entrypoint once per game; tests share one JVM, so this calls it once.
 */
public final class ModStart {
    private static boolean started;

    private ModStart() {
    }

    public static synchronized void ensure() {
        if (!started) {
            new TorveNo().onInitialize();
            started = true;
        }
    }
}
