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
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class RegistriesTest {

	/**
	 * Field i holds key i, get(i) and getEntries().get(i) are that very object, and the object's own
	 * key (where it has one) is the same int.
	 */
	private static <T> void assertKeys(Class<?> registry, List<T> entries, IntFunction<T> get, ToIntFunction<T> ownKey) throws Exception {
		assertSame(entries, registry.getMethod("getEntries").invoke(null), "getEntries returns the registry's own list");
		int i = 0;
		for (Field f : registry.getDeclaredFields()) {
			if (f.getType() != RegistryObject.class || !Modifier.isStatic(f.getModifiers())) continue;
			@SuppressWarnings("unchecked") RegistryObject<T> ro = (RegistryObject<T>) f.get(null);
			assertEquals(i, ro.getKey(), registry.getSimpleName() + "." + f.getName());
			assertSame(ro.getInstance(), get.apply(i));
			assertSame(ro.getInstance(), entries.get(i));
			assertEquals(i, entries.indexOf(ro.getInstance()));
			if (ownKey != null) assertEquals(i, ownKey.applyAsInt(ro.getInstance()), f.getName());
			i++;
		}
		assertEquals(entries.size(), i, "every entry has its field");
	}

	@Test
	void keysEqualListIndexInDeclarationOrder() throws Exception {
		assertKeys(Biomes.class, Biomes.getEntries(), Biomes::get, Biome::getKey);
		assertKeys(Ecosystems.class, Ecosystems.getEntries(), Ecosystems::get, Ecosystem::getId);
		assertKeys(Landforms.class, Landforms.getEntries(), Landforms::get, Landform::getKey);
		assertKeys(Structures.class, Structures.getEntries(), Structures::get, s -> s.key);
		assertKeys(Trees.class, Trees.getEntries(), Trees::get, null);
		assertKeys(GeoRegistry.class, GeoRegistry.getEntries(), GeoRegistry::get, null);
		// Keys are saved in grid.data: the entries the code names keep the first places.
		assertEquals(0, Landforms.plains.getKey());
		assertEquals(1, Landforms.mountain.getKey());
		assertEquals(0, Ecosystems.plains.getKey());
		assertEquals(0, Biomes.abandonedFarmland.getKey());
		assertEquals(58, Biomes.wet_spruceForest.getKey());
		assertThrows(IndexOutOfBoundsException.class, () -> Biomes.get(Biomes.getEntries().size()));
	}

	private static Set<Class<?>> classesUnder(String dir, Class<?> base) throws Exception {
		Path root = Path.of(Biomes.class.getResource(dir).toURI());
		Set<Class<?>> found = new HashSet<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path p : files.filter(p -> p.toString().endsWith(".class") && !p.toString().contains("$")).toList()) {
				String name = "com.zennolor.registeries." + dir + "." + root.relativize(p).toString().replace(".class", "").replace(p.getFileSystem().getSeparator(), ".");
				Class<?> c = Class.forName(name);
				if (base.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) found.add(c);
			}
		}
		return found;
	}

	private static Set<Class<?>> classesOf(List<?> entries) {
		Set<Class<?>> set = new HashSet<>();
		for (Object o : entries) assertTrue(set.add(o.getClass()), "registered twice: " + o.getClass());
		return set;
	}

	@Test
	void everyClassIsRegisteredOnce() throws Exception {
		assertEquals(classesUnder("biomes", Biome.class), classesOf(Biomes.getEntries()));
		assertEquals(classesUnder("ecosystem", Ecosystem.class), classesOf(Ecosystems.getEntries()));
		assertEquals(classesUnder("landforms", Landform.class), classesOf(Landforms.getEntries()));
		assertEquals(classesUnder("structures", Structure.class), classesOf(Structures.getEntries()));
	}

	@Test
	void solubleAndSoil() {
		for (int k = 0; k < GeoRegistry.getEntries().size(); k++) {
			var geo = GeoRegistry.get(k);
			assertEquals(GeoRegistry.isSoluable(geo.name), GeoRegistry.isSoluable(k), geo.name);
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
			assertTrue(trunkTop(graph.getRoot()) >= 2, tree.name + " trunk grew");
		}
	}

	@Test
	void getIdFindsTheNameOfARegisteredObject() {
		Registry<String> registry = new Registry<>() { };
		String a = new String("a"), b = new String("b");
		registry.register("first", a);
		registry.register("second", b);
		assertEquals("second", registry.getId(b));
		assertEquals("first", registry.getId(a));
		assertEquals(1, registry.get("second").id());
		assertNull(registry.getId("none"));
	}
}
