/*
 * Mutable box given by two corners, whose x and z can be mirrored, turned by quarter turns, grown
 * and moved in place, while y is carried along but never transformed. Turns use 2x2 integer
 * matrices applied to each corner about the origin, so transforms expect local coordinates around
 * 0 before move shifts the box into place. Since turns can swap corner order, fill,
 * isPointInsideBox and the size getters use min, max or abs instead of assuming x0 <= x1.
 * transform changes this box and returns it, which is why Structure hands out copies.
 */
package com.zennolor.api.features.structures;

import com.zennolor.math.MathUtil;

import java.util.function.BiConsumer;

public class BoundingBox{

    /**
     * rotatePoint reads these as x' = x*m[0] - z*m[1] and z' = -x*m[2] + z*m[3], so matrix90 maps
     * (x, z) to (-z, x), e.g. (3, 1) to (-1, 3).
     */
    public static final int[] matrix90 = {0, 1, -1, 0};
    /**
     * By the same formula matrix270 maps (x, z) to (z, -x).
     */
    public static final int[] matrix270 = {0, -1, 1, 0};
    /**
     * matrix180 maps (x, z) to (-x, -z).
     */
    public static final int[] matrix180 = {-1, 0, 0, -1};
    public enum Rotation{
        NORTH,
        EAST,
        SOUTH,
        WEST
    }
    /**
     * Maps 0 to NORTH through 3 to WEST by ordinal; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Rotation getRotation(int rotation) {
        return Rotation.values()[rotation];
    }

    private int x0, y0, z0, x1, y1, z1;

    public BoundingBox(int x0, int y0, int z0, int x1, int y1, int z1){
        this.x0 = x0;
        this.y0 = y0;
        this.z0 = z0;
        this.x1 = x1;
        this.y1 = y1;
        this.z1 = z1;
    }

    public BoundingBox(BoundingBox box){
        this.x0 = box.getX0();
        this.y0 = box.getY0();
        this.z0 = box.getZ0();
        this.x1 = box.getX1();
        this.y1 = box.getY1();
        this.z1 = box.getZ1();
    }

    /**
     * EAST falls to the default branch and leaves the corners unchanged.
     */
    private void rotate(Rotation r){
        switch(r){
            case NORTH -> rotatePoint(matrix270);
            case SOUTH -> rotatePoint(matrix90);
            case WEST -> rotatePoint(matrix180);

            default -> {}
        }
    }

    /**
     * The old corners are copied to locals because each new coordinate needs both the old x and
     * the old z; writing the fields directly would feed the new x0 into z0.
     */
    private void rotatePoint(int[] m){
        //get data
        int x0 = this.x0;
        int z0 = this.z0;
        int x1 = this.x1;
        int z1 = this.z1;

        //rotate 0 point on rotation matrix
        this.x0 = x0*m[0] - z0 * m[1];
        this.z0 = -x0*m[2] + z0 * m[3];
        this.x1 = x1*m[0] - z1 * m[1];
        this.z1 = -x1*m[2] + z1 * m[3];
    }

    /**
     * Mirrors by negating z only, reflecting about 0 like the turns.
     */
    private void flip(){
        this.z0 = -this.z0;
        this.z1 = -this.z1;
    }

    /**
     * Order is mirror, then turn, then move, so the turn pivots on the local origin. Example:
     * corners (0, 0) and (2, 1) with SOUTH and move (10, 10) turn to (0, 0) and (-1, 2), then move
     * to (10, 10) and (9, 12).
     */
    public BoundingBox transform(int x, int z, Rotation rotation,  boolean mirror) {
        if(mirror) flip();
        rotate(rotation);
        move(x, z);
        return this;
    }

    /**
     * Growth happens before the turn, in local space, and widens the box only when x0 <= x1 and z0
     * <= z1 at that point.
     */
    public BoundingBox transform(int x, int z, Rotation rotation, int grow, boolean mirror) {
        this.x0 -= grow;
        this.z0 -= grow;
        this.x1 += grow;
        this.z1 += grow;
        return transform(x, z, rotation, mirror);
    }

    private void move(int x, int z){
        x0 += x;
        z0 += z;
        x1 += x;
        z1 += z;
    }

    @Override
    public String toString() {
        return x0 + " / " + z0 + "\n" +
                x1 + " / " + z1;
    }

    public void fill(BiConsumer<Integer, Integer> function){
        // Visits every integer (x, z) between the corners, both ends included and in either corner
        // order, ignoring y; x from 0 to 2 and z from 0 to 1 give 6 calls.
        for (int x = Math.min(this.x0, this.x1); x<=Math.max(this.x0, this.x1); x++){
            for (int z = Math.min(this.z0, this.z1); z<=Math.max(this.z0, this.z1); z++){
                function.accept(x, z);
            }
        }
    }

    /**
     * Checks only x and z against the corners' min and max, so swapped corners still work; y is
     * not tested.
     */
    public static boolean isPointInsideBox(BoundingBox box, int x, int z){
        boolean vx = MathUtil.inBounds(x, MathUtil.min(box.getX0(),box.getX1()), MathUtil.max(box.getX0(), box.getX1()));
        boolean vz = MathUtil.inBounds(z, MathUtil.min(box.getZ0(),box.getZ1()), MathUtil.max(box.getZ0(), box.getZ1()));
        return vx && vz;
    }

    public void setX0(int k){this.x0 = k;}
    public void setY0(int k){this.y0 = k;}
    public void setZ0(int k){this.z0 = k;}
    public void setX1(int k){this.x1 = k;}
    public void setY1(int k){this.y1 = k;}
    public void setZ1(int k){this.z1 = k;}

    public int getX0(){return x0;}
    public int getY0(){return y0;}
    public int getZ0(){return z0;}
    public int getX1(){return x1;}
    public int getY1(){return y1;}
    public int getZ1(){return z1;}
    /**
     * Sizes are corner differences, not cell counts: corners 0 and 2 give size 2, though fill
     * visits 3 columns.
     */
    public int getSizeX(){return MathUtil.abs(x1 - x0);}
    public int getSizeY(){return MathUtil.abs(y1 - y0);}
    public int getSizeZ(){return MathUtil.abs(z1 - z0);}
}
