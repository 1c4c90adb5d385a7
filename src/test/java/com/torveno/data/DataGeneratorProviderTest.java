/*
 * Runs the mod's data generation once into a temporary folder, then reads the written JSON back to
 * check it. json() walks a parsed file along a path of keys. The ordered tests check sample
 * values, check that the output matches the resources shipped beside fabric.mod.json file for
 * file, check the tinted parents of block models, and, after loading the folder as data, check
 * which blocks and items each tag holds. All three tests read the same static folder, so
 * generate() must finish before any of them runs.
 */
package com.torveno.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.ModStart;
import com.torveno.TorveNo;
import com.torveno.blocks.SoilBlock;
import com.torveno.blocks.StoneBlock;
import com.torveno.blocks.wood.tree.Leaves;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModItems;
import com.torveno.registries.ModTags;
import com.zennolor.registeries.GeoRegistry;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_7923;
import net.minecraft.server.DataPacks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The fabric-datagen entrypoint run into a folder, as the launcher's data-generation run does.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DataGeneratorProviderTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void generate() throws IOException {
        ModStart.ensure();
        FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(TorveNo.MOD_ID, out));
        new DataGeneratorProvider().onInitializeDataGenerator(generator);
        generator.run();
    }

    @SuppressWarnings("unchecked")
    private static <T> T json(String file, String... keys) throws IOException {
        Object value = DataPacks.readJson(out.resolve(file));
        for (String key : keys) value = value instanceof List<?> list ? list.get(Integer.parseInt(key)) : ((Map<String, Object>) value).get(key);
        return (T) value;
    }

    @Test
    @Order(1)
    void writesEveryKindAndTheShippedFilesAreItsOutput() throws Exception {
        assertEquals("Limestone Grey", json("assets/torveno/lang/en_us.json", "block.torveno.limestone_grey"));
        assertEquals(List.of("torveno:leaves", "torveno:fruiting_leaves"), json("data/minecraft/tags/block/leaves.json", "values"));
        // In a blockstate file's variants map, the empty string is the key for a block with no
        // property values.
        assertEquals("torveno:block/log", json("assets/torveno/blockstates/log.json", "variants", "", "model"));
        assertEquals("torveno:block/tinted_1", json("assets/torveno/models/block/log.json", "parent"));
        assertEquals("torveno:block/log", json("assets/torveno/items/log.json", "model", "model"));
        assertEquals("torveno:corner", json("data/torveno/loot_table/blocks/corner.json", "pools", "0", "entries", "0", "name"));
        assertEquals("torveno:tool_event", json("data/torveno/recipe/corner_from_stone_block.json", "type"));
        assertEquals("torveno:corner", json("data/torveno/recipe/corner_from_stone_block.json", "result", "id"));

        // Every folder the run writes holds the same files in src/main/resources, and no others.
        Path shipped = Path.of(TorveNo.class.getResource("/fabric.mod.json").toURI()).getParent();
        Map<Path, String> generated = new HashMap<>();
        try (Stream<Path> files = Files.walk(out)) {
            // Keys are made relative to out so they can be matched against paths made relative to
            // shipped.
            for (Path file : files.filter(Files::isRegularFile).toList()) generated.put(out.relativize(file), Files.readString(file));
        }
        // Only folders the run wrote into are checked. Each shipped file in such a folder must
        // have been generated with the same text, and remove() takes it out of the map so that
        // leftovers can be found afterwards.
        for (Path folder : generated.keySet().stream().map(Path::getParent).distinct().toList()) {
            try (Stream<Path> files = Files.list(shipped.resolve(folder))) {
                for (Path file : files.filter(Files::isRegularFile).toList()) {
                    // For a shipped file the run did not write, remove() returns null, and null
                    // fails against the file's text.
                    assertEquals(generated.remove(shipped.relativize(file)), Files.readString(file), () -> file + " is not what the run writes");
                }
            }
        }
        // Anything left in the map was generated into a checked folder but has no shipped copy.
        assertEquals(Map.of(), generated, "written by the run but not shipped");
    }

    @Test
    @Order(2)
    void modelsCarryTheTintIndicesGetTintColours() throws IOException {
        // Each block is mapped to the tinted parent its model file must name. The suffixes follow
        // the tinted_0_1 check below, where two elements carry tint indices 0 and 1.
        Map<class_2248, String> parents = Map.of(ModBlocks.log, "tinted_1", ModBlocks.beam, "tinted_1", ModBlocks.torch, "tinted_1",
                ModBlocks.roof, "tinted_0", ModBlocks.chair, "tinted_0", ModBlocks.sod_roof, "tinted_0_1",
                ModBlocks.chives, "tinted_0_1", ModBlocks.tall_shrub, "tinted_0_1", ModBlocks.tall_grass, "tinted_0");
        parents.forEach((block, parent) -> assertEquals("torveno:block/" + parent, json(block, "parent")));
        assertEquals("minecraft:block/cube_all", json(ModBlocks.rooted_flora, "parent"));
        assertEquals("minecraft:block/cube_all", json(ModBlocks.stone_block, "parent"));

        // The JSON numbers come back as Double, which is why the expected values are 0.0 and 1.0.
        assertEquals(List.of(0.0, 1.0), List.of(json("assets/torveno/models/block/tinted_0_1.json", "elements", "0", "faces", "up", "tintindex"),
                json("assets/torveno/models/block/tinted_0_1.json", "elements", "1", "faces", "up", "tintindex")));
        // The item takes the block's colours for its default state, an index at a time.
        List<?> tints = json("assets/torveno/items/chives.json", "model", "tints");
        // Two tints, matching the two tint indices of the tinted_0_1 parent that chives uses.
        assertEquals(2, tints.size());
    }

    /**
     * Looks up a block's model file, with the file name taken from the block's id through
     * class_7923.field_41175. The checked IOException is rethrown as an AssertionError so that
     * this helper can be called inside the forEach lambda above.
     */
    private static String json(class_2248 block, String key) {
        try {
            return json("assets/torveno/models/block/" + class_7923.field_41175.method_10221(block).method_12832() + ".json", key);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    @Order(3)
    void tagsHoldTheBlocksOfTheirClasses() throws IOException {
        // Tags can be checked only after DataPacks.load has read the generated folder, here
        // together with a fresh class_1863.
        DataPacks.load(out, new class_1863());
        // Both checks use assertEquals on booleans, so membership must match the class in both
        // directions: no leaves block may be missing from the tag and no other block may be in it.
        for (class_2248 block : class_7923.field_41175) {
            assertEquals(block instanceof Leaves, block.method_9564().method_26164(class_3481.field_15503), () -> block + " in leaves");
            assertEquals(block instanceof StoneBlock || block instanceof SoilBlock, new class_1799(block).method_31573(ModTags.stone_crafting_materials), () -> block + " as stone");
        }
        // Single spot checks for tags whose members are not tied to a class.
        assertTrue(new class_1799(ModBlocks.painted_stairs).method_31573(ModTags.wood_crafting_materials));
        assertTrue(new class_1799(ModBlocks.half_log).method_31573(ItemTagGenerator.BRANCHES));
        assertTrue(new class_1799(ModItems.pickaxe).method_31573(RecipeProvider.PICKAXES));
        assertTrue(new class_1799(ModItems.hatchet).method_31573(RecipeProvider.AXES));
        assertTrue(ModBlocks.planks.method_9564().method_26164(BlockTagGenerator.AXE_MINEABLE));
        assertTrue(ModBlocks.leaves.method_9564().method_26164(BlockTagGenerator.HOE_MINEABLE));
        assertTrue(ModBlocks.corner.method_9564().method_26164(BlockTagGenerator.PICKAXE_MINEABLE));
        assertTrue(ModBlocks.geology.get(GeoRegistry.loam_brown.getKey()).method_9564().method_26164(BlockTagGenerator.SHOVEL_MINEABLE));
    }
}
