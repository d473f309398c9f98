/*
 * Classifies characters for numeric input, where only ASCII digits and the decimal point count as
 * ordinary.
 */
package com.h5166.sktc.support;

/**
 * Character tests for the numeric fields.
 */
public class CharUtils {

	/**
	 * True for every char that is neither an ASCII digit nor '.', such as the unit in "9.6米".
	 */
	public static boolean isSpecialChar(char c) {
		return !((c >= '0' && c <= '9') || c == '.');
	}
}
