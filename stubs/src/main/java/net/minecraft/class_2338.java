// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** BlockPos. Its own methods always return new immutable positions. */
public class class_2338 extends class_2382 {
    public static final class_9139<Object, class_2338> field_48404 = class_9139.standIn();

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    public class_2338 method_10074() { return new class_2338(x, y - 1, z); }

    public class_2338 method_10084() { return new class_2338(x, y + 1, z); }

    public class_2338 method_10081(class_2382 v) { return new class_2338(x + v.x, y + v.y, z + v.z); }

    public class_2338 method_10093(class_2350 d) { return method_10081(d.method_62675()); }

    public class_2338.class_2339 method_25503() { return new class_2339(x, y, z); }

    public class_243 method_46558() { return new class_243(x + 0.5, y + 0.5, z + 0.5); }

    public static class class_2339 extends class_2338 {
        public class_2339() {
            this(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public class_2339 method_10102(double x, double y, double z) {
            return method_10103((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }

        public class_2339 method_10100(int dx, int dy, int dz) { return method_10103(x + dx, y + dy, z + dz); }

        public class_2339 method_30927(class_2382 v) { return method_10100(v.x, v.y, v.z); }

        public class_2339 method_10098(class_2350 d) { return method_30927(d.method_62675()); }

        public class_2339 method_33097(int x) { this.x = x; return this; }

        public class_2339 method_33098(int y) { this.y = y; return this; }

        public class_2339 method_33099(int z) { this.z = z; return this; }
    }
}
