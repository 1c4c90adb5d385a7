/*
 * One node of a tree graph: a Position3 carrying a key, a volume, a depth and a TreeType. Public
 * fields link it to its parent and up to two children, and TreeGraph sets these links directly. A
 * new node starts as a branch; callers change the type with setType, as TreeGraph does for the
 * root and the trunk.
 */
package com.zennolor.api.features.trees.graph;

import com.zennolor.api.features.trees.type.ITreeType;
import com.zennolor.api.features.trees.type.TreeType;
import com.zennolor.core.pos.Position3;

import java.io.Serializable;

public class TreeNode extends Position3 implements ITreeType, Serializable {

    private final int key;

    public float volume;

    public TreeNode left;
    public TreeNode right;
    public TreeNode parent;

    public TreeType type;

    public int depth;

    public TreeNode(int key, Position3 pos, TreeNode parent, float volume, int depth) {
        super(pos);
        this.key = key;
        this.volume = volume;
        this.parent = parent;
        this.depth = depth;
        type = TreeType.branch;
    }

    public int getKey() {
        return key;
    }

    public TreeNode getLeft() {
        return left;
    }

    public TreeNode getRight() {
        return right;
    }

    public TreeNode getParent() {
        return parent;
    }

    public float getVolume() {
        return volume;
    }
    /**
     * True when neither child is set, whatever the node's type.
     */
    public boolean isLeafNode() {
        return this.left == null && this.right == null;
    }

    public void setType(TreeType type) {
        this.type = type;
    }

    @Override
    public TreeType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Example: key 3 at (1, 5, -2) with volume 0.5 gives "key: 3 : 1.5.-2 Vol: 0.5" followed
        // by a newline.
        String pos = getX() + "." + getY() + "." + getZ();

        return "key: " + this.key + " : " + pos + " Vol: " + volume + "\n";
    }
}
