/*
 * A particle carrying sediment, which starts at zero, whose constructors add the x and z offsets
 * to the given position before passing it to Particle.
 */
package com.zennolor.builder.filters;

import com.zennolor.core.particles.Particle;
import com.zennolor.core.pos.Pos2;
import com.zennolor.core.vector.Vec2;

public class HydrologyParticle extends Particle {

    public float sediment = 0;

    public HydrologyParticle(Pos2 pos, int x, int z) {
        super(pos.getX()+x,pos.getZ()+z);
    }

    public HydrologyParticle(Vec2 pos, int x, int z) {
        super(pos.x+x, pos.y+z);
    }

    public HydrologyParticle(int x, int z) {
        super(x,z);
    }
}
