package com.torveno.entities;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

/**
 * An inventory backed by the list getItems returns: every Inventory method works on that list, so
 * a block entity only has to supply it.
 */
public interface ImplementedInventory extends class_1263 {

    class_2371<class_1799> getItems();

    @Override
    default int method_5439() {
        return getItems().size();
    }

    /**
     * True when every slot is empty.
     */
    default boolean method_5442() {
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960()) return false;
        }
        return true;
    }

    @Override
    default class_1799 method_5438(int slot) {
        return getItems().get(slot);
    }

    /**
     * Takes up to count items out of the slot and returns them; an empty slot gives the empty
     * stack.
     */
    default class_1799 method_5434(int slot, int count) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960() || count <= 0) return class_1799.field_8037;
        class_1799 result = stack.method_46651(Math.min(count, stack.method_7947()));
        stack.method_7934(result.method_7947());
        method_5431();
        return result;
    }

    /**
     * Empties the slot and returns what was in it.
     */
    default class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        getItems().set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    default void method_5447(int slot, class_1799 stack) {
        getItems().set(slot, stack);
    }

    default void method_5448() {
        for (int i = 0; i < method_5439(); i++) {
            getItems().set(i, class_1799.field_8037);
        }
    }

    default void method_5431() {
    }

    default boolean method_5443(class_1657 player) {
        return true;
    }
}
