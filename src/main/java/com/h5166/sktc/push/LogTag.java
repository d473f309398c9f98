/*
 * Builds log tags by putting a fixed prefix before a class's simple name.
 */
package com.h5166.sktc.push;

public class LogTag {

    public static String buildLogTag(Class<?> cls) {
        return new StringBuilder().append("Androidpn_").append(cls.getSimpleName()).toString();
    }

}
