// Stand-in for the host (Fabric Loader / Fabric API) so the mod compiles and runs; not the host's code.
package net.fabricmc.loader.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return Mods.INSTANCE;
    }

    Collection<ModContainer> getAllMods();

    /** Stand-in: the mods the launcher has loaded. */
    final class Mods implements FabricLoader {
        public static final Mods INSTANCE = new Mods();
        public final List<ModContainer> mods = new ArrayList<>();

        /** Stand-in: records a loaded mod by its id. */
        public void add(String id) {
            mods.add(() -> () -> id);
        }

        @Override
        public Collection<ModContainer> getAllMods() {
            return mods;
        }
    }
}
