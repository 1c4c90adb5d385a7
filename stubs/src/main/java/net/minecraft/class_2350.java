// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.Locale;
import java.util.function.Predicate;

/** Direction: the six unit steps, in the order down, up, north (-z), south (+z), west (-x), east (+x). */
public enum class_2350 implements class_3542 {
    field_11033(0, -1, 0),
    field_11036(0, 1, 0),
    field_11043(0, 0, -1),
    field_11035(0, 0, 1),
    field_11039(-1, 0, 0),
    field_11034(1, 0, 0);

    private final class_2382 vector;

    class_2350(int x, int y, int z) {
        this.vector = new class_2382(x, y, z);
    }

    public class_2382 method_62675() { return vector; }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    /** Clockwise seen from above: north, east, south, west. */
    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public class_2350 method_10160() {
        return method_10170().method_10153();
    }

    public class_2351 method_10166() {
        return vector.x != 0 ? class_2351.field_11048 : vector.y != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public class_2352 method_10171() {
        return vector.x + vector.y + vector.z > 0 ? class_2352.field_11056 : class_2352.field_11060;
    }

    /** Quarter turns from south, the way yaw counts them: south 0, west 1, north 2, east 3; -1 for up and down. */
    public int method_10161() {
        return switch (this) {
            case field_11035 -> 0;
            case field_11039 -> 1;
            case field_11043 -> 2;
            case field_11034 -> 3;
            default -> -1;
        };
    }

    /** The horizontal direction a yaw (degrees) looks along. */
    static class_2350 fromYaw(double yaw) {
        return switch ((int) Math.floor(yaw / 90.0 + 0.5) & 3) {
            case 0 -> field_11035;
            case 1 -> field_11039;
            case 2 -> field_11043;
            default -> field_11034;
        };
    }

    /** The direction along the vector's largest component; the fallback for a zero vector. */
    public static class_2350 method_62674(class_2382 v, class_2350 fallback) {
        int ax = Math.abs(v.x), ay = Math.abs(v.y), az = Math.abs(v.z);
        if (ax == 0 && ay == 0 && az == 0) return fallback;
        if (ax >= ay && ax >= az) return v.x > 0 ? field_11034 : field_11039;
        if (ay >= az) return v.y > 0 ? field_11036 : field_11033;
        return v.z > 0 ? field_11035 : field_11043;
    }

    @Override
    public String method_15434() {
        return switch (this) {
            case field_11033 -> "down";
            case field_11036 -> "up";
            case field_11043 -> "north";
            case field_11035 -> "south";
            case field_11039 -> "west";
            case field_11034 -> "east";
        };
    }

    @Override
    public String toString() {
        return method_15434();
    }

    /** Axis. */
    public enum class_2351 implements class_3542, Predicate<class_2350> {
        field_11048,
        field_11052,
        field_11051;

        public boolean method_10178() { return this == field_11052; }

        public boolean method_10179() { return this != field_11052; }

        public class_2350 method_64922() {
            return this == field_11048 ? field_11034 : this == field_11052 ? field_11036 : field_11035;
        }

        @Override
        public String method_15434() {
            return this == field_11048 ? "x" : this == field_11052 ? "y" : "z";
        }

        @Override
        public boolean test(class_2350 d) {
            return d != null && d.method_10166() == this;
        }

        @Override
        public String toString() {
            return method_15434();
        }
    }

    /** AxisDirection. */
    public enum class_2352 {
        field_11056,
        field_11060
    }
}
