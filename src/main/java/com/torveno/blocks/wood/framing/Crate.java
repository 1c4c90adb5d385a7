/*
 * Implements a paintable storage crate backed by a CrateEntity and closed by a separate lid item.
 * A main-hand click drives everything. While OPEN, holding the lid closes the crate, any other
 * held stack goes to CrateEntity.store, and an empty hand takes items back through
 * CrateEntity.retrieve. While closed, the player sees the fill count and the lid comes back into
 * the hand. OPEN also chooses between an open box shape and a full cube, so closing the crate
 * changes its shape.
 */
package com.torveno.blocks.wood.framing;

import com.mojang.serialization.MapCodec;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.entities.block.CrateEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class Crate extends class_2237 implements class_2343, ITintedBlock
{
    /**
     * Each crate's own, built by its constructor with its lid.
     */
    private final MapCodec<Crate> CODEC;

    // [0] open crate walls and floor, [1] closed full cube
    private static final class_265[] SHAPE = {
            class_259.method_17786(
                    class_259.method_1081(0.0, 0.0, 0.0, 0.125, 0.875, 1.0),
                    class_259.method_1081(0.875, 0.0, 0.0, 1.0, 0.875, 1.0),
                    class_259.method_1081(0.125, 0.0, 0.875, 0.875, 0.875, 1.0),
                    class_259.method_1081(0.125, 0.0, 0.0, 0.875, 0.875, 0.125),
                    class_259.method_1081(0.125, 0.0, 0.125, 0.875, 0.125, 0.875)
            ),
            class_259.method_1077()
    };

    private static final class_2746 OPEN = class_2741.field_12537;

    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    /**
     * Item that closes this crate; it is compared by identity with the held item, and removeLid
     * hands it back.
     */
    private final class_1792 LID;

    public Crate(class_1792 lid, class_4970.class_2251 settings) {
        super(settings);
        this.LID = lid;
        // The codec's factory captures lid, so a crate built from the codec keeps the same lid
        // item.
        CODEC = method_54094(blockSettings -> new Crate(lid, blockSettings));
        // New crates start open and unpainted, so they can be filled before a lid goes on.
        this.method_9590(method_9564().method_11657(OPEN,true).method_11657(PAINT,LinSeedPaintable.NONE));
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the main hand is read; an off-hand item has no effect.
        class_1799 stack = player.method_5998(class_1268.field_5808);
        class_1269 result = class_1269.field_5811;

        if(state.method_11654(OPEN))
        {
            // The lid check comes first, so the lid item is never stored as contents.
            if(stack.method_7909() == this.LID)
            {
                result = placeLid(state,world,pos,stack,player);
            }
            else
            {
                // If the block entity is absent or of another type, nothing is stored or taken,
                // but the result below is still field_5812.
                if(world.method_8321(pos) instanceof CrateEntity entity)
                {
                    // Store the held stack, or take items out with an empty hand
                    if(!stack.method_7960())
                    {
                        // The whole main hand is replaced with class_1799.field_8037 only when
                        // store returns true, so store must take the full stack on success. On
                        // failure, the stack stays in the hand.
                        if(entity.store(stack))
                        {
                            player.method_6122(class_1268.field_5808,class_1799.field_8037);
                            // Pitch 2.0 marks storing; retrieving plays the same sound at pitch
                            // 1.0.
                            world.method_8396(player,pos,class_3417.field_15197, class_3419.field_15245,1.0f,2.0f);
                            entity.method_5431();
                            // After method_5431 on the entity, method_8413 is called with the
                            // unchanged state as both old and new, with flag 0.
                            world.method_8413(pos,state,state,0);

                            displayInteraction(world,pos);
                            notifyPlayer(player,entity);
                        }
                    }
                    else
                    {
                        // The hand is empty here, so whatever retrieve returns goes straight into
                        // it and nothing is overwritten.
                        player.method_6122(class_1268.field_5808, entity.retrieve());
                        world.method_8396(player,pos,class_3417.field_15197, class_3419.field_15245,1.0f,1.0f);
                        entity.method_5431();
                        world.method_8413(pos,state,state,0);
                        displayInteraction(world,pos);

                        notifyPlayer(player,entity);
                    }
                }

                // Set for every non-lid click on an open crate, even when store failed or no
                // CrateEntity was found.
                result = class_1269.field_5812;
            }
        }
        else
        {
            if(world.method_8321(pos) instanceof CrateEntity entity)
            {
                // The count is shown before removeLid runs, so it appears even when the lid cannot
                // be taken.
                notifyPlayer(player,entity);
            }
            result = removeLid(state,world,pos,stack,player);
        }

        return result;
    }

    private void notifyPlayer(class_1657 player, CrateEntity entity) {

        // Shows "Full" only when count equals getMaxCount; otherwise shows the number, for example
        // a count of 12 as "12".
        String text = entity.count == entity.getMaxCount() ? "Full" : String.valueOf(entity.count);

        player.method_7353(class_2561.method_43470(text),true);
    }

    private void displayInteraction(class_1937 world, class_2338 pos) {
        // Particles are sent only from a class_3218 world; on any other world this does nothing.
        if(world instanceof class_3218 server)
        {
            // Seven field_46763 particles at the middle of the top face: pos (10, 64, -3) gives
            // (10.5, 65.0, -2.5). The remaining four arguments are zero.
            server.method_65096(class_2398.field_46763,
                    pos.method_10263() + 0.5,
                    pos.method_10264() + 1.0,
                    pos.method_10260() + 0.5,
                    7,
                    0.0, 0.0, 0.0,
                    0.0);
        }
    }

    private class_1269 placeLid(class_2680 state, class_1937 world, class_2338 pos, class_1799 stack, class_1657 player)
    {
        // Uses up one lid; a single held lid leaves a stack of count zero that is set back in the
        // hand.
        stack.method_7934(1);
        player.method_6122(class_1268.field_5808, stack);
        // Only OPEN changes; PAINT and the entity's contents stay.
        world.method_8501(pos,state.method_11657(OPEN,false));

        return class_1269.field_5812;
    }

    private class_1269 removeLid(class_2680 state, class_1937 world, class_2338 pos, class_1799 stack, class_1657 player)
    {
        // A lid stack already at method_7914 fails this test and is not field_8162, so it falls
        // through to field_5811 and the crate stays closed.
        if(stack.method_7909() == LID && stack.method_7947() < stack.method_7914())
        {
            // Returns the lid by adding one to the held lid stack, which has room for it.
            stack.method_7933(1);
            player.method_6122(class_1268.field_5808, stack);
            world.method_8501(pos,state.method_11657(OPEN,true));

            return class_1269.field_5812;
        }
        else if(stack.method_7909() == class_1802.field_8162)
        {
            // With class_1802.field_8162 held, a new one-item stack from LID replaces the hand.
            stack = LID.method_7854();
            player.method_6122(class_1268.field_5808, stack);
            world.method_8501(pos,state.method_11657(OPEN,true));

            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each crate block gets its own CrateEntity, which supplies the count shown by
        // notifyPlayer.
        return new CrateEntity(pos,state);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        // Returns the per-instance CODEC, so rebuilt crates keep this block's lid.
        return CODEC;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
    {
        // Open crates use SHAPE[0]: walls 0.125 thick and 0.875 high around a 0.125 floor. Closed
        // crates use a full cube.
        return state.method_11654(OPEN) ? SHAPE[0] : SHAPE[1];
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        // Both OPEN and PAINT must be registered for the constructor's default state to be valid.
        builder.method_11667(OPEN,PAINT);
    }
}
