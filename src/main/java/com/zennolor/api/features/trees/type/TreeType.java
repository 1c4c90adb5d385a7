/*
 * Names the parts of a tree and sorts nodes into branch kinds by volume.
 */
package com.zennolor.api.features.trees.type;

import com.zennolor.api.features.trees.graph.TreeNode;

public enum TreeType {
    root,
    trunk,
    thick_branch,
    branch,
    thin_branch;

    /**
     * Root and trunk nodes give false.
     */
    public static boolean isBranch(TreeNode node) {
        return node.getType() == thick_branch
                || node.getType() == branch
                || node.getType() == thin_branch;
    }

    public static TreeType calcBranch(TreeNode node) {
        // Thresholds are strict: volume 0.75 gives branch and 0.25 gives thin_branch.
        if (node.volume > 0.75f)
            return thick_branch;
        else if (node.volume > 0.25f)
            return branch;
        else
            return thin_branch;
    }
}
