/*
 * Client-only enum of eight render modes, from region through ecosystem_edge, with no further
 * state.
 */
package com.torveno.gui.menu.builder.camera;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum CameraRender {
    region,
    height,
    elevation,
    temperature,
    moisture,
    landform,
    landform_edge,
    ecosystem_edge
}
