// Stand-in for the Baidu map SDK's geocoding answer (address to point); the stand-in never sends one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Carries no point, unlike the SDK's geocoding result.
 */
public class GeoCodeResult extends SearchResult {
}
