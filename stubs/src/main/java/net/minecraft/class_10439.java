// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.function.Supplier;

/** ItemModel. */
public interface class_10439 {
    /** ItemModel.Unbaked; stand-in: the model as the JSON an item asset holds under "model". */
    interface class_10441 extends Supplier<JsonElement> {
    }
}
