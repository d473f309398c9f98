/*
 * Checks BaseService's two failure paths with no screen: a failed HTTP result and a success-false
 * answer body.
 */
package com.h5166.sktc.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.http.HttpResult;

import com.h5166.BackendTestCase;

import org.junit.Test;

/** How the remote services turn failed answers into errors. */
public class BaseServiceTest extends BackendTestCase {

	@Test
	public void failedAnswersBecomeTheirErrors() throws Exception {
		BaseService service = new BaseService();
		try {
			// A 502 with an empty body becomes a plain NetworkException carrying the status, not
			// the ServerException kind.
			service.getBody(new HttpResult(502, ""));
			fail("a failed HTTP status was parsed");
		} catch (NetworkException e) {
			assertFalse(e instanceof ServerException);
			assertEquals(502, e.getStatusCode());
		}
		try {
			// The answer's errorCode and errorMsg become the ServerException's code and message.
			service.parseResult("{\"success\":false,\"errorCode\":\"42\",\"errorMsg\":\"no\"}");
			fail("success false was accepted");
		} catch (ServerException e) {
			assertEquals("42", e.getCode());
			assertEquals("no", e.getMessage());
		}
	}
}
