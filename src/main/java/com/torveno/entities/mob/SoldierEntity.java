/*
 * Defines a mob with four goals at priorities 0 to 3, a static attribute builder, fixed sounds,
 * and a client-side idle animation timer. Each tick runs the superclass tick first. Then, only
 * when method_8608() is true for its world, setupAnimationStates counts idleAnimationTimeout down
 * and restarts idleAnimationState when it runs out.
 */
package com.torveno.entities.mob;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

import org.jetbrains.annotations.Nullable;

public class SoldierEntity extends class_1314 {
    public final class_7094 idleAnimationState = new class_7094();
    /**
     * Starting at 0 makes the first client tick start the idle animation immediately.
     */
    private int idleAnimationTimeout = 0;

    public SoldierEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // The next restart comes after 80 ticks plus method_43048(40), so the idle loop does
            // not repeat on a fixed beat.
            this.idleAnimationTimeout = 80 + this.field_5974.method_43048(40);
            // The animation is started with field_6012 as its start value, then waits out the new
            // timeout.
            this.idleAnimationState.method_41322(this.field_6012);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    @Override
    protected void method_48565(float posDelta) {
        // Movement drives the walk animation only in pose field_18076. For example, posDelta 0.1
        // gives 0.6, and any posDelta from about 0.167 upward is capped at 1.0. Every other pose
        // passes 0.
        float f = this.method_18376() == class_4050.field_18076 ? Math.min(posDelta * 6.0F, 1.0F) : 0.0F;
        this.field_42108.method_48568(f, 0.2f, 0);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if(this.method_73183().method_8608()) {
            this.setupAnimationStates();
        }
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1394(this, 1.0));
        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 4.0F));
        this.field_6201.method_6277(3, new class_1376(this));
    }

    /**
     * Builds on class_1308.method_26828() and overrides four attributes with 50.0, 0.125, 2.5 and
     * 2.0. Entity registration elsewhere is expected to use this builder.
     */
    public static class_5132.class_5133 createSoldierAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 50.0D)
                .method_26868(class_5134.field_23719, 0.125)
                .method_26868(class_5134.field_23724, 2.5)
                .method_26868(class_5134.field_23721, 2.0);
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return class_3417.field_14976;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 source) {
        // The source parameter is ignored, so every kind of damage plays the same sound.
        return class_3417.field_15159;
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15049;
    }
}
