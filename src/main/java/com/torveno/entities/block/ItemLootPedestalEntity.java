/*
 * Holds one stack on a pedestal. placeItem moves the player's held stack onto it and empties the
 * hand. takeItem puts it back in the hand, clears the pedestal and plays a sound. Both call
 * method_5431 afterwards. The static tick runs only while method_8608 is false and the state's
 * field_12515 is true. On each such tick it gives every player in a 32-block box around the
 * pedestal a short class_1294.field_5920 effect. Saving, loading and client sync all use the
 * "stack" key.
 */
package com.torveno.entities.block;

import com.torveno.registries.ModEntities;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class ItemLootPedestalEntity extends class_2586 {
    private class_1799 stack = class_1799.field_8037;

    public ItemLootPedestalEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.itemLootPedestal, pos, state);
    }

    public class_1799 getStack(){ return this.stack; }
    public void takeItem(class_1657 p){
        // The main hand is set to the stored stack before clear drops the pedestal's reference to
        // it.
        p.method_6122(class_1268.field_5808, stack);
        this.clear();
        this.method_5431();
        // Plays at the player's method_24515 position in the player's world, not at the pedestal.
        playSound(p.method_73183(), p.method_24515(), class_3417.field_14709);
    }
    public void placeItem(class_1657 p){
        // Stores the held stack object itself, then sets the hand to field_8037, so the pedestal
        // and the hand do not share one stack.
        this.stack = p.method_6047();
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        this.method_5431();
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        // Empty stacks are not written, so an empty pedestal saves no "stack" key. On load, a
        // missing key empties the pedestal.
        if (!this.stack.method_7960()) {
            view.method_71468("stack", class_1799.field_24671, this.stack);
        }
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        this.stack = view.method_71426("stack", class_1799.field_24671).orElse(class_1799.field_8037);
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

    public void clear(){
        this.stack = class_1799.field_8037;
    }

    public boolean isEmpty(){
        // Unlike the save check in CrateEntity, emptiness here is method_7960 alone, matching the
        // test used when saving.
        return this.stack.method_7960();
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ItemLootPedestalEntity entity) {
        if (!world.method_8608() && state.method_11654(class_2741.field_12515)) {
            double effectRadius = 32.0; // Radius around the pedestal
            // Example: the one-block box at (0, 64, 0), grown by the 32 radius, spans -32 to 33 on
            // x and z. method_1012 then stretches it along y by method_31605.
            class_238 box = new class_238(pos).method_1014(effectRadius).method_1012(0.0, world.method_31605(), 0.0);

            List<class_1657> list = world.method_18467(class_1657.class, box);

            for (class_1657 playerEntity : list) {
                // Apply the pedestal's effect for 12 ticks; refreshed every tick while lit
                playerEntity.method_6092(new class_1293(class_1294.field_5920, 12, 0, true, true));
            }
        }
    }

    public static void playSound(class_1937 w, class_2338 pos, class_3414 soundEvent){
        // Volume and pitch are both fixed at 1.0. The null first argument is passed straight
        // through.
        w.method_8396(null, pos, soundEvent, class_3419.field_15245, 1.0f, 1.0f);
    }

}
