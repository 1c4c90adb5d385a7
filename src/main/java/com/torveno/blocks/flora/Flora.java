package com.torveno.blocks.flora;

import com.torveno.blocks.Dice;
import com.torveno.blocks.properties.FloraStage;
import com.torveno.blocks.render.ITintedBlock;

import java.util.Collections;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2680;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * A plant with a life cycle: it draws moisture, grows through its ages, flowers, seeds and can fall
 * sick. The properties are static because method_9515 runs inside the Block constructor, before
 * any field of this class is set; each subclass lists stage, moisture, its age property and layers
 * there itself.
 */
public abstract class Flora extends class_2248 implements ITintedBlock {
    public static final class_2754<FloraStage> stage = class_2754.method_11850("stage", FloraStage.class);
    /**
     * 1 is dry; plants index their tint by moisture - 1.
     */
    public static final class_2758 moisture = class_2758.method_11867("moisture", 1, 4);
    /**
     * Listed with the others; nothing in the life cycle changes it.
     */
    public static final class_2758 layers = class_2758.method_11867("layers", 1, 4);

    private static final class_2350[] SIDES = {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039};

    protected final class_2758 age;
    protected final float toughness;
    protected final int consumptionRate;
    protected final int floweringRange;

    /**
     * Plants always take random ticks, which drive their life cycle.
     */
    public Flora(class_4970.class_2251 settings, class_2758 age, float toughness, int consumptionRate, int floweringRange) {
        super(settings.method_9640());
        this.age = age;
        this.toughness = toughness;
        this.consumptionRate = consumptionRate;
        this.floweringRange = floweringRange;
    }

    /**
     * Rain, or water below or beside the plant, raises its moisture by one. Otherwise the plant
     * uses up one level, on average once in consumptionRate calls. Returns false when the plant is
     * left dry (moisture 1) and can do nothing else.
     */
    public boolean retrieveMoisture(class_3218 world, class_2680 state, class_2338 pos) {
        int m = state.method_11654(moisture);
        if (world.method_8419() || touchesWater(world, pos)) {
            if (m < Collections.max(moisture.method_11898())) {
                world.method_8501(pos, state.method_11657(moisture, m + 1));
            }
            return true;
        }
        if (m > 1 && world.field_9229.method_43048(consumptionRate) == 0) {
            m--;
            world.method_8501(pos, state.method_11657(moisture, m));
        }
        return m > 1;
    }

    private static boolean touchesWater(class_3218 world, class_2338 pos) {
        if (world.method_8316(pos.method_10074()).method_15772() == class_3612.field_15910) return true;
        for (class_2350 side : SIDES) {
            if (world.method_8316(pos.method_10093(side)).method_15772() == class_3612.field_15910) return true;
        }
        return false;
    }

    /**
     * A moist young plant grows one age and returns false; a moist plant at its last age returns
     * true, ready to flower. A dry plant does neither. The new age goes onto the block as it
     * stands, so moisture drawn earlier in the same tick is kept.
     */
    public boolean attemptGrowth(class_3218 world, class_2680 state, class_2338 pos, class_5819 random) {
        if (state.method_11654(moisture) <= 1) return false;
        int a = state.method_11654(age);
        if (a < Collections.max(age.method_11898())) {
            world.method_8501(pos, world.method_8320(pos).method_11657(age, a + 1));
            return false;
        }
        return true;
    }

    /**
     * Drops one seed at a random spot up to range blocks away on the same level. It takes root only
     * in air above a block that is neither air nor a plant, as a new plant of this kind.
     */
    public void spreadSeed(class_3218 world, class_2338 pos, class_5819 random, int range) {
        class_2338 target = pos.method_10081(new class_2382(random.method_43048(2 * range + 1) - range, 0, random.method_43048(2 * range + 1) - range));
        class_2680 ground = world.method_8320(target.method_10074());
        if (world.method_8320(target).method_27852(class_2246.field_10124)
                && !ground.method_27852(class_2246.field_10124) && !(ground.method_26204() instanceof Flora)) {
            world.method_8501(target, this.method_9564());
        }
    }

    /**
     * With chance toughness the plant shakes the disease off and is HEALTHY again. Otherwise the
     * disease passes to a healthy plant on one random side, and the sick plant loses one age; at
     * its first age it dies. Like growth, these changes go onto the block as it stands.
     */
    public void spreadDisease(class_3218 world, class_2680 state, class_2338 pos, class_5819 random, FloraStage sickness, float toughness) {
        if (random.method_43057() < toughness) {
            world.method_8501(pos, world.method_8320(pos).method_11657(stage, FloraStage.HEALTHY));
            return;
        }
        class_2338 side = pos.method_10093(SIDES[random.method_43048(SIDES.length)]);
        class_2680 neighbour = world.method_8320(side);
        if (neighbour.method_26204() instanceof Flora && !FloraStage.isSick(neighbour.method_11654(stage))) {
            world.method_8501(side, neighbour.method_11657(stage, sickness));
        }
        int a = state.method_11654(age);
        if (a <= Collections.min(age.method_11898())) {
            world.method_22352(pos, false);
        } else {
            world.method_8501(pos, world.method_8320(pos).method_11657(age, a - 1));
        }
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Only 1 random tick in 4 does anything.
        if (Dice.d4(random) != 1) return;
        // A tick whose retrieveMoisture returns false does nothing further.
        if (retrieveMoisture(world, state, pos)) {
            FloraStage stage = state.method_11654(Flora.stage);
            if (FloraStage.isSick(stage)) handleSickness(world, state, pos, random);
            else {

                if (attemptGrowth(world, state, pos, random)) {
                    cycleFlowering(stage, world, state, pos, random);
                }

                else if (Dice.d20(random) == 1) {
                    // no growth: small chance to catch a disease
                    switch (Dice.d4(random)) {
                        case 1: world.method_8501(pos, world.method_8320(pos).method_11657(Flora.stage, FloraStage.BACTERIA)); break;
                        case 2: world.method_8501(pos, world.method_8320(pos).method_11657(Flora.stage, FloraStage.INSECTS)); break;
                        default: world.method_8501(pos, world.method_8320(pos).method_11657(Flora.stage, FloraStage.FUNGUS));
                    }
                }
            }
        }
    }

    /**
     * Each stage moves forward only on its own roll: HEALTHY 3/8, BUDS 1/2, FLOWERING 1/4.
     */
    private void cycleFlowering(FloraStage stage, class_3218 world, class_2680 state, class_2338 pos, class_5819 random) {
        switch (stage) {
            case HEALTHY:
                if (Dice.d8(random) >= 6)
                    world.method_8501(pos, world.method_8320(pos).method_11657(Flora.stage, FloraStage.BUDS));
                    break;
            case BUDS:
                if (Dice.d4(random) >= 3)
                    world.method_8501(pos, world.method_8320(pos).method_11657(Flora.stage, FloraStage.FLOWERING));
                    break;
            case FLOWERING:
                if (Dice.d12(random) >= 10)
                    world.method_8501(pos, world.method_8320(pos).method_11657(Flora.stage, FloraStage.FRUITS));
                    break;
            case FRUITS:
                // Fruiting plants turn to fungus half the time; otherwise they spread seed within
                // floweringRange and stay at FRUITS.
                if (Dice.d4(random) >= 3) world.method_8501(pos, world.method_8320(pos).method_11657(Flora.stage, FloraStage.FUNGUS));
                    else spreadSeed(world, pos, random, floweringRange);
                    break;
            default:
                break;
        }
    }

    public void handleSickness(class_3218 world, class_2680 state, class_2338 pos, class_5819 random) {
        spreadDisease(world, state, pos, random, state.method_11654(stage), toughness);
    }

    /**
     * No tint on any index unless a subclass gives one.
     */
    @Override
    public int getTint(class_2680 state, int tintIndex) {
        return -1;
    }
}
