package com.h5166.sktc.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.http.HttpResult;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.SessionStore;

import com.h5166.BackendTestCase;

import org.junit.Test;

/** The remote services against the backend replacement, and how failed answers become errors. */
public class AccountServiceTest extends BackendTestCase {

	@Test
	public void logInChecksThePasswordAndKeepsTheSession() throws Exception {
		signUp("13800000001", "secret1", "张三");
		SessionStore.setJsessionId("");
		AccountService2 accounts = new AccountService2();
		try {
			accounts.loginWithPassword("13800000001", "wrong-pw", "dev");
			fail("a wrong password logged in");
		} catch (ServerException e) {
			assertEquals("", SessionStore.getJsessionId());
		}
		assertTrue(accounts.loginWithPassword("13800000001", "secret1", "dev"));
		assertFalse(SessionStore.getJsessionId().isEmpty());
		assertEquals("张三", SessionStore.getRealName());
		assertTrue(accounts.fetchUserProfile(SessionStore.getUserId()));
	}

	@Test
	public void aCallWithAnEndedSessionAsksToLogInAgain() throws Exception {
		signUp("13800000002", "secret2", "李四");
		AccountService2 accounts = new AccountService2();
		assertTrue(accounts.logout());
		try {
			accounts.fetchUserProfile(SessionStore.getUserId());
			fail("an ended session was served");
		} catch (ServerException e) {
			assertEquals(Constants.SESSION_EXPIRED_CODE, e.getCode());
		}
	}

	@Test
	public void failedAnswersBecomeTheirErrors() throws Exception {
		BaseService service = new BaseService();
		try {
			service.getBody(new HttpResult(502, ""));
			fail("a failed HTTP status was parsed");
		} catch (NetworkException e) {
			assertFalse(e instanceof ServerException);
			assertEquals(502, e.getStatusCode());
		}
		try {
			service.parseResult("{\"success\":false,\"errorCode\":\"42\",\"errorMsg\":\"no\"}");
			fail("success false was accepted");
		} catch (ServerException e) {
			assertEquals("42", e.getErrorCode());
			assertEquals("no", e.getMessage());
		}
	}
}
