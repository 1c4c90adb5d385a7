/*
 * Trunk growth rule: volume ratio, split ratio, height, width and MapType.
 */
package com.zennolor.api.features.trees.config;

import com.zennolor.math.MapType;

public record TrunkRule(float ratio, int splitRatio, int height, int width, MapType type) {
}
