/*
 * Configures a steppe biome with purple and lilac sagebush plus thin grass, each over .75 to 1.
 * Tree density comes from plain seeded simplex noise, and surface noise is flat.
 */
package com.zennolor.registeries.biomes.steppe;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class WetSageShrubPlains extends Biome {

    public WetSageShrubPlains(int id) {
        super(id);

        // Both sagebush kinds pass true last, while thin grass passes false. The rules run
        // grouped, occasional, then rare.
        register(Floras.sagebush_purple, FloraSpawnRule.grouped, .75f, 1f, true);
        register(Floras.thin_grass, FloraSpawnRule.occasional, .75f, 1f, false);
        register(Floras.sagebush_lilac, FloraSpawnRule.rare, .75f, 1f, true);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // Single-layer simplex noise with no fbm. No trees are registered and no density
        // multiplier is set here.
        return NoiseGenerator.simplex(seed, 128);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Flat zero whatever the seed, edge or value.
        return NoiseGenerator.constant(0f);
    }
}
