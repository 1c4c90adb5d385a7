/*
 * Builds the ordered table of landform instances during class initialisation. register passes the
 * current list size to each constructor, appends the result and returns it wrapped with that
 * index, so declaration order fixes every key. get resolves keys through the same static list. The
 * indices are stored in grid cells, so they have to stay stable.
 */
package com.zennolor.registeries;

import com.zennolor.api.terrain.Landform;
import com.zennolor.registeries.core.RegistryObject;
import com.zennolor.registeries.landforms.Flat;
import com.zennolor.registeries.landforms.Plains;
import com.zennolor.registeries.landforms.coast.TinyCliffs;
import com.zennolor.registeries.landforms.highlands.DesertRidges;
import com.zennolor.registeries.landforms.highlands.GrandCanyon;
import com.zennolor.registeries.landforms.mountains.AncientGiants;
import com.zennolor.registeries.landforms.mountains.AncientPeaks;
import com.zennolor.registeries.landforms.mountains.DesertRidge;
import com.zennolor.registeries.landforms.mountains.Mountain;
import com.zennolor.registeries.landforms.mountains.Mountains;
import com.zennolor.registeries.landforms.mountains.OldMountains;
import com.zennolor.registeries.landforms.mountains.Pinnacles;

import java.util.ArrayList;
import java.util.function.IntFunction;

/**
 * Landforms in the Floras pattern: key = list index = RegistryObject key = Landform.getKey().
 * Grid cells store indexOf in getEntries(), so it must hold the very instances.
 */
public class Landforms {
	private static final ArrayList<Landform> entries = new ArrayList<>();

	public static ArrayList<Landform> getEntries() {
		return entries;
	}

	/**
	 * Key 0: the list is still empty when this runs.
	 */
	public static final RegistryObject<Landform> plains = register(Plains::new);
	/**
	 * Key 1. This is a different class from Mountains below, which has key 9.
	 */
	public static final RegistryObject<Landform> mountain = register(Mountain::new);
	public static final RegistryObject<Landform> flat = register(Flat::new);
	public static final RegistryObject<Landform> tinyCliffs = register(TinyCliffs::new);
	public static final RegistryObject<Landform> desertRidges = register(DesertRidges::new);
	public static final RegistryObject<Landform> grandCanyon = register(GrandCanyon::new);
	public static final RegistryObject<Landform> ancientGiants = register(AncientGiants::new);
	public static final RegistryObject<Landform> ancientPeaks = register(AncientPeaks::new);
	public static final RegistryObject<Landform> desertRidge = register(DesertRidge::new);
	public static final RegistryObject<Landform> mountains = register(Mountains::new);
	public static final RegistryObject<Landform> oldMountains = register(OldMountains::new);
	/**
	 * Last constant, key 11, so there are 12 landforms and valid keys run from 0 to 11.
	 */
	public static final RegistryObject<Landform> pinnacles = register(Pinnacles::new);

	private static RegistryObject<Landform> register(IntFunction<Landform> factory) {
		int idx = entries.size();
		// The landform receives its key before it is appended, so get(idx) would still throw at
		// this point.
		Landform object = factory.apply(idx);
		entries.add(object);
		return new RegistryObject<>(object, idx);
	}

	public static Landform get(int i) {
		// No range check of its own: a key outside 0 to 11 throws IndexOutOfBoundsException.
		return entries.get(i);
	}
}
