/*
 * A 27-slot container on class_2621 whose inventory list is read and replaced through method_11282
 * and method_11281 and saved with class_1262. method_5465 shows it through a class_1707 handler,
 * under a display name fixed at construction. Viewer tracking goes to the inner class_5561
 * subclass: method_5435 and method_5432 report opens and closes, and updateViewerCount asks it to
 * recount. Its two hooks play a sound and set the block state's field_12537 property true or
 * false. method_31679 decides which players count as viewers.
 */
package com.torveno.entities.block;

import com.torveno.TorveNo;
import com.torveno.registries.ModEntities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2621;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5561;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class GenericSmallStorageEntity extends class_2621 {
    /**
     * Not final, because method_11281 can replace the list. method_5439 reports 27 whatever this
     * list's size.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);
    private final class_5561 stateManager = new ContainerStateManager();
    private final String name;

    public GenericSmallStorageEntity(class_2338 pos, class_2680 state) {
        super(ModEntities.genericSmallStorage, pos, state);
        // The one-argument form uses the literal "Storage" as the name that method_17823 turns
        // into the display text.
        this.name = "Storage";
    }

    public GenericSmallStorageEntity(class_2338 pos, class_2680 state, String name) {
        super(ModEntities.genericSmallStorage, pos, state);
        this.name = name;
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
    protected class_2561 method_17823() {
        return class_2561.method_43470(name);
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return this.inventory;
    }

    @Override
    protected void method_11281(class_2371<class_1799> inventory) {
        this.inventory = inventory;
    }

    @Override
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return class_1707.method_19245(syncId, playerInventory, this);
    }

    @Override
    public int method_5439() {
        return 27;
    }

    @Override
    public void method_5435(class_1657 player) {
        // Uses the same guard as method_5432, so every counted open has a matching close.
        if (!this.field_11865 && !player.method_7325()) {
            this.stateManager.method_31684(player, this.method_10997(), this.method_11016(), this.method_11010(), 2.0);
        }
    }

    @Override
    public void method_5432(class_1657 player) {
        if (!this.field_11865 && !player.method_7325()) {
            this.stateManager.method_31685(player, this.method_10997(), this.method_11016(), this.method_11010());
        }
    }

    public void updateViewerCount(class_1937 world, class_2338 pos, class_2680 state) {
        // Skipped once field_11865 is set, the same guard used by method_5435 and method_5432.
        if (!this.field_11865) {
            this.stateManager.method_31686(world, pos, state);
        }
    }

    /**
     * Inner, non-static class, so its sound and state calls use the enclosing entity's position
     * and world fields, not the arguments the hooks receive.
     */
    private class ContainerStateManager extends class_5561 {

        void playSound(class_2680 state, class_3414 soundEvent) {
            // Each component of the offset from the field_12481 property is halved and added to
            // the block centre. Example: pos (10, 64, 5) with offset (0, 0, 1) puts the sound at
            // (10.5, 64.5, 6.0).
            class_2382 vec3i = state.method_11654(class_2741.field_12481).method_62675();
            double x = GenericSmallStorageEntity.this.field_11867.method_10263() + 0.5F + vec3i.method_10263() / 2.0F;
            double y = GenericSmallStorageEntity.this.field_11867.method_10264() + 0.5F + vec3i.method_10264() / 2.0F;
            double z = GenericSmallStorageEntity.this.field_11867.method_10260() + 0.5F + vec3i.method_10260() / 2.0F;
            // Volume is fixed at 0.5. Pitch varies per play from 0.9 upward; a draw of 0.5 from
            // method_43057 gives 0.95.
            GenericSmallStorageEntity.this.field_11863.method_43128(null, x, y, z, soundEvent, class_3419.field_15245, 0.5F, GenericSmallStorageEntity.this.field_11863.field_9229.method_43057() * 0.1F + 0.9F);
        }

        protected void method_31681(class_1937 world, class_2338 pos, class_2680 state) {
            this.playSound(state, class_3417.field_14982);
            this.setOpen(state, true);
        }

        protected void method_31683(class_1937 world, class_2338 pos, class_2680 state) {
            this.playSound(state, class_3417.field_14823);
            this.setOpen(state, false);
        }

        /**
         * Left empty, so a change in viewer count alone plays no sound and changes no state.
         */
        protected void method_31682(class_1937 world, class_2338 pos, class_2680 state, int oldViewerCount, int newViewerCount) {
        }

        public boolean method_31679(class_1657 player) {
            // Only a player whose open handler is a class_1707 reporting this exact entity from
            // method_7629 counts. Any other screen, including a class_1707 for a different
            // container, gives false.
            if (player.field_7512 instanceof class_1707 screenHandler) {
                // Logs the same comparison on every check, before returning it.
                TorveNo.LOGGER.info(String.valueOf(screenHandler.method_7629() == GenericSmallStorageEntity.this));
                return screenHandler.method_7629() == GenericSmallStorageEntity.this;
            } else {
                return false;
            }
        }

        void setOpen(class_2680 state, boolean open) {
            // Writes the state with field_12537 set to open at this entity's own position, with
            // flag 3, regardless of the pos argument the hooks were given.
            GenericSmallStorageEntity.this.field_11863.method_8652(GenericSmallStorageEntity.this.method_11016(), state.method_11657(class_2741.field_12537, open), 3);
        }
    }

}
