/*
 * Immutable record holding a flora's name, integer key and placement value.
 */
package com.zennolor.api.features.flora;

public record Flora(String name, int key, int placement) {
}
