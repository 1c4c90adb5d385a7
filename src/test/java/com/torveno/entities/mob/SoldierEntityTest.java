/*
 * Checks that a soldier entity can be created and added to a fresh server world with four goals,
 * and that the default attributes registered for its type hold four fixed values.
 */
package com.torveno.entities.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.ModStart;
import com.torveno.registries.ModEntities;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SoldierEntityTest {
    @BeforeAll
    static void start() {
        // The test reads ModEntities.soldier and its registered attributes, so ModStart.ensure
        // runs once before it.
        ModStart.ensure();
    }

    @Test
    void spawnsWithItsAttributesAndGoals() {
        class_3218 world = new class_3218(new MinecraftServer(), null, 0L);
        SoldierEntity soldier = ModEntities.soldier.method_5883(world, class_3730.field_16470);
        // assertTrue on method_8649 stops the test here if adding fails, before the world and goal
        // checks.
        assertTrue(world.method_8649(soldier));
        assertSame(world, soldier.method_73183());
        // Exactly four goals in field_6201, so adding or removing a goal changes this count.
        assertEquals(4, soldier.field_6201.goals().size());

        // Attributes are read from Fabric's default registry for the type, not from the spawned
        // soldier.
        class_5132.class_5133 attributes = FabricDefaultAttributeRegistry.ATTRIBUTES.get(ModEntities.soldier);
        assertEquals(50.0, attributes.get(class_5134.field_23716));
        assertEquals(0.125, attributes.get(class_5134.field_23719));
        assertEquals(2.5, attributes.get(class_5134.field_23724));
        assertEquals(2.0, attributes.get(class_5134.field_23721));
    }
}
