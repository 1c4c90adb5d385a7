/*
 * Particle with a sediment load, starting at zero, that FlowErosion adds to and removes from as it
 * moves.
 */
package com.zennolor.generator.heightmap.filters;

import com.zennolor.core.particles.Particle;
import com.zennolor.core.pos.Pos2;

public class ErosionParticle extends Particle {

    public float sediment = 0;

    public ErosionParticle(int x, int z) {
        super(x, z);
    }

    public ErosionParticle(Pos2 pos) {
        super(pos.getX(), pos.getZ());
    }
}
