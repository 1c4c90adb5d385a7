/*
 * Builds a treeless, flat biome dominated by tall curly grass in a dotted pattern, with short
 * curly grass appearing occasionally and no structures.
 */
package com.zennolor.registeries.biomes.grassfield.dry;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class DryTallCurlyGrassfield extends Biome {

    public DryTallCurlyGrassfield(int id) {
        super(id);
        // Marks the biome as not overgrown, the same as the other dry variants.
        this.setOvergrown(false);
        register(Floras.tall_curly_grass, FloraSpawnRule.dotted, 0f, 1f, false);
        register(Floras.curly_grass, FloraSpawnRule.occasional, 0.5f, 1f, false);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // The zero constant gives no tree density, whatever the seed.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Every argument is ignored and the noise is zero everywhere.
        return NoiseGenerator.constant(0f);
    }
}
