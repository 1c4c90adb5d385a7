/*
 * Split rule for branches: volume share, split ratio, gravity and angle.
 */
package com.zennolor.api.features.trees.config;

public record BranchRule(float volumeRatio, int splitRatio, int gravity, int angle) {
}
