/*
 * Builds a treeless, flat biome covered in curly grass scattered in a dotted pattern, with
 * occasional tall curly grass, rare pink chives and a cliff outpost structure.
 */
package com.zennolor.registeries.biomes.grassfield.dry;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;

public class DryCurlyGrassfield extends Biome {

    public DryCurlyGrassfield(int id) {
        super(id);
        // The overgrown flag is switched off here, as in the other dry grassfields; the temperate
        // variants never call this setter.
        this.setOvergrown(false);
        register(Floras.curly_grass, FloraSpawnRule.dotted, 0f, 1f, false);
        register(Floras.tall_curly_grass, FloraSpawnRule.occasional, 0.5f, 1f, false);
        register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1f, false);
        register(Structures.cliffOutpost);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // The seed is ignored and the density is a constant zero, so no position gets trees.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Seed, edge and value are all unused, so the surface noise is zero at every position.
        return NoiseGenerator.constant(0f);
    }
}
