/*
 * Stores one stack that callers read and replace through getStack and setStack, with no checks on
 * what is set. Saving writes it under "item" unless it is the shared field_8037 instance. Loading
 * falls back to that instance when the key is absent. The update packet and the chunk data both
 * carry the same saved fields to clients.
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

public class GenericSingleStorageEntity extends class_2586 {
    private class_1799 stack = class_1799.field_8037;

    public GenericSingleStorageEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.genericSingleStorageEntity, pos, state);
    }

    public class_1799 getStack(){ return this.stack; }

    public void setStack(class_1799 stack){ this.stack = stack; }

    @Override
    protected void method_11007(class_11372 view){
        super.method_11007(view);
        // Compared by identity, so a different stack for which method_7960 is true is still
        // written.
        if (this.stack != class_1799.field_8037) {
            view.method_71468("item", class_1799.field_24671, this.stack);
        }
    }

    @Override
    protected void method_11014(class_11368 view){
        super.method_11014(view);
        // A missing "item" key is the empty stack, which is not written.
        this.stack = view.method_71426("item", class_1799.field_24671).orElse(class_1799.field_8037);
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

    public boolean isEmpty(){
        // Counts both a stack reporting method_7960 and the shared field_8037 instance as empty.
        return this.stack.method_7960() || this.stack == class_1799.field_8037;
    }

}
