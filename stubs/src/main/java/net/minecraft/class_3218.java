// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/**
 * ServerWorld. method_8397's ticks and the block-entity tickers run when the world is ticked
 * (tick()), one game tick at a time.
 */
public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_3215 chunkManager;
    private final class_1863 recipeManager = new class_1863();
    private final long seed;
    private final class_3485 structureTemplateManager = new class_3485();

    public class_3218(MinecraftServer server, class_2794 generator, long seed) {
        super(false, seed);
        this.server = server;
        this.chunkManager = new class_3215(generator);
        this.seed = seed;
    }

    public long method_8412() {
        return seed;
    }

    public class_3485 method_14183() {
        return structureTemplateManager;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    /** Stand-in: the server the world belongs to. */
    public MinecraftServer getServer() {
        return server;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    /** The server's recipes; a world made without a server has its own, empty ones. */
    public class_1863 method_64577() {
        return server != null ? server.getRecipeManager() : recipeManager;
    }

    /** Particles are not shown; reports that no player received them. */
    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }

    /** Stand-in: one game tick: due block ticks, then block-entity tickers, then entities. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        time++;
        for (class_6756.Ticks.Due<class_2248> due : blockTicks.takeDue()) {
            class_2680 state = method_8320(due.pos());
            if (state.method_26204() == due.type()) state.method_26204().method_9588(state, this, due.pos(), field_9229);
        }
        fluidTicks.takeDue();
        for (Map.Entry<class_2338, class_2586> e : new ArrayList<>(blockEntities.entrySet())) {
            class_2680 state = method_8320(e.getKey());
            if (e.getValue().field_11865 || !(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, e.getValue().type);
            if (ticker != null) ticker.tick(this, e.getKey(), state, e.getValue());
        }
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity.removed) continue;
            class_2680 inside = method_8320(entity.method_24515());
            inside.method_26204().method_9548(inside, this, entity.method_24515(), entity);
            if (!entity.removed) entity.method_5773();
        }
    }
}
