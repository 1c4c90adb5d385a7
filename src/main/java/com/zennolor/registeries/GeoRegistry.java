/*
 * Builds an ordered table of geological materials during class initialisation, each keyed by its
 * position. Two helpers fill in the three link keys of each material. loose points all three links
 * at the material's own key. rock points the first link at loam_brown, the second at itself and
 * the third at an entry the caller chooses, and gives every rock the same friction and angle. A
 * link can only name a material that is declared earlier, and the lookup helpers resolve keys
 * through the same list.
 */
package com.zennolor.registeries;

import com.zennolor.api.geology.GeoObject;
import com.zennolor.registeries.core.RegistryObject;

import java.util.ArrayList;

/**
 * Geology in the Floras pattern: key = list index = RegistryObject key. weathers, collapses and
 * transports are keys of other entries, so their targets are registered first. density and
 * friction run 0 to 1; thalusAngle is the steepest stable slope in degrees.
 */
public class GeoRegistry {
	private static final ArrayList<GeoObject> entries = new ArrayList<>();

	public static ArrayList<GeoObject> getEntries() {
		return entries;
	}

	//		Loose material, each weathering, collapsing and carried as itself
	public static final RegistryObject<GeoObject> air = loose("air", 0x000000, 0f, 0f, 0f);
	/**
	 * Key 1, so loose passes 1 for all three links, just as air at key 0 gets 0.
	 */
	public static final RegistryObject<GeoObject> snow = loose("snow", 0xf4f8fa, 0.2f, 0.3f, 30f);
	public static final RegistryObject<GeoObject> sand_beige = loose("sand_beige", 0xd8c9a3, 0.3f, 0.4f, 34f);
	public static final RegistryObject<GeoObject> sand_yellow = loose("sand_yellow", 0xe6cf7e, 0.3f, 0.4f, 34f);
	/**
	 * Key 4, one of the only two keys isSoil accepts; loam_brown follows at key 5.
	 */
	public static final RegistryObject<GeoObject> peat_brown = loose("peat_brown", 0x4a3524, 0.3f, 0.6f, 40f);
	/**
	 * The soil that rocks weather into: the top layer FloraSpawner looks for (see isSoil).
	 */
	public static final RegistryObject<GeoObject> loam_brown = loose("loam_brown", 0x6b4f35, 0.4f, 0.6f, 45f);

	//		Rock: weathers to loam_brown, collapses as itself, carried as the last argument
	public static final RegistryObject<GeoObject> travertine_white = rock("travertine_white", 0xe9e4d4, 0.7f, loam_brown);
	/**
	 * Key 7. Its transport link is travertine_white's key 6, which works because travertine_white
	 * is declared above; the compiler rejects a simple-name read of a static field declared
	 * further down.
	 */
	public static final RegistryObject<GeoObject> limestone_grey = rock("limestone_grey", 0xa4a39c, 0.8f, travertine_white);
	public static final RegistryObject<GeoObject> limestone_beige = rock("limestone_beige", 0xcbbf9f, 0.8f, travertine_white);
	public static final RegistryObject<GeoObject> limestone_white = rock("limestone_white", 0xe2dfd3, 0.8f, travertine_white);
	public static final RegistryObject<GeoObject> sandstone_grey = rock("sandstone_grey", 0x9c968a, 0.7f, sand_beige);
	public static final RegistryObject<GeoObject> sandstone_beige = rock("sandstone_beige", 0xcdb891, 0.7f, sand_beige);
	public static final RegistryObject<GeoObject> sandstone_brown = rock("sandstone_brown", 0x8e6a48, 0.7f, sand_beige);
	public static final RegistryObject<GeoObject> sandstone_yellow = rock("sandstone_yellow", 0xd9bd6a, 0.7f, sand_yellow);
	public static final RegistryObject<GeoObject> sandstone_red = rock("sandstone_red", 0xa4553a, 0.7f, sand_yellow);
	public static final RegistryObject<GeoObject> sandstone_pink = rock("sandstone_pink", 0xc99a8c, 0.7f, sand_beige);
	public static final RegistryObject<GeoObject> sandstone_white = rock("sandstone_white", 0xe4ddc9, 0.7f, sand_beige);
	public static final RegistryObject<GeoObject> shale_grey = rock("shale_grey", 0x6e6e6a, 0.6f, loam_brown);
	public static final RegistryObject<GeoObject> shale_red = rock("shale_red", 0x8a4c3c, 0.6f, loam_brown);
	public static final RegistryObject<GeoObject> slate_grey = rock("slate_grey", 0x5b5e62, 0.85f, loam_brown);
	public static final RegistryObject<GeoObject> slate_blue = rock("slate_blue", 0x4d5a6b, 0.85f, loam_brown);
	public static final RegistryObject<GeoObject> slate_purple = rock("slate_purple", 0x5e4c62, 0.85f, loam_brown);
	public static final RegistryObject<GeoObject> marble_white = rock("marble_white", 0xeeece6, 0.9f, travertine_white);
	public static final RegistryObject<GeoObject> marble_black = rock("marble_black", 0x262626, 0.9f, travertine_white);
	public static final RegistryObject<GeoObject> marble_beige = rock("marble_beige", 0xd6c8aa, 0.9f, travertine_white);
	public static final RegistryObject<GeoObject> marble_portoro = rock("marble_portoro", 0x1e1a16, 0.9f, travertine_white);
	public static final RegistryObject<GeoObject> marble_green = rock("marble_green", 0x3f6650, 0.9f, travertine_white);
	/**
	 * Key 27, the last plain rock. The ores below take keys 28 to 31, so the list ends with 32
	 * entries.
	 */
	public static final RegistryObject<GeoObject> marble_blue = rock("marble_blue", 0x7d93a8, 0.9f, travertine_white);

	//		Ores
	public static final RegistryObject<GeoObject> lignite = rock("lignite", 0x4b3a28, 0.5f, loam_brown);
	public static final RegistryObject<GeoObject> coal = rock("coal", 0x2b2b2b, 0.6f, loam_brown);
	public static final RegistryObject<GeoObject> anthracite = rock("anthracite", 0x17171a, 0.8f, loam_brown);
	public static final RegistryObject<GeoObject> banded_iron = rock("banded_iron", 0x7a4a3a, 0.9f, sand_beige);

	/**
	 * Unlike the factory-based registries, this receives an object that is already built. Any key
	 * stored inside it has to be computed by the caller from entries.size(), with nothing appended
	 * in between, as loose and rock do.
	 */
	private static RegistryObject<GeoObject> register(GeoObject object) {
		int idx = entries.size();
		entries.add(object);
		return new RegistryObject<>(object, idx);
	}

	private static RegistryObject<GeoObject> loose(String name, int rgb, float density, float friction, float thalusAngle) {
		int idx = entries.size();
		// idx equals the key register will assign, because nothing is appended between this read
		// and the add.
		return register(new GeoObject(name, rgb, density, friction, thalusAngle, idx, idx, idx));
	}

	private static RegistryObject<GeoObject> rock(String name, int rgb, float density, RegistryObject<GeoObject> transports) {
		// Example: travertine_white gets the links (5, 6, 5). These are loam_brown's key, its own
		// key read as entries.size(), and loam_brown again as its transport target. Every rock
		// gets friction 0.8 and angle 70, whatever its density.
		return register(new GeoObject(name, rgb, density, 0.8f, 70f, loam_brown.getKey(), entries.size(), transports.getKey()));
	}

	public static GeoObject get(int i) {
		return entries.get(i);
	}

	/**
	 * Karst rock: limestone, marble and travertine dissolve.
	 */
	public static boolean isSoluable(String name) {
		// Matches by name prefix only. For example, marble_portoro is soluble and sandstone_white
		// is not.
		return name.startsWith("limestone_") || name.startsWith("marble_") || name.startsWith("travertine_");
	}

	public static boolean isSoluable(int key) {
		// Goes through get, so a key outside 0 to 31 throws IndexOutOfBoundsException instead of
		// returning false.
		return isSoluable(get(key).name);
	}

	public static boolean isSoil(int key) {
		// Compares keys directly without a lookup, so it accepts only 5 and 4 and returns false
		// for any other int, including keys out of range.
		return key == loam_brown.getKey() || key == peat_brown.getKey();
	}
}
