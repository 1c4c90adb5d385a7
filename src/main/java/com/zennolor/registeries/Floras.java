/*
 * Builds a fixed catalogue of Flora objects once, when the class is first initialized, and offers
 * lookup by position or by name. Each public constant calls register in declaration order. That
 * call creates a Flora, appends it to the shared entries list, and wraps it in a RegistryObject
 * with the same index. The index is taken from the list size just before the append, so every
 * Flora's index equals its position in entries, which get(int) relies on. The second argument to
 * register groups the entries: 0 for the first block, then 1, 2 and 3 for the wetland, water and
 * lily blocks.
 */
package com.zennolor.registeries;

import com.zennolor.api.features.flora.Flora;
import com.zennolor.registeries.core.RegistryObject;

import java.util.ArrayList;
import java.util.Objects;

/**
 * All members are static, so the catalogue is filled by JVM class initialization the first time
 * any member of this class is touched.
 */
public class Floras {
	/**
	 * This must stay declared and initialized above every register call. Static initializers run
	 * top to bottom, so if this line moved below them, register would see a null list and class
	 * loading would fail with a NullPointerException.
	 */
	private static final ArrayList<Flora> entries = new ArrayList<>();

	/**
	 * Returns the live list rather than a copy, so callers see every entry in registration order.
	 * Adding, removing or reordering through it would break the match between each Flora's stored
	 * index and its list position.
	 */
	public static ArrayList<Flora> getEntries() {
		return entries;
	}

	/**
	 * This is the first registration, so cornflower gets index 0 and clover_red gets 1. The block
	 * ends with chives_purple at index 92, making 93 entries with placement 0.
	 */
	public static final RegistryObject<Flora> cornflower = register("cornflower", 0);
	public static final RegistryObject<Flora> clover_red = register("clover_red", 0);
	public static final RegistryObject<Flora> clover_pink = register("clover_pink", 0);
	public static final RegistryObject<Flora> clover_white = register("clover_white", 0);
	public static final RegistryObject<Flora> daisy = register("daisy", 0);
	public static final RegistryObject<Flora> poppy = register("poppy", 0);
	public static final RegistryObject<Flora> dandelion = register("dandelion", 0);
	public static final RegistryObject<Flora> marigold = register("marigold", 0);
	public static final RegistryObject<Flora> artiplex_red = register("artiplex_red", 0);
	public static final RegistryObject<Flora> artiplex_green = register("artiplex_green", 0);
	public static final RegistryObject<Flora> artiplex_shining = register("artiplex_shining", 0);
	public static final RegistryObject<Flora> orchid_white = register("orchid_white", 0);
	public static final RegistryObject<Flora> orchid_yellow = register("orchid_yellow", 0);
	public static final RegistryObject<Flora> orchid_red = register("orchid_red", 0);
	public static final RegistryObject<Flora> orchid_orange = register("orchid_orange", 0);
	public static final RegistryObject<Flora> orchid_blue = register("orchid_blue", 0);
	public static final RegistryObject<Flora> orchid_purple = register("orchid_purple", 0);
	public static final RegistryObject<Flora> campanula_white = register("campanula_white", 0);
	public static final RegistryObject<Flora> campanula_purple = register("campanula_purple", 0);
	public static final RegistryObject<Flora> campanula_pink = register("campanula_pink", 0);
	public static final RegistryObject<Flora> campanula_lilac = register("campanula_lilac", 0);
	public static final RegistryObject<Flora> campanula_blue = register("campanula_blue", 0);
	public static final RegistryObject<Flora> foxglove_white = register("foxglove_white", 0);
	public static final RegistryObject<Flora> foxglove_pink = register("foxglove_pink", 0);
	public static final RegistryObject<Flora> foxglove_purple = register("foxglove_purple", 0);
	public static final RegistryObject<Flora> foxglove_yellow = register("foxglove_yellow", 0);
	public static final RegistryObject<Flora> foxglove_red = register("foxglove_red", 0);
	public static final RegistryObject<Flora> tulip_white = register("tulip_white", 0);
	public static final RegistryObject<Flora> tulip_red = register("tulip_red", 0);
	public static final RegistryObject<Flora> tulip_orange = register("tulip_orange", 0);
	public static final RegistryObject<Flora> tulip_yellow = register("tulip_yellow", 0);
	public static final RegistryObject<Flora> tulip_pink = register("tulip_pink", 0);
	public static final RegistryObject<Flora> tulip_purple = register("tulip_purple", 0);
	public static final RegistryObject<Flora> lily_white = register("lily_white", 0);
	public static final RegistryObject<Flora> lily_yellow = register("lily_yellow", 0);
	public static final RegistryObject<Flora> lily_orange = register("lily_orange", 0);
	public static final RegistryObject<Flora> lily_red = register("lily_red", 0);
	public static final RegistryObject<Flora> lily_purple = register("lily_purple", 0);
	public static final RegistryObject<Flora> lily_pink = register("lily_pink", 0);
	public static final RegistryObject<Flora> sea_holly_light = register("sea_holly_light", 0);
	public static final RegistryObject<Flora> sea_holly_silver = register("sea_holly_silver", 0);
	public static final RegistryObject<Flora> sea_holly_blue = register("sea_holly_blue", 0);
	public static final RegistryObject<Flora> bluebottle_light = register("bluebottle_light", 0);
	public static final RegistryObject<Flora> bluebottle = register("bluebottle", 0);
	public static final RegistryObject<Flora> bluebottle_dark = register("bluebottle_dark", 0);
	public static final RegistryObject<Flora> leek = register("leek", 0);
	public static final RegistryObject<Flora> oak_leaf_cabbage = register("oak_leaf_cabbage", 0);
	public static final RegistryObject<Flora> sagebush_lilac = register("sagebush_lilac", 0);
	public static final RegistryObject<Flora> sagebush_purple = register("sagebush_purple", 0);
	public static final RegistryObject<Flora> sagebush_pink = register("sagebush_pink", 0);
	public static final RegistryObject<Flora> sagebush_white = register("sagebush_white", 0);
	public static final RegistryObject<Flora> hydrangea_white = register("hydrangea_white", 0);
	public static final RegistryObject<Flora> hydrangea_white_mist = register("hydrangea_white_mist", 0);
	public static final RegistryObject<Flora> hydrangea_lime = register("hydrangea_lime", 0);
	public static final RegistryObject<Flora> hydrangea_red = register("hydrangea_red", 0);
	public static final RegistryObject<Flora> hydrangea_orange = register("hydrangea_orange", 0);
	public static final RegistryObject<Flora> hydrangea_pink = register("hydrangea_pink", 0);
	public static final RegistryObject<Flora> hydrangea_violet = register("hydrangea_violet", 0);
	public static final RegistryObject<Flora> hydrangea_purple = register("hydrangea_purple", 0);
	public static final RegistryObject<Flora> hydrangea_blue = register("hydrangea_blue", 0);
	public static final RegistryObject<Flora> hydrangea_blue_mist = register("hydrangea_blue_mist", 0);
	public static final RegistryObject<Flora> spirea_green_white = register("spirea_green_white", 0);
	public static final RegistryObject<Flora> spirea_green_red = register("spirea_green_red", 0);
	public static final RegistryObject<Flora> spirea_green_mauve = register("spirea_green_mauve", 0);
	public static final RegistryObject<Flora> spirea_green_pink = register("spirea_green_pink", 0);
	public static final RegistryObject<Flora> spirea_golden_white = register("spirea_golden_white", 0);
	public static final RegistryObject<Flora> spirea_golden_red = register("spirea_golden_red", 0);
	public static final RegistryObject<Flora> spirea_golden_mauve = register("spirea_golden_mauve", 0);
	public static final RegistryObject<Flora> spirea_golden_pink = register("spirea_golden_pink", 0);
	public static final RegistryObject<Flora> spirea_blue_white = register("spirea_blue_white", 0);
	public static final RegistryObject<Flora> spirea_blue_red = register("spirea_blue_red", 0);
	public static final RegistryObject<Flora> spirea_blue_mauve = register("spirea_blue_mauve", 0);
	public static final RegistryObject<Flora> spirea_blue_pink = register("spirea_blue_pink", 0);
	public static final RegistryObject<Flora> heather_yellow = register("heather_yellow", 0);
	public static final RegistryObject<Flora> heather_purple = register("heather_purple", 0);
	public static final RegistryObject<Flora> heather_lilac = register("heather_lilac", 0);
	public static final RegistryObject<Flora> heather_mauve = register("heather_mauve", 0);
	public static final RegistryObject<Flora> heather_pink = register("heather_pink", 0);
	public static final RegistryObject<Flora> heather_red = register("heather_red", 0);
	public static final RegistryObject<Flora> heather_silver = register("heather_silver", 0);
	public static final RegistryObject<Flora> heather_white = register("heather_white", 0);
	public static final RegistryObject<Flora> tall_curly_grass = register("tall_curly_grass", 0);
	public static final RegistryObject<Flora> tall_grass = register("tall_grass", 0);
	public static final RegistryObject<Flora> tall_thin_grass = register("tall_thin_grass", 0);
	public static final RegistryObject<Flora> curly_grass = register("curly_grass", 0);
	public static final RegistryObject<Flora> grass = register("grass", 0);
	public static final RegistryObject<Flora> thin_grass = register("thin_grass", 0);
	public static final RegistryObject<Flora> rumex = register("rumex", 0);
	public static final RegistryObject<Flora> flute_herb = register("flute_herb", 0);
	public static final RegistryObject<Flora> nettle = register("nettle", 0);
	public static final RegistryObject<Flora> chives_pink = register("chives_pink", 0);
	public static final RegistryObject<Flora> chives_lilac = register("chives_lilac", 0);
	public static final RegistryObject<Flora> chives_purple = register("chives_purple", 0);

	//		Wetland
	public static final RegistryObject<Flora> reed = register("reed", 1);
	/**
	 * reed on the line above took index 93 as the first placement-1 entry, so lobelia_red is 94
	 * and thalia_dealbata is 96.
	 */
	public static final RegistryObject<Flora> lobelia_red = register("lobelia_red", 1);
	public static final RegistryObject<Flora> lobelia_white = register("lobelia_white", 1);
	public static final RegistryObject<Flora> thalia_dealbata = register("thalia_dealbata", 1);

	//		Water
	public static final RegistryObject<Flora> musk_grass = register("musk_grass", 2);
	/**
	 * musk_grass above is index 97, the first placement-2 entry, which makes kelps 98 and coontail
	 * 100.
	 */
	public static final RegistryObject<Flora> kelps = register("kelps", 2);
	public static final RegistryObject<Flora> pond_weed = register("pond_weed", 2);
	public static final RegistryObject<Flora> coontail = register("coontail", 2);

	//		Lily
	public static final RegistryObject<Flora> water_lily_white = register("water_lily_white", 3);
	/**
	 * water_lily_white above is index 101, the first placement-3 entry, so this one is 102.
	 */
	public static final RegistryObject<Flora> water_lily_yellow = register("water_lily_yellow", 3);
	public static final RegistryObject<Flora> water_lily_orange = register("water_lily_orange", 3);
	public static final RegistryObject<Flora> water_lily_red = register("water_lily_red", 3);
	public static final RegistryObject<Flora> water_lily_pink = register("water_lily_pink", 3);
	public static final RegistryObject<Flora> water_lily_purple = register("water_lily_purple", 3);
	/**
	 * This is the last registration, at index 107, leaving 108 entries in total; a constant
	 * appended after it would get 108.
	 */
	public static final RegistryObject<Flora> water_lily_blue = register("water_lily_blue", 3);

	/**
	 * Names are not checked for duplicates. Registering the same name twice yields two entries
	 * with different indices, and get(String) would only ever return the earlier one.
	 */
	private static RegistryObject<Flora> register(String name, int placement) {
		// Read before the add so the new element lands exactly at idx. For example, with entries
		// holding 5 items, idx is 5 and the object becomes element 5.
		int idx = entries.size();

		Flora object = new Flora(name, idx, placement);
		entries.add(object);
		// The RegistryObject carries the same idx as the Flora, so either one's index can be
		// passed to get(int) to reach this object.
		return new RegistryObject<>(object, idx);
	}

	/**
	 * Direct positional lookup. Valid indices run from 0 to getEntries().size() - 1, and anything
	 * outside that range makes ArrayList throw IndexOutOfBoundsException.
	 */
	public static Flora get(int i) {
		return entries.get(i);
	}

	/**
	 * Scans linearly in registration order and returns the first Flora whose name() equals the
	 * argument. Callers must handle the null returned when nothing matches.
	 */
	public static Flora get(String selectedItem) {
		for (Flora flora : entries) {
			// Objects.equals is used instead of calling equals on either side, so a null argument
			// or a null name() does not throw.
			if (Objects.equals(flora.name(), selectedItem)) {
				return flora;
			}
		}
		// Reached only after every entry has been compared, so a miss costs one full pass over all
		// 108 entries.
		return null;
	}
}
