/*
 * Provides a rideable seat entity that saves and syncs no fields of its own, refuses every damage
 * call, and is discarded on the server once it has no passenger. When a passenger leaves,
 * method_24829 asks locateSafeDismountingPos for a landing point beside the seat. It tries one
 * side first and the other side second, with the order set by the passenger's method_6068() value.
 * If neither side gives a point, it returns method_73189().
 */
package com.torveno.entities.block;

import com.google.common.collect.UnmodifiableIterator;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_4050;
import net.minecraft.class_5275;

public class SitEntity extends class_1297 {

    public SitEntity(class_1299<?> entityType, class_1937 world) {
        super(entityType, world);
        this.field_5960 = true;
    }

    @Override
    public void method_5773() {
        // The seat is discarded on the server as soon as nobody rides it
        if (!this.method_73183().method_8608() && !this.method_5782()) {
            this.method_31472();
        }
    }

    @Override
    protected void method_5749(class_11368 view) {

    }

    @Override
    protected void method_5652(class_11372 view) {

    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {

    }

    @Override
    public class_243 method_24829(class_1309 passenger) {
        // The offset is taken perpendicular to the seat's method_36454() angle. It adds 90 when
        // the passenger's method_6068() equals class_1306.field_6183 and subtracts 90 otherwise.
        class_243 offset = method_24826(this.method_17681(), passenger.method_17681(), this.method_36454() + (passenger.method_6068() == class_1306.field_6183 ? 90.0F : -90.0F));
        class_243 dismountPos = locateSafeDismountingPos(offset, passenger);
        if (dismountPos != null) {
            return dismountPos;
        } else {
            // The second try tests against field_6182 instead. For a field_6183 passenger the
            // first try used +90 and this one uses -90, so the two tries point to opposite sides.
            class_243 otherOffset = method_24826(this.method_17681(), passenger.method_17681(), this.method_36454() + (passenger.method_6068() == class_1306.field_6182 ? 90.0F : -90.0F));
            class_243 otherDismountPos = locateSafeDismountingPos(otherOffset, passenger);
            // If both sides fail, the passenger is sent to method_73189() rather than left without
            // a position.
            return otherDismountPos != null ? otherDismountPos : this.method_73189();
        }
    }

    /**
     * Scans upward in the column at the offset, once for each pose in passenger.method_24831(). It
     * returns the first point where the dismount height passes method_27932 and the pose box fits
     * per method_27933, or null if no pose fits. Example: a seat box spanning y 64 to 64.5 gives a
     * ceiling of 65.25, so only blocks 64 and 65 are checked for each pose.
     */
    private class_243 locateSafeDismountingPos(class_243 offset, class_1309 passenger) {
        double x = this.method_23317() + offset.field_1352;
        double y = this.method_5829().field_1322;
        double z = this.method_23321() + offset.field_1350;
        class_2338.class_2339 mutable = new class_2338.class_2339();
        UnmodifiableIterator<class_4050> iterator = passenger.method_24831().iterator();

        while(iterator.hasNext()) {
            class_4050 entityPose = iterator.next();
            // Resets the position for each pose, because the inner loop has moved it up the
            // column.
            mutable.method_10102(x, y, z);
            double ceiling = this.method_5829().field_1325 + 0.75;

            do {
                double dismountHeight = this.method_73183().method_30347(mutable);
                // A point above the ceiling ends the scan for this pose only; the next pose still
                // starts from the bottom.
                if (mutable.method_10264() + dismountHeight > ceiling) {
                    break;
                }

                if (class_5275.method_27932(dismountHeight)) {
                    class_238 box = passenger.method_24833(entityPose);
                    class_243 vec3d = new class_243(x, mutable.method_10264() + dismountHeight, z);
                    if (class_5275.method_27933(this.method_73183(), passenger, box.method_997(vec3d))) {
                        // This changes the passenger's pose as a side effect, so the pose that fit
                        // is the one it lands in.
                        passenger.method_18380(entityPose);
                        return vec3d;
                    }
                }

                mutable.method_10098(class_2350.field_11036);
            } while (mutable.method_10264() < ceiling);
        }

        return null;
    }

    @Override
    public boolean method_5727(double x, double y, double z) {
        return false;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Returns false for every source and amount, so the seat never reacts to hits.
        return false;
    }
}
