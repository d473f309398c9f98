/*
 * Searches cargo and vehicle offers against the backend after two users have published them. Each
 * search test checks the first page of ten, load-more, filtering by start and end province and
 * city, the same-city tab and the no-result alert, while the last test covers ended, empty and
 * cleared sessions. search clicks a button and waits for the list load; assertNoResultNotice reads
 * the alert. Rows come newest first throughout, so the first user's offer is always the last one.
 */
package com.h5166.sktc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.h5166.BackendTestCase;
import com.h5166.R;
import com.h5166.sktc.remote.CargoPublishService;
import com.h5166.sktc.remote.VehiclePublishService;
import com.h5166.sktc.support.SessionStore;

import java.util.List;

import org.junit.Test;

/**
 * Issue 9: searching cargo and vehicle offers by place, from the main menu, against the backend.
 */
public class SearchJobsTest extends BackendTestCase {

	@Test
	public void searchCargoByPlaceAllPagesAndSameCity() throws Exception {
		signUp("13900000002", "secret2", "李四");
		publishCargo("货B", "广东省广州市天河区", "江苏省南京市");
		signUp("13900000001", "secret1", "张三");
		// The end has a district, yet a search by end city still finds it.
		publishCargo("货A", "广东省广州市天河区", "江苏省南京市鼓楼区");
		publishCargo("深圳货", "广东省深圳市南山区", "江苏省南京市");
		publishCargo("杭州货", "广东省广州市白云区", "浙江省杭州市");
		// With the three offers above and 货B these make twelve cross-city offers: a full page of
		// ten plus two on the second.
		for (int i = 1; i <= 8; i++) {
			publishCargo("苏州货" + i, "江苏省苏州市", "浙江省杭州市");
		}
		// Published straight through the service with a same-city route and two contact numbers,
		// comma-separated; it stays out of the default list of twelve.
		assertTrue(new CargoPublishService().submitPublish(SessionStore.getUserId(), "同城货", "广东省广州市天河区",
				"广东省广州市白云区", "99999", "13900000001,020-88886666,"));

		Logistics home = open(Logistics.class, null);
		home.findViewById(R.id.query_cargo_layout).performClick();
		QueryCargoActivity screen = open(QueryCargoActivity.class, nextScreen(home));
		ListView list = (ListView) screen.findViewById(R.id.query_cargo_list_view);
		waitFor(BackendTestCase::loaded);
		assertEquals(10, texts(list, R.id.cargo_detail).size());
		assertEquals(1, list.getFooterViewsCount());
		View row = row(list, 0);
		assertEquals("江苏省苏州市—>浙江省杭州市", text(row, R.id.location));
		assertEquals("公司：张三", text(row, R.id.publish_name));
		// The publish time ends with the offer's status in brackets.
		assertTrue(text(row, R.id.publish_time).endsWith("(发布中)"));
		assertEquals("详情：苏州货8", text(row, R.id.cargo_detail));
		assertEquals("13900000001", text(row, R.id.mobile));
		// Tapping a cargo mobile copies it to the clipboard.
		row.findViewById(R.id.mobile).performClick();
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("13900000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		screen.loadMoreBtn.performClick();
		waitFor(() -> screen.loadingBar.getVisibility() == View.GONE);
		assertEquals(12, texts(list, R.id.cargo_detail).size());
		assertEquals("详情：货B", texts(list, R.id.cargo_detail).get(11));
		assertEquals(0, list.getFooterViewsCount());

		pickFrom(screen, R.id.query_cargo_choose_start_province, "广东省");
		pickFrom(screen, R.id.query_cargo_choose_start_city, "广州市");
		pickFrom(screen, R.id.query_cargo_choose_end_province, "江苏省");
		pickFrom(screen, R.id.query_cargo_choose_end_city, "南京市");
		search(screen.findViewById(R.id.search_btn));
		// Matches the offer with an end district and the one with a start district, but not those
		// from another start city or to another end province.
		assertEquals(List.of("详情：货A", "详情：货B"), texts(list, R.id.cargo_detail));

		// 全部省 on both sides drops the filters and brings back the paged full list.
		pickFrom(screen, R.id.query_cargo_choose_start_province, "全部省");
		pickFrom(screen, R.id.query_cargo_choose_end_province, "全部省");
		search(screen.findViewById(R.id.search_btn));
		assertEquals(10, texts(list, R.id.cargo_detail).size());
		assertEquals(1, list.getFooterViewsCount());

		search(screen.findViewById(R.id.city_btn));
		assertEquals(List.of("详情：同城货"), texts(list, R.id.cargo_detail));
		// The second contact number fills the phone field.
		assertEquals("020-88886666", text(row(list, 0), R.id.phone));

		// No offer starts in this province, so the list empties and the notice shows.
		pickFrom(screen, R.id.query_cargo_choose_start_province, "浙江省");
		search(screen.findViewById(R.id.search_btn));
		assertEquals(0, texts(list, R.id.cargo_detail).size());
		assertNoResultNotice();
	}

	@Test
	public void searchVehicleOffersByPlaceAllPagesAndSameCity() throws Exception {
		signUp("13900000002", "secret2", "李四");
		publishVehicle("车B", "广东省广州市天河区", "江苏省南京市", "3");
		signUp("13900000001", "secret1", "张三");
		publishVehicle("车A", "广东省广州市", "江苏省南京市", "3");
		publishVehicle("深圳车", "广东省深圳市", "江苏省南京市", "3");
		// With the three offers above these make twelve cross-city vehicle offers; the same-city
		// one is kept apart.
		for (int i = 1; i <= 9; i++) {
			publishVehicle("苏州车" + i, "江苏省苏州市", "浙江省杭州市", "3");
		}
		publishVehicle("同城车", "广东省广州市天河区", "广东省广州市白云区", "99999");

		Logistics home = open(Logistics.class, null);
		home.findViewById(R.id.query_cars_layout).performClick();
		QueryCarsActivity screen = open(QueryCarsActivity.class, nextScreen(home));
		ListView list = (ListView) screen.findViewById(R.id.query_cars_list_view);
		waitFor(BackendTestCase::loaded);
		assertEquals(10, texts(list, R.id.car_detail).size());
		View row = row(list, 0);
		assertEquals("江苏省苏州市—>浙江省杭州市", text(row, R.id.location));
		assertEquals("公司：张三", text(row, R.id.publish_name));
		row.findViewById(R.id.mobile).performClick();
		// A tapped vehicle mobile opens the dialer with a tel: URI instead of copying it.
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:13900000001", call.getDataString());

		screen.loadMoreBtn.performClick();
		waitFor(() -> screen.loadingBar.getVisibility() == View.GONE);
		assertEquals(12, texts(list, R.id.car_detail).size());
		assertEquals(0, list.getFooterViewsCount());

		pickFrom(screen, R.id.query_cars_choose_start_province, "广东省");
		pickFrom(screen, R.id.query_cars_choose_start_city, "广州市");
		pickFrom(screen, R.id.query_cars_choose_end_province, "江苏省");
		pickFrom(screen, R.id.query_cars_choose_end_city, "南京市");
		search(screen.findViewById(R.id.search_btn));
		assertEquals(List.of("详情：车A", "详情：车B"), texts(list, R.id.car_detail));

		pickFrom(screen, R.id.query_cars_choose_start_province, "全部省");
		pickFrom(screen, R.id.query_cars_choose_end_province, "全部省");
		search(screen.findViewById(R.id.search_btn));
		assertEquals(10, texts(list, R.id.car_detail).size());
		assertEquals(1, list.getFooterViewsCount());

		screen.findViewById(R.id.city_btn).performClick();
		waitFor(() -> texts(list, R.id.car_detail).equals(List.of("详情：同城车")));
		// A second tap goes back to start and end, and so do the tabs.
		screen.findViewById(R.id.city_btn).performClick();
		waitFor(() -> texts(list, R.id.car_detail).size() == 10);
		// The tab backgrounds are checked by their resource ids through the Robolectric shadow.
		assertEquals(R.drawable.tab_right_gray, shadowOf(screen.cityBtn.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.tab_left_blue, shadowOf(screen.blockBtn.getBackground()).getCreatedFromResId());

		pickFrom(screen, R.id.query_cars_choose_start_province, "浙江省");
		search(screen.findViewById(R.id.search_btn));
		assertEquals(0, texts(list, R.id.car_detail).size());
		assertNoResultNotice();
	}

	@Test
	public void anEndedSessionLogsInAgainAndNoAccountGoesToLogin() throws Exception {
		signUp("13900000001", "secret1", "张三");
		publishCargo("广州货", "广东省广州市天河区", "江苏省南京市");
		publishVehicle("广州车", "广东省广州市", "江苏省南京市", "3");
		// An unknown session id: the list still loads after the screen logs in again.
		SessionStore.setJsessionId("ENDED");
		ListView cargoList = (ListView) open(QueryCargoActivity.class, null).findViewById(R.id.query_cargo_list_view);
		waitFor(() -> texts(cargoList, R.id.cargo_detail).equals(List.of("详情：广州货")));
		// Ended again because the relogin above stored a fresh session.
		SessionStore.setJsessionId("ENDED");
		ListView carsList = (ListView) open(QueryCarsActivity.class, null).findViewById(R.id.query_cars_list_view);
		waitFor(() -> texts(carsList, R.id.car_detail).equals(List.of("详情：广州车")));

		// Kept account but no session: the lists come after a login again, as to a guest, and
		// offers with no contact number show too.
		assertTrue(new CargoPublishService().submitPublish(SessionStore.getUserId(), "无电话货", "广东省广州市天河区",
				"江苏省南京市", "3", ",,"));
		assertTrue(new VehiclePublishService().publishVehicle(SessionStore.getUserId(), "无电话车", "广东省广州市",
				"江苏省南京市", "3", ",,", "", "9.6米", "厢式车", "10吨", ""));
		// An empty session id with the account kept: the lists load after a login, newest first.
		SessionStore.setJsessionId("");
		ListView guestCargo = (ListView) open(QueryCargoActivity.class, null).findViewById(R.id.query_cargo_list_view);
		waitFor(() -> texts(guestCargo, R.id.cargo_detail).equals(List.of("详情：无电话货", "详情：广州货")));
		SessionStore.setJsessionId("");
		ListView guestCars = (ListView) open(QueryCarsActivity.class, null).findViewById(R.id.query_cars_list_view);
		waitFor(() -> texts(guestCars, R.id.car_detail).equals(List.of("详情：无电话车", "详情：广州车")));

		// With nothing stored each search screen starts the login screen instead of loading.
		SessionStore.clearSession();
		QueryCargoActivity cargo = open(QueryCargoActivity.class, null);
		assertEquals(LoginActivity.class.getName(), nextScreen(cargo).getComponent().getClassName());
		QueryCarsActivity cars = open(QueryCarsActivity.class, null);
		assertEquals(LoginActivity.class.getName(), nextScreen(cars).getComponent().getClassName());
	}

	/** Clicks the button and waits for the list it loads. */
	private static void search(View button) throws Exception {
		button.performClick();
		waitFor(BackendTestCase::loaded);
	}

	private static void assertNoResultNotice() {
		assertEquals("没有找到符合条件的信息", alert());
	}
}
