/*
 * Holds one kind of item as a prototype stack plus a separate count, capped at the 1024 set in the
 * constructor. store either seeds an empty crate with a stack or adds to count when the item
 * matches. retrieve hands out at most 64 at a time, built from the prototype with method_46651,
 * and clear resets both fields. Saving writes the stack under "item" and always writes count.
 * Loading reads both back, and the two sync methods send the saved data to clients.
 */
package com.torveno.entities.block;

import com.torveno.registries.ModEntities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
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

public class CrateEntity extends class_2586 {
    private class_1799 stack = class_1799.field_8037;
    /**
     * The amount held is this field, not the prototype's own size. store sets that size once, and
     * later store and retrieve calls change only count.
     */
    public int count = 0;
    private final int maxCount;

    public CrateEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.crateEntity, pos, state);
        this.maxCount = 1024;
    }

    public class_1799 getStack(){ return this.stack; }

    public void setStack(class_1799 stack){ this.stack = stack; }

    @Override
    protected void method_11007(class_11372 view){
        super.method_11007(view);
        if (this.stack != class_1799.field_8037) {
            view.method_71468("item", class_1799.field_24671, this.stack);
        }
        view.method_71465("count", this.count);
    }

    @Override
    protected void method_11014(class_11368 view){
            super.method_11014(view);
            // A save without "item" is an empty crate, whose count is saved as 0.
            this.stack = view.method_71426("item", class_1799.field_24671).orElse(class_1799.field_8037);
            this.count = view.method_71424("count", 0);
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

    public boolean store(class_1799 stack){
        // A stack that would take the count past the maximum is rejected. A non-empty crate accepts
        // only the same item, compared by item alone, and adds the incoming stack's size.
        if(this.count + stack.method_7947() > this.maxCount) return false;
        if(!isEmpty()){
            if (stack.method_7909() == this.stack.method_7909()) {
                count += stack.method_7947();
                return true;
            }
            return false;
        }
        // The incoming stack object itself becomes the prototype, and count starts at its size. A
        // stack whose size alone is over 1024 was already rejected above.
        this.stack = stack;
        this.count = stack.method_7947();
        return true;
    }

    public class_1799 retrieve(){
        // Example: with count 100, one call returns 64 and leaves 36. The next returns those 36
        // and clears the crate, so a further call on the emptied crate asks field_8037 for
        // method_46651(0).
        if(this.count <= 64){
            class_1799 drawnStack = this.stack.method_46651(this.count);
            this.clear();
            return drawnStack;
        }
        this.count -= 64;
        return this.stack.method_46651(64);
    }

    public void clear(){
        this.stack = class_1799.field_8037;
        this.count = 0;
    }

    public boolean isEmpty(){
        // Treats both a stack reporting method_7960 and the shared field_8037 instance as empty,
        // so count plays no part in this test.
        return this.stack.method_7960() || this.stack == class_1799.field_8037;
    }

    public int getMaxCount(){
        return this.maxCount;
    }
}
