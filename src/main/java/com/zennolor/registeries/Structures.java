/*
 * Builds the ordered table of structure instances during class initialisation, using the same
 * scheme as the other factory-based registries. Each constructor receives the list size at the
 * moment it is called, and that same number becomes the key in the returned RegistryObject.
 * Declaration order therefore fixes every key, and get resolves a key back to the instance.
 */
package com.zennolor.registeries;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.registeries.core.RegistryObject;
import com.zennolor.registeries.structures.abandoned.AbandonedOutPost;
import com.zennolor.registeries.structures.abandoned.CliffOutpost;
import com.zennolor.registeries.structures.abandoned.LarchHouse;
import com.zennolor.registeries.structures.abandoned.LarchHut;
import com.zennolor.registeries.structures.abandoned.SmallSpruceCabin;
import com.zennolor.registeries.structures.abandoned.SpruceCabin;
import com.zennolor.registeries.structures.abandoned.SpruceHut;
import com.zennolor.registeries.structures.castle.RuinedCliffCastle;
import com.zennolor.registeries.structures.ruins.RuinedHouse;
import com.zennolor.registeries.structures.ruins.SavannaTemple;
import com.zennolor.registeries.structures.ruins.WhiteTempleRuins;

import java.util.ArrayList;
import java.util.function.IntFunction;

/**
 * Structures in the Floras pattern: key = list index = RegistryObject key = Structure.key.
 */
public class Structures {
	/**
	 * Must come before the constants so that it is already assigned when the first register call
	 * runs.
	 */
	private static final ArrayList<Structure> entries = new ArrayList<>();

	public static ArrayList<Structure> getEntries() {
		return entries;
	}

	/**
	 * Key 0. Inserting a new constant above any existing one shifts every key below it.
	 */
	public static final RegistryObject<Structure> abandonedOutpost = register(AbandonedOutPost::new);
	public static final RegistryObject<Structure> cliffOutpost = register(CliffOutpost::new);
	public static final RegistryObject<Structure> larchHouse = register(LarchHouse::new);
	public static final RegistryObject<Structure> larchHut = register(LarchHut::new);
	public static final RegistryObject<Structure> ruinedCastle = register(RuinedCliffCastle::new);
	public static final RegistryObject<Structure> ruinedHouse = register(RuinedHouse::new);
	public static final RegistryObject<Structure> savannaTemple = register(SavannaTemple::new);
	public static final RegistryObject<Structure> smallSpruceCabin = register(SmallSpruceCabin::new);
	public static final RegistryObject<Structure> spruceCabin = register(SpruceCabin::new);
	public static final RegistryObject<Structure> spruceHut = register(SpruceHut::new);
	/**
	 * Last constant, key 10, so 11 structures are registered.
	 */
	public static final RegistryObject<Structure> whiteTempleRuins = register(WhiteTempleRuins::new);

	/**
	 * No check for duplicates: registering the same constructor twice yields two instances with
	 * different keys.
	 */
	private static RegistryObject<Structure> register(IntFunction<Structure> factory) {
		int idx = entries.size();
		Structure object = factory.apply(idx);
		entries.add(object);
		return new RegistryObject<>(object, idx);
	}

	public static Structure get(int i) {
		// No range check of its own: a key outside 0 to 10 throws IndexOutOfBoundsException.
		return entries.get(i);
	}
}
