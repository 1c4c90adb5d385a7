// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.function.Supplier;

/** ModelSupplier: a model's JSON. */
public interface class_10411 extends Supplier<JsonElement> {
}
