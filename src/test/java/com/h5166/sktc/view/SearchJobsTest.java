package com.h5166.sktc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.h5166.BackendTestCase;
import com.h5166.R;
import com.h5166.framework.util.MyApplication;
import com.h5166.sktc.remote.PublishService;
import com.h5166.sktc.remote.VehiclePublishService;
import com.h5166.sktc.support.SessionStore;
import com.h5166.truck.service.MyPushMessageReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Issue 9: searching cargo and vehicle offers by place, from the main menu, against the backend.
 */
public class SearchJobsTest extends BackendTestCase {

	@Before
	public void plainStart() {
		MyApplication.fromNotification = false;
		MyApplication.g = null;
		SessionStore.setProvince("");
		SessionStore.setCity("");
	}

	@Test
	public void searchCargoByPlaceAllPagesAndSameCity() throws Exception {
		signUp("13900000002", "secret2", "李四");
		cargo("货B", "广东省广州市天河区", "江苏省南京市");
		signUp("13900000001", "secret1", "张三");
		cargo("货A", "广东省广州市天河区", "江苏省南京市鼓楼区");
		cargo("深圳货", "广东省深圳市南山区", "江苏省南京市");
		cargo("杭州货", "广东省广州市白云区", "浙江省杭州市");
		for (int i = 1; i <= 8; i++) {
			cargo("苏州货" + i, "江苏省苏州市", "浙江省杭州市");
		}
		assertTrue(new PublishService().submitPublish(SessionStore.getUserId(), "同城货", "广东省广州市天河区",
				"广东省广州市白云区", "99999", "13900000001,020-88886666,"));

		Logistics home = open(Logistics.class, null);
		home.findViewById(R.id.query_cargo_layout).performClick();
		QueryCargoActivity screen = open(QueryCargoActivity.class, nextScreen(home));
		ListView list = (ListView) screen.findViewById(R.id.query_cargo_list_view);
		waitFor(SearchJobsTest::loaded);
		assertEquals(10, texts(list, R.id.cargo_detail).size());
		assertEquals(1, list.getFooterViewsCount());
		View row = row(list, 0);
		assertEquals("江苏省苏州市—>浙江省杭州市", text(row, R.id.location));
		assertEquals("公司：张三", text(row, R.id.publish_name));
		assertTrue(text(row, R.id.publish_time).endsWith("(发布中)"));
		assertEquals("详情：苏州货8", text(row, R.id.cargo_detail));
		assertEquals("13900000001", text(row, R.id.mobile));
		row.findViewById(R.id.mobile).performClick();
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("13900000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		screen.loadMoreBtn.performClick();
		waitFor(() -> screen.loadingBar.getVisibility() == View.GONE);
		assertEquals(12, texts(list, R.id.cargo_detail).size());
		assertEquals("详情：货B", texts(list, R.id.cargo_detail).get(11));
		assertEquals(0, list.getFooterViewsCount());

		pick(screen.startProvinceBtn, "广东省");
		pick(screen.startCityBtn, "广州市");
		pick(screen.endProvinceBtn, "江苏省");
		pick(screen.endCityBtn, "南京市");
		search(screen.findViewById(R.id.search_btn));
		assertEquals(List.of("详情：货A", "详情：货B"), texts(list, R.id.cargo_detail));

		pick(screen.startProvinceBtn, "全部省");
		pick(screen.endProvinceBtn, "全部省");
		search(screen.findViewById(R.id.search_btn));
		assertEquals(10, texts(list, R.id.cargo_detail).size());
		assertEquals(1, list.getFooterViewsCount());

		search(screen.findViewById(R.id.city_btn));
		assertEquals(List.of("详情：同城货"), texts(list, R.id.cargo_detail));
		assertEquals("020-88886666", text(row(list, 0), R.id.phone));

		pick(screen.startProvinceBtn, "浙江省");
		search(screen.findViewById(R.id.search_btn));
		assertEquals(0, texts(list, R.id.cargo_detail).size());
		assertNoResultNotice();
	}

	@Test
	public void searchVehicleOffersByPlaceAllPagesAndSameCity() throws Exception {
		signUp("13900000002", "secret2", "李四");
		vehicle("车B", "广东省广州市天河区", "江苏省南京市", "3");
		signUp("13900000001", "secret1", "张三");
		vehicle("车A", "广东省广州市", "江苏省南京市", "3");
		vehicle("深圳车", "广东省深圳市", "江苏省南京市", "3");
		for (int i = 1; i <= 9; i++) {
			vehicle("苏州车" + i, "江苏省苏州市", "浙江省杭州市", "3");
		}
		vehicle("同城车", "广东省广州市天河区", "广东省广州市白云区", "99999");

		Logistics home = open(Logistics.class, null);
		home.findViewById(R.id.query_cars_layout).performClick();
		QueryCarsActivity screen = open(QueryCarsActivity.class, nextScreen(home));
		ListView list = (ListView) screen.findViewById(R.id.query_cars_list_view);
		waitFor(SearchJobsTest::loaded);
		assertEquals(10, texts(list, R.id.car_detail).size());
		View row = row(list, 0);
		assertEquals("江苏省苏州市—>浙江省杭州市", text(row, R.id.location));
		assertEquals("公司：张三", text(row, R.id.publish_name));
		row.findViewById(R.id.mobile).performClick();
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:13900000001", call.getDataString());

		screen.loadMoreBtn.performClick();
		waitFor(() -> screen.loadingBar.getVisibility() == View.GONE);
		assertEquals(12, texts(list, R.id.car_detail).size());
		assertEquals(0, list.getFooterViewsCount());

		pick(screen.startProvinceBtn, "广东省");
		pick(screen.startCityBtn, "广州市");
		pick(screen.endProvinceBtn, "江苏省");
		pick(screen.endCityBtn, "南京市");
		search(screen.findViewById(R.id.search_btn));
		assertEquals(List.of("详情：车A", "详情：车B"), texts(list, R.id.car_detail));

		pick(screen.startProvinceBtn, "全部省");
		pick(screen.endProvinceBtn, "全部省");
		search(screen.findViewById(R.id.search_btn));
		assertEquals(10, texts(list, R.id.car_detail).size());
		assertEquals(1, list.getFooterViewsCount());

		screen.findViewById(R.id.city_btn).performClick();
		waitFor(() -> texts(list, R.id.car_detail).equals(List.of("详情：同城车")));

		pick(screen.startProvinceBtn, "浙江省");
		search(screen.findViewById(R.id.search_btn));
		assertEquals(0, texts(list, R.id.car_detail).size());
		assertNoResultNotice();
	}

	@Test
	public void aPushNotificationOpensTheCargoOfItsPlaceAndBackGoesHome() throws Exception {
		signUp("13900000001", "secret1", "张三");
		cargo("广州货", "广东省广州市天河区", "江苏省南京市");
		cargo("苏州货", "江苏省苏州市", "浙江省杭州市");
		Application app = RuntimeEnvironment.getApplication();
		new MyPushMessageReceiver().onReceive(app, new Intent(FrontiaPushMessageReceiver.ACTION_NOTIFICATION_CLICKED)
				.putExtra(FrontiaPushMessageReceiver.EXTRA_DESCRIPTION, "新货源 广东省 广州市"));
		QueryCargoActivity screen = open(QueryCargoActivity.class, shadowOf(app).getNextStartedActivity());
		waitFor(SearchJobsTest::loaded);
		assertEquals("广州市", screen.startCityBtn.getText().toString());
		assertEquals(List.of("详情：广州货"), texts((ListView) screen.findViewById(R.id.query_cargo_list_view), R.id.cargo_detail));
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Logistics.class.getName(), nextScreen(screen).getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void anEndedSessionLogsInAgainAndNoAccountGoesToLogin() throws Exception {
		signUp("13900000001", "secret1", "张三");
		cargo("广州货", "广东省广州市天河区", "江苏省南京市");
		vehicle("广州车", "广东省广州市", "江苏省南京市", "3");
		SessionStore.setJsessionId("ENDED");
		ListView cargoList = (ListView) open(QueryCargoActivity.class, null).findViewById(R.id.query_cargo_list_view);
		waitFor(() -> texts(cargoList, R.id.cargo_detail).equals(List.of("详情：广州货")));
		SessionStore.setJsessionId("ENDED");
		ListView carsList = (ListView) open(QueryCarsActivity.class, null).findViewById(R.id.query_cars_list_view);
		waitFor(() -> texts(carsList, R.id.car_detail).equals(List.of("详情：广州车")));

		SessionStore.clearSession();
		QueryCargoActivity cargo = open(QueryCargoActivity.class, null);
		assertEquals(LoginActivity.class.getName(), nextScreen(cargo).getComponent().getClassName());
		QueryCarsActivity cars = open(QueryCarsActivity.class, null);
		assertEquals(LoginActivity.class.getName(), nextScreen(cars).getComponent().getClassName());
	}

	private static void cargo(String desc, String start, String end) throws Exception {
		assertTrue(new PublishService().submitPublish(SessionStore.getUserId(), desc, start, end, "3",
				SessionStore.getMobile() + ",,"));
	}

	private static void vehicle(String desc, String start, String end, String days) throws Exception {
		assertTrue(new VehiclePublishService().publishVehicle(SessionStore.getUserId(), desc, start, end, days,
				SessionStore.getMobile() + ",,", "", "9.6米", "厢式车", "10吨", ""));
	}

	/** No loading dialog is up. */
	private static boolean loaded() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return !(dialog instanceof ProgressDialog && dialog.isShowing());
	}

	/** Clicks the button and waits for the list it loads. */
	private static void search(View button) throws Exception {
		button.performClick();
		waitFor(SearchJobsTest::loaded);
	}

	/** Opens the button's picker and picks the named place. */
	private static void pick(View button, String name) throws Exception {
		button.performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.picker_list) != null);
		ListView places = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.picker_list);
		for (int i = 0; i < places.getAdapter().getCount(); i++) {
			if (name.equals(places.getAdapter().getItem(i))) {
				places.performItemClick(null, i, i);
				assertEquals(name, ((TextView) button).getText().toString());
				return;
			}
		}
		throw new AssertionError(name + " not offered");
	}

	private static void assertNoResultNotice() {
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		assertEquals("没有找到符合条件的信息", text(notice.findViewById(R.id.alert_content), 0));
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The text of view id in every offer row the list shows. */
	private static List<String> texts(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			texts.add(text(row(list, i), id));
		}
		return texts;
	}

	private static String text(View view, int id) {
		return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
	}
}
