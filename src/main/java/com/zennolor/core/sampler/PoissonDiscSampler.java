package com.zennolor.core.sampler;

import com.zennolor.core.vector.Vec2;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PoissonDiscSampler {

	private final Random rand;
	private final float size, x, z, radius;
	private final int attempts;

	/**
	 * Input constant values for a single spawn location, will distribute values to every generation attempts
	 *
	 * @param seed     The seed for the random generator of the sample area
	 * @param size     The width of the square area around the attempt site that samples must stay within
	 * @param x        The X coordinate of the attempt site
	 * @param z        The Z coordinate of the attempt site
	 * @param radius   The minimum distance between two samples
	 */
	public PoissonDiscSampler(int seed, float size, float x, float z, float radius) {
		rand = new Random(seed);
		this.size = size;
		this.x = x;
		this.z = z;
		this.radius = radius;
		// sample tries attempts + 1 candidates, so 39 per round.
		attempts = 38;
	}

	public ArrayList<Vec2> apply() {
		ArrayList<Vec2> sampleList = new ArrayList<>();
		ArrayList<Vec2> active = new ArrayList<>();
		init(sampleList, active);
		// Each round adds at most one point, so the result never exceeds 5001 samples.
		for (int i = 0; i < 5000; i++) {
			sample(sampleList, active);
			if (active.isEmpty())
				break;
		}

		return sampleList;
	}

	public void init(List<Vec2> sampleList, List<Vec2> active) {
		Vec2 newPos = new Vec2(x, z);
		sampleList.add(newPos);
		active.add(newPos);
	}

	public void sample(List<Vec2> sampleList, List<Vec2> active) {
		// active is never empty here, because init seeds it and apply stops as soon as it empties.
		Vec2 p = active.get(rand.nextInt(active.size()));
		for (int i = 0; i <= attempts; i++) {
			Vec2 newPos = randPos(p);
			if (newPos != null && isValid(newPos, sampleList)) {
				sampleList.add(newPos);
				active.add(newPos);
				break;
			} else if (i == attempts)
				active.remove(p);
		}
	}

	private Vec2 randPos(Vec2 active) {
		float angle = rand.nextFloat() * 6.2831855F;
		// The candidate distance lies between radius and 1.57 × radius. For example, radius 10
		// gives 10 to 15.7.
		float distance = radius + (rand.nextFloat() * (radius * 0.57F));
		float x = active.getX() + MathUtil.cos(angle) * distance;
		float z = active.getY() + MathUtil.sin(angle) * distance;
		// A candidate out of bounds counts as a failed attempt.
		if (outOfBounds(x, z))
			return null;
		else
			return new Vec2(x, z);
	}

	private boolean isValid(Vec2 newPos, List<Vec2> sampleList) {
		for (Vec2 pos : sampleList) {
			// Identity check only; a freshly built candidate never matches a stored sample.
			if (newPos == pos)
				continue;
			float dx = newPos.getX() - pos.getX();
			float dz = newPos.getY() - pos.getY();
			float newDist = Distance.euclidean.apply(dx, dz);
			// Scans every stored sample, so each check grows linearly with the sample count.
			if (newDist < radius)
				return false;
		}
		return true;
	}

	/**
	 * Keeps candidates within size/2 of the start point on each axis, a square of side size
	 * centred on the start.
	 */
	private boolean outOfBounds(float x, float z) {
		return this.x < x - (size / 2) ||
				this.x > x + (size / 2) ||
				this.z < z - (size / 2) ||
				this.z > z + (size / 2);
	}

}
