/*
 * Drives the my-orders screen against the real backend: each test signs users up, publishes offers
 * for the user signed up last, opens the orders list from the main menu and checks rows, paging,
 * the cargo/vehicle tab and the deal and cancel confirmations. openOrders walks the menu tile and
 * waits for the first page, and answer checks and answers the confirm dialog. SessionStore and the
 * test server hold the shared state, so the order of signUp calls decides whose offers the list
 * must show.
 */
package com.h5166.sktc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.h5166.BackendTestCase;
import com.h5166.R;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.remote.UserAccountService;
import com.h5166.sktc.remote.CargoQueryService;
import com.h5166.sktc.remote.VehicleQueryService;
import com.h5166.sktc.support.SessionStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 11: my orders, from the main menu's orders tile, against the backend: my own cargo and
 * vehicle offers with their state, and marking them dealt or cancelled.
 */
public class OrdersJobsTest extends BackendTestCase {

	/**
	 * Start and end of every offer published here; no test in this file filters by place, so any
	 * valid pair serves.
	 */
	private static final String[] PLACES = {"广东省广州市", "江苏省南京市"};

	@Test
	public void listsOnlyMyOffersOfBothKindsTenAPage() throws Exception {
		// Signing up switches the current user, so these offers belong to someone else and must
		// never appear in the lists checked below.
		signUp("13900000002", "secret2", "李四");
		publishCargo("李四的货", PLACES[0], PLACES[1]);
		publishVehicle("李四的车", PLACES[0], PLACES[1], "3");
		signUp("13900000001", "secret1", "张三");
		// Eleven cargo offers are one more than a page of ten, so the first page gets the
		// load-more footer and the second page holds exactly one row.
		for (int i = 1; i <= 11; i++) {
			publishCargo("货" + i, PLACES[0], PLACES[1]);
		}
		publishVehicle("张三的车", PLACES[0], PLACES[1], "3");

		OrdersListActivity screen = openOrders();
		ListView list = (ListView) screen.findViewById(R.id.orders_list_view);
		assertEquals(10, texts(list, R.id.order_detail).size());
		// Rows come newest first: the last published offer is row 0, and the first one ends up at
		// index 10 after the second page.
		assertEquals("详情：货11", texts(list, R.id.order_detail).get(0));
		assertEquals("发布中", texts(list, R.id.publish_status).get(0));
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.deal_btn).getVisibility());
		assertEquals(1, list.getFooterViewsCount());
		screen.loadMoreButton.performClick();
		waitFor(() -> screen.loadingBar.getVisibility() == View.GONE);
		assertEquals("详情：货1", texts(list, R.id.order_detail).get(10));
		assertEquals(11, texts(list, R.id.order_detail).size());
		// A page shorter than ten removes the footer, since no more pages can follow.
		assertEquals(0, list.getFooterViewsCount());

		// The cars tab reloads the same ListView with this user's vehicle offers only.
		screen.findViewById(R.id.orders_list_cars_btn).performClick();
		waitFor(BackendTestCase::loaded);
		assertEquals(List.of("详情：张三的车"), texts(list, R.id.order_detail));
		screen.findViewById(R.id.btn_back).performClick();
		assertTrue(screen.isFinishing());

		// A third user with nothing published gets the empty notice instead of rows.
		signUp("13900000003", "secret3", "王五");
		openOrders();
		assertEquals("您还没有发布过信息", alert());
	}

	@Test
	public void dealAndCancelChangeTheStateOnTheBackendAndOnScreen() throws Exception {
		signUp("13900000001", "secret1", "张三");
		publishCargo("货1", PLACES[0], PLACES[1]);
		publishCargo("货2", PLACES[0], PLACES[1]);
		publishVehicle("车1", PLACES[0], PLACES[1], "3");

		OrdersListActivity screen = openOrders();
		ListView list = (ListView) screen.findViewById(R.id.orders_list_view);
		// The first deal is refused in the dialog and the second confirmed, so only row 1 turns
		// dealt and hides its deal button.
		row(list, 0).findViewById(R.id.deal_btn).performClick();
		answer("确定这条信息已经成交吗？", R.id.cancel_btn);
		row(list, 1).findViewById(R.id.deal_btn).performClick();
		answer("确定这条信息已经成交吗？", R.id.ok_btn);
		waitFor(() -> texts(list, R.id.publish_status).equals(List.of("发布中", "已成交")));
		assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.deal_btn).getVisibility());
		// Reads this user's cargo back from the backend in screen order: status "1" stays on the
		// refused row, "2" marks the dealt one.
		ArrayList cargo = new CargoQueryService().queryCargoList("", "", "1", SessionStore.getUserId(), "", "");
		assertEquals("1", ((MapEntity) cargo.get(0)).getString(QueryCargoActivity.keyPublishStatus));
		assertEquals("2", ((MapEntity) cargo.get(1)).getString(QueryCargoActivity.keyPublishStatus));

		screen.findViewById(R.id.orders_list_cars_btn).performClick();
		waitFor(BackendTestCase::loaded);
		row(list, 0).findViewById(R.id.cancel_btn).performClick();
		answer("确定要取消这条信息吗？", R.id.ok_btn);
		waitFor(() -> texts(list, R.id.publish_status).equals(List.of("已取消")));
		ArrayList cars = new VehicleQueryService().queryVehicleList("", "", "1", SessionStore.getUserId(), "", "");
		// A cancelled vehicle offer is kept on the backend with status "4" and shown as 已取消.
		assertEquals("4", ((MapEntity) cars.get(0)).getString(QueryCarsActivity.keyPublishStatus));
	}

	@Test
	public void aPageThatFailsCanBeAskedAgainAndARefusedReloginGoesToLogin() throws Exception {
		signUp("13900000004", "secret4", "赵六");
		for (int i = 1; i <= 10; i++) {
			publishCargo("货" + i, PLACES[0], PLACES[1]);
		}
		OrdersListActivity screen = openOrders();
		ListView list = (ListView) screen.findViewById(R.id.orders_list_view);

		// The stored password was changed elsewhere: a deal on an ended session cannot log in again.
		SessionStore.setJsessionId("ENDED");
		// An unknown session id plus a wrong stored password make the relogin after the deal fail.
		SessionStore.setPassword("changed4");
		row(list, 0).findViewById(R.id.deal_btn).performClick();
		answer("确定这条信息已经成交吗？", R.id.ok_btn);
		// The failed relogin starts the login screen and finishes the orders screen.
		assertEquals(LoginActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
		assertTrue(screen.isFinishing());

		assertTrue(new UserAccountService().loginWithPassword("13900000004", "secret4", "test-device"));
		OrdersListActivity again = openOrders();
		// With the server stopped the next page request fails: the load-more button stays, a
		// network toast shows and pageNumber stays 1, so the same page can be asked for again.
		server.stop();
		again.loadMoreButton.performClick();
		waitFor(() -> again.loadingBar.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, again.loadMoreButton.getVisibility());
		assertEquals(again.getString(R.string.alert_app_network_error), ShadowToast.getTextOfLatestToast());
		assertEquals(1, again.pageNumber);
	}

	/**
	 * Goes through the menu tile so the orders screen gets the intent the menu actually started,
	 * then waits until its first load ends.
	 */
	private static OrdersListActivity openOrders() throws Exception {
		Logistics home = open(Logistics.class, null);
		home.findViewById(R.id.query_orders_layout).performClick();
		OrdersListActivity screen = open(OrdersListActivity.class, nextScreen(home));
		waitFor(BackendTestCase::loaded);
		return screen;
	}

	/** Checks the question of the confirm dialog up and clicks one of its buttons. */
	private static void answer(String question, int button) {
		assertEquals(question, alert());
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(button).performClick();
		// Either button must close the dialog.
		assertFalse(confirm.isShowing());
	}
}
