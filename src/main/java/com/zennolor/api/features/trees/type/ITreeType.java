/*
 * Lets an object report which TreeType part of a tree it is.
 */
package com.zennolor.api.features.trees.type;

public interface ITreeType {
    TreeType getType();
}
