package com.torveno.blocks.flora.rooted;

import com.torveno.blocks.Dice;
import com.torveno.blocks.flora.Flora;
import com.torveno.blocks.properties.FloraStage;
import com.torveno.blocks.properties.ModProperties;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class RootedFlora extends Flora {

    public RootedFlora(class_4970.class_2251 settings, float toughness, int consumptionRate, int floweringRange) {
        // AGE_6 given here must match the property listed in method_9515.
        super(settings.method_23351(0.8F), ModProperties.AGE_6, toughness, consumptionRate, floweringRange);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(stage, moisture, ModProperties.AGE_6, layers);
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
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
                        case 1: world.method_8501(pos, state.method_11657(Flora.stage, FloraStage.BACTERIA)); break;
                        case 2: world.method_8501(pos, state.method_11657(Flora.stage, FloraStage.INSECTS)); break;
                        default: world.method_8501(pos, state.method_11657(Flora.stage, FloraStage.FUNGUS));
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
                    world.method_8501(pos, state.method_11657(Flora.stage, FloraStage.BUDS));
                    break;
            case BUDS:
                if (Dice.d4(random) >= 3)
                    world.method_8501(pos, state.method_11657(Flora.stage, FloraStage.FLOWERING));
                    break;
            case FLOWERING:
                if (Dice.d12(random) >= 10)
                    world.method_8501(pos, state.method_11657(Flora.stage, FloraStage.FRUITS));
                    break;
            case FRUITS:
                // Fruiting plants turn to fungus half the time; otherwise they spread seed within
                // floweringRange and stay at FRUITS.
                if (Dice.d4(random) >= 3) world.method_8501(pos, state.method_11657(Flora.stage, FloraStage.FUNGUS));
                    else spreadSeed(world, pos, random, floweringRange);
                    break;
            default:
                break;
        }
    }

    @Override
    public void handleSickness(class_3218 world, class_2680 state, class_2338 pos, class_5819 random) {
        spreadDisease(world, state, pos, random, state.method_11654(stage), toughness);
    }
}
