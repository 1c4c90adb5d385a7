/*
 * Builds a fixed, ordered table of biome instances while the class initialises, and gives each one
 * a numeric key equal to its position in that table. Each public constant calls register with a
 * constructor reference. register reads the current list size, passes it to the constructor,
 * appends the result and wraps the instance with that index. Static initialisers run top to
 * bottom, so the textual order of the constants alone fixes every key. get turns a key back into
 * the instance by a plain lookup in the same static list.
 */
package com.zennolor.registeries;

import com.zennolor.api.terrain.Biome;
import com.zennolor.registeries.core.RegistryObject;
import com.zennolor.registeries.biomes.forest.ancient.AncientForest;
import com.zennolor.registeries.biomes.forest.ancient.JacarandaForest;
import com.zennolor.registeries.biomes.forest.decidious.ash.AshForest;
import com.zennolor.registeries.biomes.forest.decidious.ash.DryAshForest;
import com.zennolor.registeries.biomes.forest.decidious.ash.SparseAshForest;
import com.zennolor.registeries.biomes.forest.decidious.ash.WetAshForest;
import com.zennolor.registeries.biomes.forest.decidious.beech.BeechForest;
import com.zennolor.registeries.biomes.forest.decidious.beech.DryBeechForest;
import com.zennolor.registeries.biomes.forest.decidious.beech.SparseBeechForest;
import com.zennolor.registeries.biomes.forest.decidious.beech.WetBeechForest;
import com.zennolor.registeries.biomes.forest.decidious.oak.DryOakForest;
import com.zennolor.registeries.biomes.forest.decidious.oak.OakForest;
import com.zennolor.registeries.biomes.forest.decidious.oak.SparseOakForest;
import com.zennolor.registeries.biomes.forest.decidious.oak.WetOakForest;
import com.zennolor.registeries.biomes.forest.pine.PineForest;
import com.zennolor.registeries.biomes.forest.pine.larch.DenseLarchForest;
import com.zennolor.registeries.biomes.forest.pine.larch.DryLarchForest;
import com.zennolor.registeries.biomes.forest.pine.larch.LakeLarchForest;
import com.zennolor.registeries.biomes.forest.pine.larch.LarchForest;
import com.zennolor.registeries.biomes.forest.pine.larch.LarchForestArtiPlex;
import com.zennolor.registeries.biomes.forest.pine.larch.LarchForestFlowers;
import com.zennolor.registeries.biomes.forest.pine.larch.RiverLarchForest;
import com.zennolor.registeries.biomes.forest.pine.larch.SparseLarchForest;
import com.zennolor.registeries.biomes.forest.pine.larch.SwampLarchForest;
import com.zennolor.registeries.biomes.forest.pine.larch.WetLarchForest;
import com.zennolor.registeries.biomes.forest.pine.spruce.DrySpruceForest;
import com.zennolor.registeries.biomes.forest.pine.spruce.SpruceForest;
import com.zennolor.registeries.biomes.forest.pine.spruce.WetSpruceForest;
import com.zennolor.registeries.biomes.grassfield.DenseGrassField;
import com.zennolor.registeries.biomes.grassfield.DenseTallGrassField;
import com.zennolor.registeries.biomes.grassfield.MixedFlowerGrassfield;
import com.zennolor.registeries.biomes.grassfield.SparseGrassfield;
import com.zennolor.registeries.biomes.grassfield.dry.DryGrassfield;
import com.zennolor.registeries.biomes.grassfield.temperate.Grassfield;
import com.zennolor.registeries.biomes.grassfield.wet.WetGrassfield;
import com.zennolor.registeries.biomes.lake.TemperateLake;
import com.zennolor.registeries.biomes.meadows.BirchMeadow;
import com.zennolor.registeries.biomes.meadows.DaisyMeadow;
import com.zennolor.registeries.biomes.meadows.HydrangeaMeadow;
import com.zennolor.registeries.biomes.meadows.LilyMeadow;
import com.zennolor.registeries.biomes.meadows.MixedFlowerMeadow;
import com.zennolor.registeries.biomes.meadows.PoppyMeadow;
import com.zennolor.registeries.biomes.meadows.dry.DryCloverMeadow;
import com.zennolor.registeries.biomes.meadows.dry.DryHeatherMeadow;
import com.zennolor.registeries.biomes.meadows.temperate.CampanulaMeadow;
import com.zennolor.registeries.biomes.meadows.temperate.CloverMeadow;
import com.zennolor.registeries.biomes.meadows.temperate.FoxGloveMeadow;
import com.zennolor.registeries.biomes.meadows.temperate.HeatherField;
import com.zennolor.registeries.biomes.meadows.temperate.HeatherMeadow;
import com.zennolor.registeries.biomes.meadows.wet.WetCloverMeadow;
import com.zennolor.registeries.biomes.orchard.AppleOrchard;
import com.zennolor.registeries.biomes.orchard.PearOrchard;
import com.zennolor.registeries.biomes.orchard.PlumOrchard;
import com.zennolor.registeries.biomes.plains.AbandonedFarmLand;
import com.zennolor.registeries.biomes.plains.CoolDesert;
import com.zennolor.registeries.biomes.plains.HotDesert;
import com.zennolor.registeries.biomes.river.TemperateRiver;
import com.zennolor.registeries.biomes.swamp.MagicSwamp;
import com.zennolor.registeries.biomes.swamp.Swamp;

import java.util.ArrayList;
import java.util.function.IntFunction;

/**
 * Biomes in the Floras pattern: key = list index = RegistryObject key = Biome.getKey().
 */
public class Biomes {
	/**
	 * Must stay above every register call: static fields initialise in textual order, so moving
	 * this line below the constants would leave it null when the first register runs, and class
	 * loading would fail with an ExceptionInInitializerError.
	 */
	private static final ArrayList<Biome> entries = new ArrayList<>();

	/**
	 * Returns the registry's own list, not a copy. Removing, inserting or reordering through it
	 * changes which biome get returns for a key and breaks the rule that key equals index, so
	 * callers should only read from it.
	 */
	public static ArrayList<Biome> getEntries() {
		return entries;
	}

	/**
	 * First constant, so key 0: register sees an empty list, passes 0 to the AbandonedFarmLand
	 * constructor and then appends the result at index 0.
	 */
	public static final RegistryObject<Biome> abandonedFarmland = register(AbandonedFarmLand::new);
	/**
	 * Key 1. Adding a constant anywhere but after the last one shifts the key of every constant
	 * below it by one.
	 */
	public static final RegistryObject<Biome> ancientForest = register(AncientForest::new);
	public static final RegistryObject<Biome> apple_orchard = register(AppleOrchard::new);
	public static final RegistryObject<Biome> ashForest = register(AshForest::new);
	public static final RegistryObject<Biome> beechForest = register(BeechForest::new);
	public static final RegistryObject<Biome> birch_meadow = register(BirchMeadow::new);
	public static final RegistryObject<Biome> campanula_meadow = register(CampanulaMeadow::new);
	public static final RegistryObject<Biome> clover_meadow = register(CloverMeadow::new);
	/**
	 * Key 8. This CoolDesert comes from the biomes.plains package and is unrelated to
	 * Ecosystems.coolDesert, which has key 3 in its own list; a key only means something within
	 * one registry.
	 */
	public static final RegistryObject<Biome> coolDesert = register(CoolDesert::new);
	public static final RegistryObject<Biome> daisy_meadow = register(DaisyMeadow::new);
	public static final RegistryObject<Biome> dense_grassfield = register(DenseGrassField::new);
	public static final RegistryObject<Biome> dense_larchForest = register(DenseLarchForest::new);
	public static final RegistryObject<Biome> dense_tall_grassfield = register(DenseTallGrassField::new);
	public static final RegistryObject<Biome> dry_ashForest = register(DryAshForest::new);
	public static final RegistryObject<Biome> dry_beechForest = register(DryBeechForest::new);
	public static final RegistryObject<Biome> dry_clover_meadow = register(DryCloverMeadow::new);
	public static final RegistryObject<Biome> dry_grassfield = register(DryGrassfield::new);
	public static final RegistryObject<Biome> dry_heather_meadow = register(DryHeatherMeadow::new);
	public static final RegistryObject<Biome> dry_larchForest = register(DryLarchForest::new);
	public static final RegistryObject<Biome> dry_oakForest = register(DryOakForest::new);
	public static final RegistryObject<Biome> dry_spruceForest = register(DrySpruceForest::new);
	public static final RegistryObject<Biome> foxglove_meadow = register(FoxGloveMeadow::new);
	/**
	 * Key 22. Its variants have keys of their own that are nowhere near it: dry_grassfield is 16
	 * and wet_grassfield is 55.
	 */
	public static final RegistryObject<Biome> grassfield = register(Grassfield::new);
	public static final RegistryObject<Biome> heather_field = register(HeatherField::new);
	public static final RegistryObject<Biome> heather_meadow = register(HeatherMeadow::new);
	public static final RegistryObject<Biome> hotDesert = register(HotDesert::new);
	public static final RegistryObject<Biome> hydrangea_meadow = register(HydrangeaMeadow::new);
	public static final RegistryObject<Biome> jacarandaForest = register(JacarandaForest::new);
	public static final RegistryObject<Biome> lake_larchForest = register(LakeLarchForest::new);
	public static final RegistryObject<Biome> larchForest = register(LarchForest::new);
	public static final RegistryObject<Biome> larchForest_artiplex = register(LarchForestArtiPlex::new);
	public static final RegistryObject<Biome> larchForest_flowers = register(LarchForestFlowers::new);
	public static final RegistryObject<Biome> lily_meadow = register(LilyMeadow::new);
	public static final RegistryObject<Biome> magic_swamp = register(MagicSwamp::new);
	public static final RegistryObject<Biome> mixed_flower_grassfield = register(MixedFlowerGrassfield::new);
	public static final RegistryObject<Biome> mixed_flower_meadow = register(MixedFlowerMeadow::new);
	public static final RegistryObject<Biome> oakForest = register(OakForest::new);
	public static final RegistryObject<Biome> pear_orchard = register(PearOrchard::new);
	public static final RegistryObject<Biome> pineForest = register(PineForest::new);
	public static final RegistryObject<Biome> plum_orchard = register(PlumOrchard::new);
	public static final RegistryObject<Biome> poppy_meadow = register(PoppyMeadow::new);
	public static final RegistryObject<Biome> river_larchForest = register(RiverLarchForest::new);
	public static final RegistryObject<Biome> sparse_ashForest = register(SparseAshForest::new);
	public static final RegistryObject<Biome> sparse_beechForest = register(SparseBeechForest::new);
	public static final RegistryObject<Biome> sparse_grassfield = register(SparseGrassfield::new);
	public static final RegistryObject<Biome> sparse_larchForest = register(SparseLarchForest::new);
	public static final RegistryObject<Biome> sparse_oakForest = register(SparseOakForest::new);
	public static final RegistryObject<Biome> spruceForest = register(SpruceForest::new);
	public static final RegistryObject<Biome> swamp = register(Swamp::new);
	public static final RegistryObject<Biome> swamp_larchForest = register(SwampLarchForest::new);
	public static final RegistryObject<Biome> temperateLake = register(TemperateLake::new);
	public static final RegistryObject<Biome> temperateRiver = register(TemperateRiver::new);
	public static final RegistryObject<Biome> wet_ashForest = register(WetAshForest::new);
	public static final RegistryObject<Biome> wet_beechForest = register(WetBeechForest::new);
	public static final RegistryObject<Biome> wet_clover_meadow = register(WetCloverMeadow::new);
	public static final RegistryObject<Biome> wet_grassfield = register(WetGrassfield::new);
	public static final RegistryObject<Biome> wet_larchForest = register(WetLarchForest::new);
	public static final RegistryObject<Biome> wet_oakForest = register(WetOakForest::new);
	/**
	 * Last constant, key 58, so the list holds 59 biomes once class initialisation ends, and valid
	 * keys run from 0 to 58.
	 */
	public static final RegistryObject<Biome> wet_spruceForest = register(WetSpruceForest::new);

	/**
	 * Each call takes the next free index. There is no check for duplicates: passing the same
	 * constructor twice creates two separate instances with two different keys.
	 */
	private static RegistryObject<Biome> register(IntFunction<Biome> factory) {
		// Read before the add, so the key equals the position the object is about to take; reading
		// it after the add would make every key one too high.
		int idx = entries.size();
		// The constructor receives its key before the biome is in the list, so get(idx) would
		// still throw IndexOutOfBoundsException at this point, and a constructor must not look
		// itself up through this registry. If the constructor throws, static initialisation fails
		// and the class cannot be used.
		Biome object = factory.apply(idx);
		// Appending right after construction keeps entries.get(idx) equal to object, which is the
		// rule get relies on.
		entries.add(object);
		// The wrapper carries the same index that was handed to the constructor, so the key in the
		// RegistryObject and the key the biome was built with agree.
		return new RegistryObject<>(object, idx);
	}

	/**
	 * A plain list lookup with no range check of its own: a negative key, or a key of 59 or more,
	 * throws IndexOutOfBoundsException. For example, get(22) returns the Grassfield instance.
	 */
	public static Biome get(int i) {
		return entries.get(i);
	}
}
