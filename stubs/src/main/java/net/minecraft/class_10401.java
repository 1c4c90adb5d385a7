// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.function.Supplier;

/** TintSource; stand-in: the tint source as the JSON an item model lists under "tints". */
public interface class_10401 extends Supplier<JsonElement> {
}
