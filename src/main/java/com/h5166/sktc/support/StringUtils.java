/*
 * Small string helpers for filtering characters, checking a whole input against a regex, and
 * formatting timestamps briefly.
 */
package com.h5166.sktc.support;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	public static String removeSpecialChars(String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			if (!CharUtils.isSpecialChar(s.charAt(i))) {
                sb.append(s.charAt(i));
            }
		}
		return sb.toString();
	}

	public static boolean matchesRegex(String regex, String input) {
		// The pattern is compiled on each call and must match the entire input: \d+ matches "123"
		// but not "a123".
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(input);
		return m.matches();
	}

	public static String formatTimestamp(String timestamp) {
	    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        // The literal text "null" yields null; other text is read as epoch milliseconds and
        // formatted in the default time zone, and non-numeric text throws NumberFormatException.
        return timestamp.equals("null") ? null : sdf.format(new Date(Long.parseLong(timestamp)));
	}
}
