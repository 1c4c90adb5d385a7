/*
 * A rooted plant that hurts whatever touches it and tints its leaves by moisture. Players get a
 * status effect, while any other entity instead triggers method_8437 at the block position.
 */
package com.torveno.blocks.flora.rooted;

import com.zennolor.api.features.Colors;
import com.zennolor.math.MathUtil;
import com.torveno.blocks.render.TintUtil;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class Nettle extends RootedFlora {

    /**
     * Field initializers run after the superclass constructor, so the inherited moisture property
     * is already set when the table is sized.
     */
    private final int[] rgb = TintUtil.buildBlendMap(Colors.fern, Colors.fernGreen, Colors.pastelYellow, moisture.method_11898().size());

    public Nettle(class_4970.class_2251 settings) {
        super(settings,0.8F, 5, 12);
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Every touching entity, players included, gets method_64419 with amount 1 before the
        // player check.
        entity.method_64419(world.method_48963().method_48826(), 1);
        if (entity instanceof class_1657 player) {
            player.method_37222(new class_1293(class_1294.field_5916, 500), entity);
        } else {
            world.method_8437(entity, pos.method_10263(), pos.method_10264(), pos.method_10260(), 20, class_1937.class_7867.field_40889);
        }
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        return tintIndex == 0 ? rgb[MathUtil.clamp(state.method_11654(moisture) - 1, 0, rgb.length - 1)] : -1;
    }
}
