/*
 * A workbench block whose PortableWorkbenchEntity holds one stack of crafting material, with every
 * interaction handled in method_55766 from the main-hand stack. An empty hand on an empty bench
 * picks the bench up, a tagged material is put in, and an empty hand takes the stack back. On a
 * class_3218, a tool carrying ModComponents.ITEM_STANCE turns the stack into a matching
 * ToolEventRecipe output. Each change ends in handleInteraction, which marks the entity changed,
 * sends a block update and shows particles.
 */
package com.torveno.blocks.wood;

import com.mojang.serialization.MapCodec;
import com.torveno.TorveNo;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.entities.block.PortableWorkbenchEntity;
import com.torveno.items.tools.Hatchet;
import com.torveno.items.tools.Pickaxe;
import com.torveno.recipe.ModRecipes;
import com.torveno.recipe.ToolEventInput;
import com.torveno.recipe.ToolEventRecipe;
import com.torveno.registries.ModComponents;
import com.torveno.registries.ModTags;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_8786;

import org.jetbrains.annotations.Nullable;

public class PortableWorkBench extends class_2237 implements ITintedBlock {

    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
    
    private static final class_265 shape;
    
    static{
        // The shape is the same for every state: a slab over the top quarter (y 0.75 to 1) joined
        // to four legs and four low rails, in whole-block units.
        shape = class_259.method_17786(class_259.method_1081(0,0.75,0, 1, 1.0, 1), new class_265[]{
            class_259.method_1081(0.0625,0.0,0.0625,0.25,0.75,0.25), class_259.method_1081(0.75,0.0,0.0625,0.9375,0.75,0.25),
            class_259.method_1081(0.0625,0.0,0.75,0.25,0.75,0.9375), class_259.method_1081(0.75,0.0,0.75,0.9375,0.75,0.9375),
            class_259.method_1081(0.25,0.125,0.125,0.75,0.25,0.1875),
            class_259.method_1081(0.25,0.125,0.8125,0.75,0.25,0.875),
            class_259.method_1081(0.8125,0.125,0.25,0.875,0.25,0.75),
            class_259.method_1081(0.125,0.125,0.25,0.1875,0.25,0.75)
        });
        
    }

    public PortableWorkBench(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_3965 hit) {

        // The cast relies on method_10123 giving every bench a PortableWorkbenchEntity.
        PortableWorkbenchEntity entity = (PortableWorkbenchEntity) world.method_8321(pos);
        class_1799 playerStack = player.method_6047();

        // player removes workstation
        world.method_8501(pos.method_10084(), class_2246.field_10124.method_9564());// clear the block above the bench
        // The bench item goes to the main hand, the entity is marked removed, and the position is
        // set to class_2246.field_10124 with flag 2.
        if (entity.isEmpty() && playerStack.method_7960()) {
            player.method_6122(class_1268.field_5808, method_8389().method_7854());

            entity.method_11012();
            world.method_8652(pos, class_2246.field_10124.method_9564(), 2);

            handleInteraction(world, pos, state, entity);
            return class_1269.field_5812;
        }

        // player places resource cube in empty workstation
        if (entity.isEmpty()) {
            // Items outside both tags leave the bench empty and return field_5814; a tagged stack
            // moves in whole and the hand is emptied.
            if (playerStack.method_31573(ModTags.stone_crafting_materials)
                    || playerStack.method_31573(ModTags.wood_crafting_materials)) {
                entity.setStack(playerStack);
                player.method_6122(class_1268.field_5808, class_1799.field_8037);

                handleInteraction(world, pos, state, entity);
                return class_1269.field_21466;
            }
            return class_1269.field_5814;
        }

        // user retrieves resource cube
        if (playerStack.method_7960() && !entity.isEmpty()) {
            player.method_6122(class_1268.field_5808, entity.getStack());
            entity.setStack(class_1799.field_8037);

            handleInteraction(world, pos, state, entity);
            return class_1269.field_5812;
        }

        // Only the crafting step is limited to class_3218; any other world returns field_5811 with
        // no lookup.
        if (world instanceof class_3218 serverWorld) {
            // user first attempts to craft
            if (player.method_6047().method_57353().method_57832(ModComponents.ITEM_STANCE)) {
                class_1863 recipeManager = serverWorld.method_64577();
                class_1799 tool = player.method_6047();
                class_1799 material = entity.getStack();
                // The stance value indexes the tool's Stances enum just for logging, so for
                // Pickaxe or Hatchet tools it must be a valid ordinal.
                if(tool.method_7909() instanceof Pickaxe) {
                    TorveNo.LOGGER.info(String.valueOf(Pickaxe.Stances.values()[tool.method_58694(ModComponents.ITEM_STANCE)]));
                }
                if(tool.method_7909() instanceof Hatchet) {
                    TorveNo.LOGGER.info(String.valueOf(Hatchet.Stances.values()[tool.method_58694(ModComponents.ITEM_STANCE)]));
                }

                // The input pairs the stance with the tool and the bench's stack; method_8132
                // yields an Optional that is empty when nothing matches, which ends in field_5814.
                Optional<class_8786<ToolEventRecipe>> match = recipeManager.method_8132(
                    ModRecipes.toolEventType,
                    new ToolEventInput(tool.method_58694(ModComponents.ITEM_STANCE), tool,  material),
                    world);
                if(match.isPresent()) {
                    class_1799 stack = match.get().comp_1933().output().method_7972();
                    // The output keeps the material's count, e.g. 5 stored items become 5 copies
                    // of the output; the tool stack is not changed.
                    stack.method_7939(entity.getStack().method_7947());
                    entity.setStack(stack);
                    handleInteraction(world, pos, state, entity);
                    return class_1269.field_21466;
                }
            }
        } else {
            return class_1269.field_5811;
        }
        return class_1269.field_5814;
    }

    /**
     * Shared by every branch that changes the bench: it marks the entity changed, sends an update
     * for pos with state as both old and new and flag 2, then shows particles.
     */
    private void handleInteraction(class_1937 world, class_2338 pos, class_2680 state, class_2586 entity) {
        entity.method_5431();
        world.method_8413(pos, state, state, 2);
        displayInteraction(world, pos);
    }

    private void displayInteraction(class_1937 world, class_2338 pos) {
        // Particles are spawned only on a class_3218: 7 of class_2398.field_11203 at the centre of
        // the top face, with no spread or speed.
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_65096(class_2398.field_11203, pos.method_10263() + 0.5f, pos.method_10264() + 1.0,
                    pos.method_10260() + 0.5f, 7, 0.0, 0.0, 0.0, 0);
        }
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return method_54094(PortableWorkBench::new);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PAINT);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Placement ignores the context, and the constructor sets no PAINT default.
        return this.method_9564();
    }

    @Override
    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PortableWorkbenchEntity(pos, state);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return shape;
    }
}
