/*
 * A block that keeps a TreeEntity at its position and drives it from two paths: random ticks and
 * sneaking interactions both call the entity's update, while a plain interaction resets the entity
 * with this block's stored key. The key is fixed when the block is built and is carried into
 * codec-built copies. The block reports itself as the root tree type.
 */
package com.torveno.blocks.wood.tree;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zennolor.api.features.trees.type.ITreeType;
import com.zennolor.api.features.trees.type.TreeType;

import net.minecraft.class_10225;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class TreeSource extends class_2237 implements ITreeType  {
    /**
     * Passed to the entity's reset on every non-sneaking use; the codec stores no key, so decoded
     * copies reuse this one.
     */
    private final int key;

    public TreeSource(class_4970.class_2251 _settings, int _key) {
        super(_settings);
        key = _key;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // If the entity here is not a TreeEntity, nothing changes, yet the same result is still
        // returned.
        if(world.method_8321(pos) instanceof TreeEntity _e) {
            if(player.method_5715()) {
                // Sneaking updates with the world's own random source, not a tick-supplied one.
                _e.update(world, pos, world.field_9229);
            } else {
                _e.reset(key);
            }
        }
        return class_1269.field_21466;
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        // True for every state, so random ticks always reach method_9514.
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 worldView, class_2338 pos, class_5819 random) {
        if(worldView.method_8321(pos) instanceof TreeEntity _e) {
            _e.update(worldView, pos, random);
        }
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        // Only the settings group is read; the key is captured from this instance.
        return RecordCodecBuilder.mapCodec(instance -> instance.group(method_54096())
                .apply(instance, properties -> new TreeSource(properties, key)));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each call creates a fresh TreeEntity, so no entity state is shared between positions.
        return new TreeEntity(pos, state);
    }

    @Override
    public TreeType getType() {
        return TreeType.root;
    }
}
