/*
 * Builds an ordered table of tree configurations during class initialisation, each keyed by its
 * position. Unlike the factory-based registries, register here receives a finished TreeConfig, so
 * the config itself is never told its key; only the returned RegistryObject carries it.
 * Declaration order fixes the keys: dwarf_birch is 0 and weeping_willow is 10, for 11 entries.
 */
package com.zennolor.registeries;

import com.zennolor.api.features.trees.config.BranchRule;
import com.zennolor.api.features.trees.config.TreeConfig;
import com.zennolor.api.features.trees.config.TrunkRule;
import com.zennolor.api.features.trees.type.TreeShape;
import com.zennolor.math.MapType;
import com.zennolor.registeries.core.RegistryObject;

import java.util.ArrayList;

/**
 * Trees in the Floras pattern: key = list index = RegistryObject key. Every age is at least 6
 * (TreeBuilder divides by age / 6) and every trunk height above 0 (TrunkBuilder stops there).
 */
public class Trees {
	/**
	 * Must be declared above the constants so that it is already assigned when the first register
	 * call runs.
	 */
	private static final ArrayList<TreeConfig> entries = new ArrayList<>();

	public static ArrayList<TreeConfig> getEntries() {
		return entries;
	}

	//		name, family, shape, radius, height, age, branchHeight, growFactor, trunk, inner and outer branches
	public static final RegistryObject<TreeConfig> dwarf_birch = register(new TreeConfig("dwarf_birch", "birch", TreeShape.dome, 3, 4, 12, 0.1f, 1f,
			new TrunkRule(0.25f, 1, 2, 1, MapType.hermite), new BranchRule(0.5f, 1, 0, 3), new BranchRule(0.5f, 2, 0, 3)));
	/**
	 * Key 1. Ages across the table range from 12 (dwarf_birch) to 96 (ancient_oak), all at least
	 * the 6 the class comment requires; new entries must keep to that.
	 */
	public static final RegistryObject<TreeConfig> silver_birch = register(new TreeConfig("silver_birch", "birch", TreeShape.circle, 4, 14, 48, 0.4f, 1f,
			new TrunkRule(0.2f, 2, 10, 2, MapType.hermite), new BranchRule(0.6f, 2, 1, 1), new BranchRule(0.5f, 3, -2, 1)));
	public static final RegistryObject<TreeConfig> oak = register(new TreeConfig("oak", "oak", TreeShape.circle, 7, 14, 60, 0.3f, 1f,
			new TrunkRule(0.25f, 2, 6, 3, MapType.hermite), new BranchRule(0.57f, 2, 1, 1), new BranchRule(0.43f, 3, 0, 2)));
	/**
	 * Key 3, the largest entry: radius 12, height 22, age 96, and the only growFactor other than 1
	 * (1.25).
	 */
	public static final RegistryObject<TreeConfig> ancient_oak = register(new TreeConfig("ancient_oak", "oak", TreeShape.dome, 12, 22, 96, 0.25f, 1.25f,
			new TrunkRule(0.3f, 2, 9, 5, MapType.hermite), new BranchRule(0.57f, 2, 1, 2), new BranchRule(0.43f, 3, 0, 3)));
	public static final RegistryObject<TreeConfig> larch = register(new TreeConfig("larch", "larch", TreeShape.cone, 5, 20, 60, 0.2f, 1f,
			new TrunkRule(0.2f, 1, 16, 2, MapType.hermite), new BranchRule(0.5f, 3, 0, 2), new BranchRule(0.4f, 4, -3, 2)));
	public static final RegistryObject<TreeConfig> spruce = register(new TreeConfig("spruce", "spruce", TreeShape.cone, 5, 22, 60, 0.15f, 1f,
			new TrunkRule(0.2f, 1, 18, 2, MapType.hermite), new BranchRule(0.5f, 3, 0, 2), new BranchRule(0.4f, 4, -2, 2)));
	public static final RegistryObject<TreeConfig> apple = register(new TreeConfig("apple", "apple", TreeShape.circle, 4, 7, 30, 0.3f, 1f,
			new TrunkRule(0.25f, 2, 3, 2, MapType.hermite), new BranchRule(0.57f, 2, 1, 1), new BranchRule(0.5f, 2, 0, 2)));
	public static final RegistryObject<TreeConfig> pear = register(new TreeConfig("pear", "pear", TreeShape.circle, 4, 9, 30, 0.3f, 1f,
			new TrunkRule(0.25f, 2, 4, 2, MapType.hermite), new BranchRule(0.6f, 2, 1, 1), new BranchRule(0.5f, 2, 1, 1)));
	public static final RegistryObject<TreeConfig> plum = register(new TreeConfig("plum", "plum", TreeShape.dome, 4, 6, 24, 0.3f, 1f,
			new TrunkRule(0.25f, 2, 2, 2, MapType.hermite), new BranchRule(0.57f, 2, 1, 2), new BranchRule(0.5f, 2, 0, 2)));
	/**
	 * Key 9. It has the same shape, radius, height, age and growFactor as plum at key 8; they
	 * differ in name, family, branchHeight and the three rules.
	 */
	public static final RegistryObject<TreeConfig> bebb_willow = register(new TreeConfig("bebb_willow", "willow", TreeShape.dome, 4, 6, 24, 0.1f, 1f,
			new TrunkRule(0.25f, 1, 2, 2, MapType.hermite), new BranchRule(0.5f, 1, 1, 3), new BranchRule(0.5f, 2, 0, 3)));
	public static final RegistryObject<TreeConfig> weeping_willow = register(new TreeConfig("weeping_willow", "willow", TreeShape.circle, 7, 12, 48, 0.3f, 1f,
			new TrunkRule(0.25f, 2, 5, 3, MapType.hermite), new BranchRule(0.57f, 2, 1, 2), new BranchRule(0.5f, 3, -1, 1)));

	/**
	 * Performs no validation of its own, so the age and trunk-height limits in the class comment
	 * depend entirely on the constants above.
	 */
	private static RegistryObject<TreeConfig> register(TreeConfig object) {
		int idx = entries.size();
		entries.add(object);
		return new RegistryObject<>(object, idx);
	}

	public static TreeConfig get(int i) {
		// No range check of its own: a key outside 0 to 10 throws IndexOutOfBoundsException.
		return entries.get(i);
	}
}
