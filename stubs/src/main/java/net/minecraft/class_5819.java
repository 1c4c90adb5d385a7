// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.concurrent.ThreadLocalRandom;

/** Random. The defaults draw from the thread's random; worlds and entities use a seeded one. */
public interface class_5819 {
    default int method_43048(int bound) {
        return ThreadLocalRandom.current().nextInt(bound);
    }

    default float method_43057() {
        return ThreadLocalRandom.current().nextFloat();
    }

    default double method_43058() {
        return ThreadLocalRandom.current().nextDouble();
    }
}

/** A seeded random for worlds and entities. */
final class SeededRandom implements class_5819 {
    private final java.util.Random random;

    SeededRandom(long seed) {
        this.random = new java.util.Random(seed);
    }

    @Override
    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    @Override
    public float method_43057() {
        return random.nextFloat();
    }

    @Override
    public double method_43058() {
        return random.nextDouble();
    }
}
