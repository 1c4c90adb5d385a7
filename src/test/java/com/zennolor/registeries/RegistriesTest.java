/*
 * Checks the static registries and their entry data. assertKeys reads each registry class's static
 * RegistryObject fields by reflection and requires key, list index and lookup to agree. The other
 * tests check the soluble and soil flags of geology entries and the references between them, check
 * that every tree config grows a trunk, and check that a bare Registry maps objects back to their
 * names.
 */
package com.zennolor.registeries;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.trees.config.BranchRule;
import com.zennolor.api.features.trees.config.TreeConfig;
import com.zennolor.api.features.trees.graph.TreeGraph;
import com.zennolor.api.features.trees.graph.TreeNode;
import com.zennolor.api.terrain.Biome;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.api.terrain.Landform;
import com.zennolor.features.trees.TreeBuilder;
import com.zennolor.registeries.core.Registry;
import com.zennolor.registeries.core.RegistryObject;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

import static org.junit.jupiter.api.Assertions.*;

class RegistriesTest {

	/**
	 * Each registry object's key finds that very object through get and getEntries, and the object's
	 * own key (where it has one) is the same int.
	 */
	private static <T> void assertKeys(Class<?> registry, List<T> entries, IntFunction<T> get, ToIntFunction<T> ownKey) throws Exception {
		// getEntries is static, so it is invoked on null, and assertSame requires the very same
		// list instance rather than an equal copy.
		assertSame(entries, registry.getMethod("getEntries").invoke(null), "getEntries returns the registry's own list");
		for (Field f : registry.getDeclaredFields()) {
			// Only static fields whose declared type is exactly RegistryObject are checked, which
			// is also what lets f.get(null) below read them without an instance.
			if (f.getType() != RegistryObject.class || !Modifier.isStatic(f.getModifiers())) continue;
			@SuppressWarnings("unchecked") RegistryObject<T> ro = (RegistryObject<T>) f.get(null);
			assertSame(ro.getInstance(), get.apply(ro.getKey()), registry.getSimpleName() + "." + f.getName());
			// indexOf matches by equals and returns the first hit, so this also fails if an equal
			// entry sits earlier in the list.
			assertEquals(ro.getKey(), entries.indexOf(ro.getInstance()));
			// Trees and GeoRegistry pass null, so for them only the lookup and the list index are
			// checked.
			if (ownKey != null) assertEquals(ro.getKey(), ownKey.applyAsInt(ro.getInstance()), f.getName());
		}
	}

	@Test
	void keysEqualListIndex() throws Exception {
		assertKeys(Biomes.class, Biomes.getEntries(), Biomes::get, Biome::getKey);
		assertKeys(Ecosystems.class, Ecosystems.getEntries(), Ecosystems::get, Ecosystem::getId);
		assertKeys(Landforms.class, Landforms.getEntries(), Landforms::get, Landform::getKey);
		assertKeys(Structures.class, Structures.getEntries(), Structures::get, s -> s.key);
		assertKeys(Trees.class, Trees.getEntries(), Trees::get, null);
		assertKeys(GeoRegistry.class, GeoRegistry.getEntries(), GeoRegistry::get, null);
	}

	@Test
	void solubleAndSoil() {
		for (int k = 0; k < GeoRegistry.getEntries().size(); k++) {
			var geo = GeoRegistry.get(k);
			// The name-based and key-based isSoluable overloads must agree for every entry.
			assertEquals(GeoRegistry.isSoluable(geo.name), GeoRegistry.isSoluable(k), geo.name);
			// weathers, collapses and transports hold keys of other entries, so each must be a
			// valid index into the registry list.
			for (int ref : new int[]{geo.weathers, geo.collapses, geo.transports}) {
				assertTrue(ref >= 0 && ref < GeoRegistry.getEntries().size(), geo.name);
			}
		}
		assertTrue(GeoRegistry.isSoluable(GeoRegistry.limestone_grey.getKey()));
		assertTrue(GeoRegistry.isSoluable(GeoRegistry.marble_portoro.getKey()));
		assertTrue(GeoRegistry.isSoluable(GeoRegistry.travertine_white.getKey()));
		assertFalse(GeoRegistry.isSoluable(GeoRegistry.sandstone_grey.getKey()));
		assertFalse(GeoRegistry.isSoluable(GeoRegistry.air.getKey()));

		assertTrue(GeoRegistry.isSoil(GeoRegistry.loam_brown.getKey()));
		assertTrue(GeoRegistry.isSoil(GeoRegistry.peat_brown.getKey()));
		assertFalse(GeoRegistry.isSoil(GeoRegistry.sand_yellow.getKey()));
		assertFalse(GeoRegistry.isSoil(GeoRegistry.air.getKey()));
		// Flora needs soil on top: every stratum rock of every landform weathers into soil.
		for (Landform landform : Landforms.getEntries()) {
			for (var config : landform.getStrataConfig()) {
				assertFalse(GeoRegistry.isSoil(config.id()), landform + " " + config.id());
				assertTrue(GeoRegistry.isSoil(GeoRegistry.get(config.id()).weathers), landform + " " + config.id());
			}
		}
	}

	private static int trunkTop(TreeNode node) {
		int y = 0;
		// Follows right links from the given node, so y ends as the height of the last node in
		// that chain, or 0 for a null root.
		for (; node != null; node = node.right) y = node.getY();
		return y;
	}

	@Test
	void everyTreeGrowsItsTrunk() {
		for (int k = 0; k < Trees.getEntries().size(); k++) {
			TreeConfig tree = Trees.get(k);
			assertTrue(tree.age >= 6, tree.name);
			for (BranchRule rule : new BranchRule[]{tree.innerRule, tree.outerRule}) {
				assertTrue(rule.angle() >= 0 && rule.angle() <= 3, tree.name);
			}
			TreeGraph graph = TreeGraph.create(k);
			TreeBuilder.update(graph, 7, tree.age, 1.0f);
			// After the update, the end of the root's right chain must be at height 2 or more.
			assertTrue(trunkTop(graph.getRoot()) >= 2, tree.name + " trunk grew");
		}
	}

	@Test
	void getIdFindsTheNameOfARegisteredObject() {
		Registry<String> registry = new Registry<>() { };
		// new String makes objects distinct from any interned literal.
		String a = new String("a"), b = new String("b");
		registry.register("first", a);
		registry.register("second", b);
		assertEquals("second", registry.getId(b));
		assertEquals("first", registry.getId(a));
		// The second registration gets id 1.
		assertEquals(1, registry.get("second").id());
		assertNull(registry.getId("none"));
	}
}
