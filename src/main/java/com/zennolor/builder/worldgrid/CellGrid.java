/*
 * Variable-radius disk sampler over the world grid, shared by cell grids such as EcosystemGrid. A
 * caller runs init to place the first cell at the grid centre, calls sample until the active list
 * empties, then applyData on each cell to attach a hash value and height, temperature and rainfall
 * read from chunk data. Subclasses decide the cell type and the spacing radius through createCell
 * and getRad. The Random and hash offsets advance with each call, so output depends on call order.
 */
package com.zennolor.builder.worldgrid;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.cell.Cell;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.math.CellType;
import com.zennolor.math.Distance;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

import java.util.List;
import java.util.Random;

public abstract class CellGrid<T extends Cell> implements ICtxAccessor {
    private final GridCtx ctx;
    private final int length;
    private final int attempts;
    private final Random rand;
    private final Noise density;
    private int hashedX;
    private int hashedZ;

    public CellGrid(GridCtx ctx, int densityScale) {
        this.ctx = ctx;
        // Chunks per side, assuming a square chunk array; 64 chunks give a length of 8.
        this.length = (int) MathUtil.sqrt(ctx.chunks.length);
        this.attempts = 768;
        this.rand = new Random(ctx.seed);
        // Simplex noise with three fbm octaves, mapped with quintic between 0.38 and 0.62;
        // subclasses read it through getDensity.
        this.density = NoiseGenerator.simplex(ctx.seed, densityScale).fbm(3).map(MapType.quintic, 0.38f, 0.62f);
        this.hashedX = ctx.seed & 0x2A;
        this.hashedZ = ctx.seed & 0x18;
    }

    public void sample(List<T> sampleList, List<T> active) {
        // Up to attempts + 1 tries from one random active parent; the radius depends only on the
        // parent, so it is the same on every try, and the parent leaves active after the last
        // failure.
        T p = active.get(this.rand.nextInt(active.size()));
        for (int i = 0; i <= this.attempts; i++) {
            // Height is read at the parent's truncated integer coordinates and passed to getRad as
            // its middle argument.
            float dist = this.getRad(p.getX(), getPos(ctx, (int) p.getX(), (int) p.getZ()), p.getZ());
            T newPos = this.randPos(p, dist);
            if (this.isValid(newPos, sampleList, dist)) {
                sampleList.add(newPos);
                active.add(newPos);
                break;
            }

            if (i == this.attempts) active.remove(p);
        }
    }

    private T randPos(T active, float dist) {
        float angle = this.rand.nextFloat() * 6.2831855F;
        float x = active.getX() + (MathUtil.cos(angle) * dist);
        float z = active.getZ() + (MathUtil.sin(angle) * dist);
        // init puts the first cell at this centre, so such a replacement fails the distance check
        // in isValid.
        if (outOfBounds(x, z)) return this.createCell(ctx.size / 2.0f, ctx.size / 2.0f);
        return this.createCell(x, z);
    }

    private boolean isValid(T sample, List<T> sampleList, float dist) {
        for (T cell : sampleList) {
            float dx = sample.getX() - cell.getX();
            float dz = sample.getZ() - cell.getZ();
            float newDist = Distance.euclidean.apply(dx, dz);
            if (newDist <= dist) return false;
        }
        return true;
    }

    public void init(List<T> sampleList, List<T> active) {
        T newPos = this.createCell(ctx.size / 2.0f, ctx.size / 2.0f);
        sampleList.add(newPos);
        active.add(newPos);
    }

    private boolean outOfBounds(float x, float z) {
        return x <= 0 || x >= ctx.size || z <= 0 || z >= ctx.size;
    }

    abstract T createCell(float x, float z);

    abstract float getRad(float x, float y, float z);

    public float getDensity(float x, float z) {
        return density.getNoise(x, z);
    }

    public void applyData(Cell cell, float x, float z) {
        int dx = MathUtil.floor(x);
        int dz = MathUtil.floor(z);
        // The hash uses the floored position plus running offsets, which advance after the data is
        // written, so every call gets a fresh value.
        float hash = HashUtil.hash(ctx.seed, dx + hashedX, dz + hashedZ);
        // chunks are 32x32 cells
        int chunkX = dx / 32;
        int chunkZ = dz / 32;
        dx -= (chunkX * 32);
        dz -= (chunkZ * 32);
        int idx = chunkX * this.length + chunkZ;
        int idx2 = dx * 32 + dz;
        cell.set(CellType.cellValue.apply(hash, 0.0f),
                ctx.chunks[idx].getHeightmap()[idx2],
                ctx.chunks[idx].getTemperature()[idx2],
                ctx.bChunks[idx].getRainfall()[idx2]
        );
        hashedX += 501125321;
        hashedZ += 1720413743;
    }

    public GridCtx getCtx() {
        return ctx;
    }
}
