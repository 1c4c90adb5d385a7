/*
 * Holds one grown tree as a binary graph of TreeNode objects, with a set of hashed node positions
 * and the tallest Y seen. create builds a fresh two-node graph: a root and one trunk node above
 * it. load wraps an already built node tree and runs init, which walks every node to fill
 * positions and height. The tree's config is looked up from Trees by treeKey on each call, not
 * stored. encode and decode turn a node tree into bytes and back through ByteEncoder.
 */
package com.zennolor.api.features.trees.graph;

import com.zennolor.api.features.trees.config.TreeConfig;
import com.zennolor.api.features.trees.type.TreeType;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.core.pos.Position3;
import com.zennolor.features.ByteEncoder;
import com.zennolor.features.trees.TreeBuilder;
import com.zennolor.registeries.Trees;

import java.io.Serializable;
import java.util.HashSet;

public class TreeGraph implements INeighbours, Serializable {

    // ------------------------------------------- VARIABLES -------------------------------------------

    private final TreeNode root;
    /**
     * Key into Trees; getTree and getFamily resolve it again on every call.
     */
    private final int treeKey;

    /**
     * Values from TreeBuilder.hashPos for each recorded node; equal hashes collapse into one
     * entry.
     */
    public final HashSet<Integer> positions = new HashSet<>();

    /**
     * Only init raises this value, so it reflects the tallest node only after load has walked the
     * tree.
     */
    public int height = 0;
    public int age = 0;

    // ------------------------------- CONSTRUCTORS -------------------------------

    private TreeGraph(int treeKey) {
        // The starting graph is a root at the origin (key 0, volume 1, depth 0) and, as its right
        // child, a trunk node at (0, 1, 0) (key 1, volume 0, depth 1).
        this.treeKey = treeKey;
        this.root = new TreeNode(0, new Position3(), null, 1, 0);
        root.setType(TreeType.root);
        this.root.right = new TreeNode(1, new Position3(0, 1, 0), root, 0, 1);
        root.right.setType(TreeType.trunk);
        this.root.right.parent = root;

        // Both starting nodes are recorded, so positions covers every node present.
        rememberPosition(root, getTree());
        rememberPosition(root.right, getTree());
    }

    private TreeGraph(int treeKey, TreeNode node, int age) {
        // positions stays empty and height stays 0 here; load fills them through init.
        this.treeKey = treeKey;
        this.root = node;
        this.age = age;
    }

    // ------------------------------- BASE METHODS -------------------------------

    public String getFamily() {
        return Trees.get(treeKey).family;
    }

    public TreeNode getRoot() {
        return root;
    }

    public void log() {
        log(root);
    }

    /**
     * Pre-order walk, right subtree before left. Each toString already ends in a newline, so
     * println leaves a blank line between nodes.
     */
    public void log(TreeNode node) {
        System.out.println(node.toString());
        if (node.right != null)
            log(node.right);
        if (node.left != null)
            log(node.left);
    }

    public void rememberPosition(Position3 pos, TreeConfig tree) {
        this.positions.add(TreeBuilder.hashPos(pos, tree));
    }

    public TreeConfig getTree() {
        return Trees.get(this.treeKey);
    }

    public int getTreeKey() {
        return treeKey;
    }

    // ------------------------------- INIT STATIC METHODS -------------------------------

    public static TreeGraph create(int treeKey) {
        return new TreeGraph(treeKey);
    }

    public static TreeGraph load(int treeKey, TreeNode node, int age) {
        TreeGraph treeGraph = new TreeGraph(treeKey, node, age);
        // Must follow construction, because this constructor only stores the node and never walks
        // it.
        treeGraph.init(treeGraph.getRoot());
        return treeGraph;
    }

    // ------------------------------- INIT METHODS -------------------------------

    private void init(TreeNode node) {
        // Recurses right before left, so stack depth grows with the longest root-to-leaf path.
        rememberPosition(node, this.getTree());
        if (node.getY() > this.height)
            this.height = node.getY();

        if (node.right != null)
            init(node.right);

        if (node.left != null)
            init(node.left);
    }

    // ------------------------------- SAVE METHODS -------------------------------

    public static byte[] encode(TreeNode graph) {
        return ByteEncoder.convertObjectToBytes(graph);
    }

    public static TreeNode decode(byte[] bytes) {
        Object o = ByteEncoder.convertBytesToObject(bytes);
        // instanceof is false for null, so a null decode result returns null, as does any object
        // that is not a TreeNode.
        if (o instanceof TreeNode treeNode)
            return treeNode;
        return null;
    }

}
