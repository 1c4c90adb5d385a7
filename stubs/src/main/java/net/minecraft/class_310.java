// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_327 field_1772 = new class_327();
    public class_315 field_1690 = new class_315();
    private class_437 screen;
    private boolean running = true;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Opens a screen, sized for an 854 by 480 window. */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.method_25423(this, 854, 480);
    }

    public void method_1592() {
        running = false;
    }

    /** Stand-in: the screen open now, or null. */
    public class_437 currentScreen() {
        return screen;
    }

    /** Stand-in: false once the client has been asked to stop. */
    public boolean isRunning() {
        return running;
    }
}
