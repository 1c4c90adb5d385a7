/*
 * Offsets nx/nz walk the eight neighbours around a cell starting at (-1, -1), and snx/snz hold the
 * four edge neighbours.
 */
package com.zennolor.core.pos;

public interface INeighbours {

	int[] nx = new int[]{-1, 0, 1, 1, 1, 0, -1, -1};
	int[] nz = new int[]{-1, -1, -1, 0, 1, 1, 1, 0};

	int[] snx = new int[]{0, 0, -1, 1};
	int[] snz = new int[]{-1, 1, 0, 0};


	/**
	 * Inverts nx/nz, so fromDelta(1, 1) returns 4. A delta of (0, 0) returns -1 quietly, while
	 * other unmatched deltas print a message and return -1.
	 */
	static int fromDelta(int dx, int dz) {
		switch (dz){
			case -1 -> {
				switch (dx){
					case -1 -> {return 0;}
					case 0 -> {return 1;}
					case 1 -> {return 2;}

				}
			}
			case 0 -> {
				switch (dx){
					case -1 -> {return 7;}
					case 0 -> {return -1;}
					case 1 -> {return 3;}
				}
			}
			case 1 -> {
				switch (dx){
					case -1 -> {return 6;}
					case 0 -> {return 5;}
					case 1 -> {return 4;}
				}
			}
		}
		System.out.println("invalid delta: " + dx + " / " + dz);
		return -1;
	}

}
