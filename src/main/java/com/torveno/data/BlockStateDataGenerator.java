/*
 * Writes the block-state, block-model and item-model JSON for every registry entry in the mod's
 * namespace. generateBlockStateModels first emits three shared tinted parents built by tintedCube.
 * It then registers each mod block's states through method_25681 and writes a model that extends
 * either cube_all or one of those parents. tintIndices decides which parent a block uses and how
 * many tint sources generateItemModels attaches to its item. Parent ids are derived in one place,
 * tintedParent, so the parents written and the parents referenced always agree.
 */
package com.torveno.data;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.torveno.TorveNo;
import com.torveno.blocks.TorchBlock;
import com.torveno.blocks.flora.Flora;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.blocks.wood.Beam;
import com.torveno.blocks.wood.framing.SodRoof;
import com.torveno.blocks.wood.tree.HalfLog;
import com.torveno.blocks.wood.tree.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_10401;
import net.minecraft.class_10410;
import net.minecraft.class_10411;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7923;

/**
 * One model for every state of a block: a cube whose faces carry the tint indices the block's
 * getTint colours, textured by the block's id. Block items show their block's model, tinted as the
 * block's default state; other items are flat.
 */
@Environment(EnvType.CLIENT)
class BlockStateDataGenerator extends FabricModelProvider {
    private static final Gson GSON = new Gson();
    /**
     * Each face culls against the neighbour on its own side, since the loop below uses the face
     * name for both keys.
     */
    private static final String[] FACES = {"down", "up", "north", "south", "west", "east"};

    public BlockStateDataGenerator(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // Every non-empty list tintIndices can return is one of these three, so every tinted block
        // finds its parent model.
        for (List<Integer> tints : List.of(List.of(0), List.of(1), List.of(0, 1))) {
            // With [0, 1] this writes block/tinted_0_1 in the mod namespace, holding two stacked
            // cubes.
            model(blockStateModelGenerator.field_22831, tintedParent(tints), tintedCube(tints));
        }
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            // Vanilla and other namespaces are left untouched.
            if (!id.method_12836().equals(TorveNo.MOD_ID)) continue;
            blockStateModelGenerator.method_25681(block);

            List<Integer> tints = tintIndices(block);
            // The texture comes from DataGeneratorProvider.idFromBlock while the model id below
            // uses the registry path, so the two need not match.
            String texture = TorveNo.MOD_ID + ":block/" + DataGeneratorProvider.idFromBlock(block);
            // An untinted block extends cube_all; a tinted one extends its tinted parent, and only
            // a two-index list needs the extra overlay texture, named as the base texture plus
            // _overlay, for the second cube.
            model(blockStateModelGenerator.field_22831, class_2960.method_60655(TorveNo.MOD_ID, "block/" + id.method_12832()), tints.isEmpty()
                    ? ImmutableMap.of("parent", "minecraft:block/cube_all", "textures", ImmutableMap.of("all", texture))
                    : ImmutableMap.of("parent", tintedParent(tints).toString(), "textures", tints.size() == 1
                            ? ImmutableMap.of("all", texture)
                            : ImmutableMap.of("all", texture, "overlay", texture + "_overlay")));
        }
    }

    /**
     * Walks the item registry on its own, so items that place no block get models too.
     */
    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        for (class_1792 item : class_7923.field_41178) {
            class_2960 id = class_7923.field_41178.method_10221(item);
            if (!id.method_12836().equals(TorveNo.MOD_ID)) continue;
            // Block items reuse the block model instead of getting a model file of their own.
            if (item instanceof class_1747 blockItem) {
                class_2248 block = blockItem.method_7711();
                List<Integer> tints = tintIndices(block);
                List<class_10401> tintSources = new ArrayList<>();
                // One source per index from 0 up to the highest used index, so each source sits at
                // the position its tintindex refers to. Example: [1] gives two sources,
                // getTint(default, 0) and getTint(default, 1).
                for (int i = 0; !tints.isEmpty() && i <= tints.getLast(); i++) {
                    // Colours are fixed here from the default state, so the item shows one colour
                    // per index whatever state a placed block has.
                    tintSources.add(class_10410.method_65480(((ITintedBlock) block).getTint(block.method_9564(), i)));
                }
                class_2960 model = class_2960.method_60655(TorveNo.MOD_ID, "block/" + class_7923.field_41175.method_10221(block).method_12832());
                itemModelGenerator.field_55245.method_65460(item, class_10410.method_65483(model, tintSources.toArray(class_10401[]::new)));
            } else {
                // Other items get a flat generated model whose only layer is the texture at the
                // same item/ path as the model id.
                class_2960 model = class_2960.method_60655(TorveNo.MOD_ID, "item/" + id.method_12832());
                model(itemModelGenerator.field_55246, model, ImmutableMap.of("parent", "minecraft:item/generated", "textures", ImmutableMap.of("layer0", model.toString())));
                itemModelGenerator.field_55245.method_65460(item, class_10410.method_65481(model));
            }
        }
    }

    private static void model(BiConsumer<class_2960, class_10411> modelCollector, class_2960 id, Map<String, Object> json) {
        // The map becomes a JSON tree only when the collector invokes the supplier.
        modelCollector.accept(id, () -> GSON.toJsonTree(json));
    }

    /**
     * The tint indices the block's getTint colours: the paint of beams and logs and the torch's
     * flame on 1; the sod roof's paint on 0 and its sod on 1; for flora whichever of foliage (0)
     * and flower (1) has a colour; one colour on 0 for every other tinted block.
     */
    static List<Integer> tintIndices(class_2248 block) {
        if (block instanceof Beam || block instanceof HalfLog || block instanceof Log || block instanceof TorchBlock) return List.of(1);
        if (block instanceof SodRoof) return List.of(0, 1);
        // Flora returns -1 for an index it leaves uncoloured, so foliage only gives [0], flower
        // only gives [1], and neither gives the plain cube_all model.
        if (block instanceof Flora flora) return List.of(0, 1).stream().filter(i -> flora.getTint(flora.method_9564(), i) != -1).toList();
        return block instanceof ITintedBlock ? List.of(0) : List.of();
    }

    private static class_2960 tintedParent(List<Integer> tints) {
        // Joins the indices with underscores, e.g. [0, 1] becomes block/tinted_0_1 and [1] becomes
        // block/tinted_1.
        return class_2960.method_60655(TorveNo.MOD_ID, "block/tinted_" + tints.stream().map(String::valueOf).collect(Collectors.joining("_")));
    }

    /**
     * A full cube per tint index, every face taking that index: the first cube shows the "all"
     * texture, a second one the "overlay" texture over it.
     */
    private static Map<String, Object> tintedCube(List<Integer> tints) {
        List<Object> elements = new ArrayList<>();
        // Cubes follow list order, so with [0, 1] the base texture takes index 0 and the overlay
        // takes index 1.
        for (int tint : tints) {
            ImmutableMap.Builder<String, Object> faces = ImmutableMap.builder();
            for (String face : FACES) {
                // Only the first element reads #all; each later one reads #overlay, decided by
                // whether any element has been added yet.
                faces.put(face, ImmutableMap.of("texture", elements.isEmpty() ? "#all" : "#overlay", "cullface", face, "tintindex", tint));
            }
            elements.add(ImmutableMap.of("from", List.of(0, 0, 0), "to", List.of(16, 16, 16), "faces", faces.build()));
        }
        // Particles use the base texture, and the block/block parent supplies the usual display
        // transforms.
        return ImmutableMap.of("parent", "minecraft:block/block", "textures", ImmutableMap.of("particle", "#all"), "elements", elements);
    }
}
