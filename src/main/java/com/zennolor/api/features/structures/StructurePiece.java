/*
 * Placed piece of a structure: a key resolved through Structures, a string id, a rotation and a
 * position. Only the position can change, through its setters, so rotatePoint can turn a piece in
 * place. Instances are made only through the static factory.
 */
package com.zennolor.api.features.structures;

import com.zennolor.registeries.Structures;

public class StructurePiece{

    private final int key;
    private final String id;
    private final int rotation;
    private int x, y, z;

    public static StructurePiece of(int key, String id, int rotation, int x, int y, int z){
        return new StructurePiece(key, id, rotation, x, y, z);
    }

    private StructurePiece(int key, String id, int rotation, int x, int y, int z){
        this.key = key;
        this.id = id;
        this.rotation = rotation;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Uses the same matrix form as BoundingBox.rotatePoint, so BoundingBox.matrix90 turns (x, z)
     * into (-z, x); both results come from the old x and z before either setter runs, and y is
     * untouched.
     */
    public static void rotatePoint(StructurePiece piece, int[] m){
        //rotate 0 point on rotation matrix
        int dx = piece.x*m[0] - piece.z * m[1];
        int dz = -piece.x*m[2] + piece.z * m[3];
        piece.setX(dx);
        piece.setZ(dz);
    }

    public String getId(){
        return id;
    }

    public int getRotation(){
        return rotation;
    }

    public Structure getStructure(){
        return Structures.get(key);
    }

    public int getX(){
        return x;
    }
    public int getY(){
        return y;
    }
    public int getZ(){
        return z;
    }

    public void setX(int x){
        this.x = x;
    }
    public void setY(int y){
        this.y = y;
    }
    public void setZ(int z){
        this.z = z;
    }
}
