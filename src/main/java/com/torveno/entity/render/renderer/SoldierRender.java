package com.torveno.entity.render.renderer;

import com.torveno.entities.mob.SoldierEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * The soldier's renderer. Like the seat's, it passes the context through and draws no model of
 * its own.
 */
@Environment(EnvType.CLIENT)
public class SoldierRender extends class_897<SoldierEntity, class_10017> {
    public SoldierRender(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }
}
