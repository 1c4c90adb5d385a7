package com.zennolor.registeries.core;

/**
 * A registered name with its int index in the registry's list.
 */
public record Indentifier(String name, int id) {
}
