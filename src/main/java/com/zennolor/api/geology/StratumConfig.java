/*
 * Weighted entry for a material id spanning min to max.
 */
package com.zennolor.api.geology;

public record StratumConfig(int id, int min, int max, int weight) {

    public int getDelta() {
        return max - min;
    }
}
