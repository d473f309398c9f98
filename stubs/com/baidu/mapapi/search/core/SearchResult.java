// Stand-in for the Baidu map SDK's search result base: the error state of an answer.
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		/**
		 * Only the success value here; the SDK has error values too.
		 */
		NO_ERROR
	}

	public ERRORNO error = ERRORNO.NO_ERROR;
}
