/*
 * Base for ecosystems: an id, a Climate, and six lists of biome keys, one per placement index.
 * Each list acts as a weighted pool, since a key registered with weight n fills n slots.
 * getBiomeKey scales v onto a slot and falls back to the first normal biome when the requested
 * placement has none.
 */
package com.zennolor.api.terrain;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.core.RegistryObject;

import java.util.ArrayList;

public abstract class Ecosystem {
    private final int id;
    private final Climate region;
    private final ArrayList<Integer>[] biomes;

    /**
     * The delegated constructor adds the biome once and register adds it weight more times, so it
     * ends with weight + 1 slots in the normal pool.
     */
    public Ecosystem (int id, Climate region, RegistryObject<Biome> biome, int weight) {
        this(id, region, biome);
        register(Placement.Biome.normal, biome, weight);
    }

    public Ecosystem (int id, Climate region, RegistryObject<Biome> biome) {
        this.id = id;
        this.region = region;

        // Six slots are made up front, so a placement index outside 0 to 5 throws when used.
        int n = 6;
        //noinspection unchecked
        biomes = new ArrayList[n];
        for (int i = 0; i < n; i++) biomes[i] = new ArrayList<>();
        biomes[Placement.Biome.normal].add(biome.getKey());
    }

    public int getId () { return id; }

    public Climate getClimate() { return region; }

    public int getBiomeKey (int placement, float v) {
        ArrayList<Integer> biomeSet = biomes[placement];
        // The normal list always holds at least the constructor's biome, so this fallback never
        // meets an empty list.
        if (biomeSet.isEmpty()) return biomes[Placement.Biome.normal].getFirst();
        // With pool [a, a, b] and v = 0.6, 0.6 * 2 = 1.2 rounds to index 1, giving a.
        int idx = MathUtil.round(v * (biomeSet.size() - 1));
        return biomes[placement].get(idx);
    }

    public void register (int placement, RegistryObject<Biome> registryObject) {
        biomes[placement].add(registryObject.getKey());
    }

    public void register (int placement, RegistryObject<Biome> registryObject, int weight) {
        ArrayList<Integer> buffer = new ArrayList<>();
        for (int i = 0; i < weight; i++) buffer.add(registryObject.getKey());
        biomes[placement].addAll(buffer);
    }

    @Override public String toString() { return getClass().getSimpleName(); }

}
