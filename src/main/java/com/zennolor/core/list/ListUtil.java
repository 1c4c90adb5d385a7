/*
 * Appends an object weight times, so a zero or negative weight adds nothing.
 */
package com.zennolor.core.list;

import java.util.List;

public class ListUtil {

	public static <T> void weighted(List<T> list, T object, int weight) {
		for (int i = 0; i < weight; i++) {
			list.add(object);
		}
	}
}
