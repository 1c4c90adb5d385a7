/*
 * Holds two independent stacks on one block entity, chosen by a flag of 0 or 1. swapStack trades
 * the player's held stack with the chosen slot, getStack reads one, and clear empties both. Each
 * slot is saved under its own key, "stack0" or "stack1", only when it is not the shared field_8037
 * instance. The sync methods send the saved data to clients.
 */
package com.torveno.entities.block;

import com.torveno.registries.ModEntities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class ShelvesEntity extends class_2586 {
    private class_1799 stack0 = class_1799.field_8037;
    private class_1799 stack1 = class_1799.field_8037;


    public ShelvesEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.shelvesEntity, pos, state);
    }

    public class_1799 getStack(int flag){
        // Any flag other than 0, such as 2 or -1, reads stack1.
        return flag == 0 ? this.stack0 : this.stack1;
    }
    public void swapStack(int flag, class_1657 player){
        // A flag other than 0 or 1 matches neither branch, so nothing changes for it.
        if(flag == 0){
            // The held stack is read before the hand is overwritten, so the two stacks trade
            // places instead of one being lost.
            class_1799 stack = player.method_6047();
            player.method_6122(class_1268.field_5808, this.stack0);
            this.stack0 = stack;
        }
        if(flag == 1){
            class_1799 stack = player.method_6047();
            player.method_6122(class_1268.field_5808, this.stack1);
            this.stack1 = stack;
        }
    }

    @Override
    protected void method_11007(class_11372 view){
        super.method_11007(view);
        if (this.stack0 != class_1799.field_8037) {
            view.method_71468("stack0", class_1799.field_24671, this.stack0);
        }
        if (this.stack1 != class_1799.field_8037) {
            view.method_71468("stack1", class_1799.field_24671, this.stack1);
        }
    }

    @Override
    protected void method_11014(class_11368 view){
        super.method_11014(view);

        // Each key is read separately, so a missing one empties only that slot.
        this.stack0 = view.method_71426("stack0", class_1799.field_24671).orElse(class_1799.field_8037);
        this.stack1 = view.method_71426("stack1", class_1799.field_24671).orElse(class_1799.field_8037);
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
        this.stack0 = class_1799.field_8037;
        this.stack1 = class_1799.field_8037;
    }

    public boolean isEmpty(){
        // Empty only when both slots report method_7960, so one filled slot makes the whole shelf
        // non-empty.
        return this.stack0.method_7960() && this.stack1.method_7960();
    }

}
