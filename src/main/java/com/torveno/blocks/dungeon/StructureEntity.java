package com.torveno.blocks.dungeon;

import com.torveno.network.payloads.StructureBlockPayload;
import com.torveno.registries.ModEntities;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * The box of a structure block: two corners relative to the block and whether the box is shown.
 */
public class StructureEntity extends class_2586 {
    private boolean show;
    private int x0, y0, z0, x1, y1, z1;

    public StructureEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.structureBlock, pos, state);
    }

    /**
     * Sends the box to the player, whose client opens the structure block screen on it.
     */
    public void openScreen(class_3222 player) {
        ServerPlayNetworking.send(player, new StructureBlockPayload(this.field_11867, new class_2338(x0, y0, z0), new class_2338(x1, y1, z1), show));
    }

    /**
     * Server side: the box edited in a player's structure block screen. Only an operator's edit is
     * applied, to the structure block at the payload's position, and clients are told.
     */
    public static void receive(StructureBlockPayload payload, ServerPlayNetworking.Context context) {
        class_3222 player = context.player();
        if (player.method_7338() && player.method_73183().method_8321(payload.pos()) instanceof StructureEntity entity) {
            entity.show = payload.show();
            entity.x0 = payload.from().method_10263();
            entity.y0 = payload.from().method_10264();
            entity.z0 = payload.from().method_10260();
            entity.x1 = payload.to().method_10263();
            entity.y1 = payload.to().method_10264();
            entity.z1 = payload.to().method_10260();
            entity.method_5431();
            entity.method_10997().method_8413(entity.method_11016(), entity.method_11010(), entity.method_11010(), 3);
        }
    }

    public boolean doesShow() { return show; }

    public int getX0() { return x0; }

    public int getY0() { return y0; }

    public int getZ0() { return z0; }

    public int getX1() { return x1; }

    public int getY1() { return y1; }

    public int getZ1() { return z1; }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71465("show", show ? 1 : 0);
        view.method_71465("x0", x0);
        view.method_71465("y0", y0);
        view.method_71465("z0", z0);
        view.method_71465("x1", x1);
        view.method_71465("y1", y1);
        view.method_71465("z1", z1);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        show = view.method_71424("show", 0) == 1;
        x0 = view.method_71424("x0", 0);
        y0 = view.method_71424("y0", 0);
        z0 = view.method_71424("z0", 0);
        x1 = view.method_71424("x1", 0);
        y1 = view.method_71424("y1", 0);
        z1 = view.method_71424("z1", 0);
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    // Sync on block update
    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return method_38244(registryLookup);
    }
}
