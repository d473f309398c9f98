/*
 * Rows keyed by Integer; getString returns null when the key is absent.
 */
package com.h5166.framework.model;

import java.util.HashMap;

/**
 * One row of a server list: values by small integer keys.
 */
public class MapEntity extends HashMap<Integer, String> {

	public String getString(int key) {
		return get(key);
	}
}
