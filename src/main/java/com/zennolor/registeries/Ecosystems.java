/*
 * Builds the ordered table of ecosystem instances during class initialisation, using the same
 * scheme as the biome table. register passes the current list size to each constructor, appends
 * the result and returns it wrapped with that index. Declaration order therefore fixes every key,
 * and get resolves keys back through the same static list.
 */
package com.zennolor.registeries;

import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.core.RegistryObject;
import com.zennolor.registeries.ecosystem.chaparral.Grasslands;
import com.zennolor.registeries.ecosystem.chaparral.Veluwe;
import com.zennolor.registeries.ecosystem.desert.CoolDesert;
import com.zennolor.registeries.ecosystem.desert.HotDesert;
import com.zennolor.registeries.ecosystem.forest.ancient.AncientForest;
import com.zennolor.registeries.ecosystem.forest.ancient.MagicOrchard;
import com.zennolor.registeries.ecosystem.forest.coniferious.LarchForest;
import com.zennolor.registeries.ecosystem.forest.coniferious.PineForest;
import com.zennolor.registeries.ecosystem.forest.coniferious.SpruceForest;
import com.zennolor.registeries.ecosystem.forest.decidious.AshForest;
import com.zennolor.registeries.ecosystem.forest.decidious.BeechForest;
import com.zennolor.registeries.ecosystem.forest.decidious.DecidiousForest;
import com.zennolor.registeries.ecosystem.forest.decidious.DecidiousGrassfield;
import com.zennolor.registeries.ecosystem.forest.decidious.OakForest;
import com.zennolor.registeries.ecosystem.steppe.Plains;
import com.zennolor.registeries.ecosystem.tundra.Tundra;

import java.util.ArrayList;
import java.util.function.IntFunction;

/**
 * Ecosystems in the Floras pattern: key = list index = RegistryObject key = Ecosystem.getId().
 * Grid cells store indexOf in getEntries(), so it must hold the very instances.
 */
public class Ecosystems {
	/**
	 * Must be declared above the constants so that it is already assigned when the first register
	 * call runs.
	 */
	private static final ArrayList<Ecosystem> entries = new ArrayList<>();

	public static ArrayList<Ecosystem> getEntries() {
		return entries;
	}

	/**
	 * Key 0. Indices are stored per grid cell, so moving or inserting a constant above another one
	 * changes what the stored indices point to.
	 */
	public static final RegistryObject<Ecosystem> plains = register(Plains::new);
	public static final RegistryObject<Ecosystem> grasslands = register(Grasslands::new);
	public static final RegistryObject<Ecosystem> veluwe = register(Veluwe::new);
	/**
	 * Key 3. It is a different class from the CoolDesert in the biome table, which has key 8
	 * there.
	 */
	public static final RegistryObject<Ecosystem> coolDesert = register(CoolDesert::new);
	public static final RegistryObject<Ecosystem> hotDesert = register(HotDesert::new);
	public static final RegistryObject<Ecosystem> ancientForest = register(AncientForest::new);
	public static final RegistryObject<Ecosystem> magicOrchard = register(MagicOrchard::new);
	public static final RegistryObject<Ecosystem> larchForest = register(LarchForest::new);
	public static final RegistryObject<Ecosystem> pineForest = register(PineForest::new);
	public static final RegistryObject<Ecosystem> spruceForest = register(SpruceForest::new);
	public static final RegistryObject<Ecosystem> ashForest = register(AshForest::new);
	public static final RegistryObject<Ecosystem> beechForest = register(BeechForest::new);
	public static final RegistryObject<Ecosystem> decidiousForest = register(DecidiousForest::new);
	public static final RegistryObject<Ecosystem> decidiousGrassfield = register(DecidiousGrassfield::new);
	public static final RegistryObject<Ecosystem> oakForest = register(OakForest::new);
	/**
	 * Last constant, key 15, so there are 16 ecosystems and valid keys run from 0 to 15.
	 */
	public static final RegistryObject<Ecosystem> tundra = register(Tundra::new);

	private static RegistryObject<Ecosystem> register(IntFunction<Ecosystem> factory) {
		int idx = entries.size();
		// The ecosystem receives its index before it is appended, so looking itself up through get
		// inside its constructor would throw.
		Ecosystem object = factory.apply(idx);
		entries.add(object);
		return new RegistryObject<>(object, idx);
	}

	public static Ecosystem get(int i) {
		// No range check of its own: a key outside 0 to 15 throws IndexOutOfBoundsException.
		return entries.get(i);
	}
}
