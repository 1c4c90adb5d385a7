package com.torveno.blocks;

import net.minecraft.class_5819;

/**
 * Dice rolls for the random ticks: dN gives a whole number from 1 to N, each equally likely, so
 * d8 >= 6 comes up 3 times in 8.
 */
public final class Dice {

    private Dice() {}

    public static int d4(class_5819 random) { return roll(random, 4); }

    public static int d8(class_5819 random) { return roll(random, 8); }

    public static int d12(class_5819 random) { return roll(random, 12); }

    public static int d20(class_5819 random) { return roll(random, 20); }

    public static int d100(class_5819 random) { return roll(random, 100); }

    /**
     * The sum of n rolls of d100, from n to 100 * n. Three rolls come to 9 or less 84 times in a
     * million.
     */
    public static int d100(class_5819 random, int n) {
        int sum = 0;
        for (int i = 0; i < n; i++) {
            sum += d100(random);
        }
        return sum;
    }

    private static int roll(class_5819 random, int sides) {
        return random.method_43048(sides) + 1;
    }
}
