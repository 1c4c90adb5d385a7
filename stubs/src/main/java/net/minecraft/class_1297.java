// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Entity: position, yaw and pitch, sneaking, a box from its type's size, and riding (one vehicle, a list of passengers). */
public abstract class class_1297 implements class_5568 {
    final class_1299<?> type;
    class_1937 world;
    boolean removed;
    public boolean field_5960;
    public class_5819 field_5974 = new class_5819() {
    };
    public int field_6012;
    double x, y, z;
    float yaw, pitch;
    boolean sneaking;
    private class_4050 pose = class_4050.field_18076;
    class_1297 vehicle;
    final List<class_1297> passengers = new ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_73183() { return world; }

    public double method_23317() { return x; }

    public double method_23321() { return z; }

    public class_243 method_73189() { return new class_243(x, y, z); }

    public float method_17681() { return type != null ? type.width : 0.6f; }

    float height() { return type != null ? type.height : 1.8f; }

    @Override
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public class_238 method_5829() {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + height(), z + w);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() { return yaw; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public class_4050 method_18376() { return pose; }

    public void method_18380(class_4050 pose) { this.pose = pose; }

    // Body and head yaw, invisibility, invulnerability, silence and gravity are accepted and not kept.
    public void method_5636(float bodyYaw) { }

    public void method_5847(float headYaw) { }

    public void method_5648(boolean invisible) { }

    public void method_5684(boolean invulnerable) { }

    public void method_5803(boolean silent) { }

    public void method_5875(boolean noGravity) { }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public boolean method_7325() { return false; }

    public boolean method_5727(double x, double y, double z) { return true; }

    /**
     * Plays nothing in this stub, while the game's Entity plays the sound at its position unless
     * the entity is silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    /**
     * In this stub a tick only advances field_6012; the game's Entity does far more work each
     * tick.
     */
    public void method_5773() {
        field_6012++;
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    protected void method_5749(class_11368 view) {
    }

    protected void method_5652(class_11372 view) {
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public void method_64419(class_1282 source, float amount) {
        if (world instanceof class_3218 server) method_64397(server, source, amount);
    }

    /**
     * This stub refuses a ride only when it would make a loop, and sets the rider at the vehicle's
     * own position, while the game's Entity checks more and offsets riders.
     */
    public boolean method_5873(class_1297 vehicle, boolean force, boolean emitEvent) {
        for (class_1297 v = vehicle; v != null; v = v.vehicle) if (v == this) return false;
        method_5848();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        method_5808(vehicle.x, vehicle.y, vehicle.z, yaw, pitch);
        return true;
    }

    public void method_5848() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public boolean method_5782() { return !passengers.isEmpty(); }

    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.getFirst(); }

    /** Removes the entity from its world; its passengers get off. */
    public void method_31472() {
        for (class_1297 p : List.copyOf(passengers)) p.method_5848();
        method_5848();
        removed = true;
        if (world != null) world.entities.remove(this);
    }

    /** Where a passenger gets off by default: on top of this entity. */
    public class_243 method_24829(class_1309 passenger) {
        return new class_243(x, method_5829().field_1325, z);
    }

    /** The horizontal step, along yaw, that takes a passenger's box clear of this entity's box. */
    public class_243 method_24826(double vehicleWidth, double passengerWidth, float yaw) {
        double reach = (vehicleWidth + passengerWidth + 1.0E-5) / 2.0;
        double rad = Math.toRadians(yaw), dx = -Math.sin(rad), dz = Math.cos(rad);
        double scale = reach / Math.max(Math.abs(dx), Math.abs(dz));
        return new class_243(dx * scale, 0.0, dz * scale);
    }
}
