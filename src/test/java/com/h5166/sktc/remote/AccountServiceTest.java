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

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote services against the backend replacement, and how failed answers become errors. */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = BackendServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void logInChecksThePasswordAndKeepsTheSession() throws Exception {
		assertTrue(new LoginService().loginByCode("13800000001", "secret1", "13800000001", "张三", "dev", "1"));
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
		assertTrue(new LoginService().loginByCode("13800000002", "secret2", "13800000002", "李四", "dev", "1"));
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
