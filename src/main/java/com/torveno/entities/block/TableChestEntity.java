/*
 * Holds the table chest's three item slots in one fixed-size list and hands that same list to
 * ImplementedInventory through getItems, so every inventory operation works on this field. Both
 * view methods let the superclass handle the view first and then pass the list to class_1262.
 * method_16887 returns method_38244's result.
 */
package com.torveno.entities.block;

import com.torveno.entities.ImplementedInventory;
import com.torveno.registries.ModEntities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Three slots across the table top: 0 on one side, 1 in the middle, 2 on the other side.
 */
public class TableChestEntity extends class_2586 implements ImplementedInventory {
    /**
     * The size is fixed at 3 by method_10213, and slots start as class_1799.field_8037 rather than
     * null.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);

    public TableChestEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.tableChestEntity, pos, state);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        class_1262.method_5426(view, inventory);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        class_1262.method_5429(view, inventory);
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

    @Override
    public class_2371<class_1799> getItems() {
        // Returns the live list, not a copy, so changes made through ImplementedInventory reach
        // the field the view methods pass on.
        return inventory;
    }
}
