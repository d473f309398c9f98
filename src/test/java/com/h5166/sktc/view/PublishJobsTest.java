/*
 * Fills the cargo and vehicle publish forms as a signed-up user through pickFrom and type, then
 * checks the text of the resulting rows in the search screens. Besides the happy paths, tests
 * cover the alert for the first missing input, the same-city tab, the relogin after an ended
 * session and the paging of the authenticated-car picker. onlyRow waits for a list to fill and
 * insists on a single row, so each test expects the search lists to hold only the offers it
 * published itself.
 */
package com.h5166.sktc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.h5166.BackendTestCase;
import com.h5166.R;
import com.h5166.sktc.remote.VehicleService;
import com.h5166.sktc.support.SessionStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a cargo offer and a vehicle offer as a new user, each found afterwards in the search
 * lists with the places, description and phones given; then the form checks, the same-city
 * branch, a renewed session and the paged list of authenticated cars.
 */
public class PublishJobsTest extends BackendTestCase {

	@Test
	public void publishedCargoAppearsInTheCargoSearch() throws Exception {
		signUp("13900000011", "secret1", "张三");
		Logistics menu = open(Logistics.class, null);
		menu.findViewById(R.id.publish_cargo_layout).performClick();
		PublishCargoActivity form = open(PublishCargoActivity.class, nextScreen(menu));

		pickFrom(form, R.id.publish_cargo_choose_start_province, "广东省");
		pickFrom(form, R.id.publish_cargo_choose_start_city, "广州市");
		pickFrom(form, R.id.publish_cargo_choose_start_district, "天河区");
		// Submit with no destination yet: the alert names the first missing input, the end
		// province.
		form.findViewById(R.id.publish_layout).performClick();
		assertEquals("请选择到达省份", alert());

		pickFrom(form, R.id.publish_cargo_choose_end_province, "江苏省");
		pickFrom(form, R.id.publish_cargo_choose_end_city, "苏州市");
		pickFrom(form, R.id.cargo_type_button, "设备");
		type(form, R.id.cargo_amount_edit, "20");
		pickFrom(form, R.id.car_type_button, "高栏车");
		pickFrom(form, R.id.car_length_button, "9.6");
		// This text shows up as the remark (备注详情) at the end of the row's detail.
		type(form, R.id.backup_end_location_edit, "易碎");
		form.findViewById(R.id.three_days_button).performClick();
		form.findViewById(R.id.publish_layout).performClick();
		waitFor(() -> "发布成功".equals(alert()));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		assertTrue(form.isFinishing());

		View row = onlyRow((ListView) open(QueryCargoActivity.class, null).findViewById(R.id.query_cargo_list_view));
		// Location joins start province, city and district, an arrow, then end province and city;
		// no end district was picked.
		assertEquals("广东省广州市天河区—>江苏省苏州市", text(row, R.id.location));
		// The detail is built from cargo type, amount in tons, wanted length and car type, and the
		// remark; no price was entered, so it reads 面议.
		assertEquals("详情：有设备,20吨, 求9.6米高栏车,价格面议, 备注详情：易碎", text(row, R.id.cargo_detail));
		assertEquals("13900000011", text(row, R.id.mobile));
	}

	@Test
	public void publishedVehicleOffersAppearInTheVehicleSearch() throws Exception {
		signUp("13900000012", "secret1", "李四");
		Logistics menu = open(Logistics.class, null);
		menu.findViewById(R.id.publish_cars_layout).performClick();
		PublishCarsActivity form = open(PublishCarsActivity.class, nextScreen(menu));
		pickFrom(form, R.id.publish_cars_choose_start_province, "湖北省");
		pickFrom(form, R.id.publish_cars_choose_start_city, "武汉市");
		pickFrom(form, R.id.publish_cars_choose_end_province, "浙江省");
		pickFrom(form, R.id.publish_cars_choose_end_city, "杭州市");
		pickFrom(form, R.id.publish_cars_choose_end_district, "萧山区");
		pickFrom(form, R.id.car_type_btn, "厢式车");
		pickFrom(form, R.id.car_length_btn, "9.6");
		type(form, R.id.car_weight_edit, "10");
		// Typed in lower case; the rows below show the plate upper-cased, and the server auth
		// below uses that form.
		type(form, R.id.car_brand_edit, "鄂a12345");
		type(form, R.id.car_amount_edit, "2");
		form.findViewById(R.id.publish_layout).performClick();
		waitFor(() -> "发布成功".equals(alert()));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		assertTrue(form.isFinishing());

		// Marks the car typed in the first form as authenticated ("3"), so the confirmed-car
		// picker offers exactly that one car.
		server.setVehicleAuthStatus("鄂A12345", "3");
		form = open(PublishCarsActivity.class, null);
		pickFrom(form, R.id.publish_cars_choose_start_province, "湖北省");
		pickFrom(form, R.id.publish_cars_choose_start_city, "武汉市");
		pickFrom(form, R.id.publish_cars_choose_end_province, "河南省");
		pickFrom(form, R.id.publish_cars_choose_end_city, "郑州市");
		// Switches the form from typing a car to picking among confirmed cars.
		form.findViewById(R.id.publish_confirmed_car_btn).performClick();
		ListView cars = (ListView) form.findViewById(R.id.publish_cars_list_view);
		onlyRow(cars).findViewById(R.id.car_checkbox).performClick();
		form.findViewById(R.id.publish_layout).performClick();
		waitFor(() -> "发布成功".equals(alert()));

		QueryCarsActivity search = open(QueryCarsActivity.class, null);
		ListView list = (ListView) search.findViewById(R.id.query_cars_list_view);
		// Two offers, newest first, so the confirmed-car offer is row 0.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View confirmed = row(list, 0);
		View typed = row(list, 1);
		assertEquals("湖北省武汉市—>河南省郑州市", text(confirmed, R.id.location));
		// A confirmed-car detail lists each checked car with plate, length, type and load.
		assertEquals("详情：有认证车辆1辆：鄂A12345: 9.6米厢式车, 载重10吨; ", text(confirmed, R.id.car_detail));
		assertEquals("湖北省武汉市—>浙江省杭州市萧山区", text(typed, R.id.location));
		assertEquals("详情：有9.6米厢式车,载重10吨,共2辆,车牌号为:鄂A12345", text(typed, R.id.car_detail));
		assertEquals("13900000012", text(typed, R.id.mobile));
	}

	@Test
	public void formsShowTheFirstMissingInput() throws Exception {
		signUp("13900000013", "secret1", "王五");
		PublishCargoActivity cargo = open(PublishCargoActivity.class, null);
		pickFrom(cargo, R.id.publish_cargo_choose_start_province, "广东省");
		pickFrom(cargo, R.id.publish_cargo_choose_start_city, "广州市");
		pickFrom(cargo, R.id.publish_cargo_choose_end_province, "广东省");
		pickFrom(cargo, R.id.publish_cargo_choose_end_city, "深圳市");
		// Changing the start province after picking a city clears that city, so the first missing
		// input is the start city again.
		pickFrom(cargo, R.id.publish_cargo_choose_start_province, "江苏省");
		cargo.findViewById(R.id.publish_layout).performClick();
		assertEquals("请选择出发城市", alert());
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		pickFrom(cargo, R.id.publish_cargo_choose_start_city, "南京市");
		// Unchecking the only contact phone leaves none, which the form refuses.
		cargo.findViewById(R.id.mobile_checkbox).performClick();
		cargo.findViewById(R.id.publish_layout).performClick();
		assertEquals("请至少选择一个联系电话", alert());

		PublishCarsActivity cars = open(PublishCarsActivity.class, null);
		pickFrom(cars, R.id.publish_cars_choose_start_province, "湖北省");
		pickFrom(cars, R.id.publish_cars_choose_start_city, "宜昌市");
		pickFrom(cars, R.id.publish_cars_choose_end_province, "湖北省");
		pickFrom(cars, R.id.publish_cars_choose_end_city, "武汉市");
		// Both places are set, so the first missing input is the vehicle type.
		cars.findViewById(R.id.publish_layout).performClick();
		assertEquals("请选择车辆类型", alert());
		// With no authenticated car the picker shows its alert and the form stays on the typed-car
		// layout.
		cars.findViewById(R.id.publish_confirmed_car_btn).performClick();
		waitFor(() -> "您还没有已认证的车辆".equals(alert()));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		assertEquals(View.VISIBLE, cars.findViewById(R.id.temp_car_layout).getVisibility());
	}

	@Test
	public void sameCityCargoIsListedUnderSameCity() throws Exception {
		signUp("13900000014", "secret1", "赵六");
		PublishCargoActivity form = open(PublishCargoActivity.class, null);
		pickFrom(form, R.id.publish_cargo_choose_start_province, "广东省");
		pickFrom(form, R.id.publish_cargo_choose_start_city, "广州市");
		pickFrom(form, R.id.publish_cargo_choose_end_province, "广东省");
		pickFrom(form, R.id.publish_cargo_choose_end_city, "广州市");
		// Start and end in the same city; the row is found only under the city tab, with the end
		// district appended.
		pickFrom(form, R.id.publish_cargo_choose_end_district, "白云区");
		pickFrom(form, R.id.cargo_type_button, "食品");
		form.findViewById(R.id.publish_layout).performClick();
		waitFor(() -> "发布成功".equals(alert()));

		QueryCargoActivity search = open(QueryCargoActivity.class, null);
		search.findViewById(R.id.city_btn).performClick();
		View row = onlyRow((ListView) search.findViewById(R.id.query_cargo_list_view));
		assertEquals("广东省广州市—>广东省广州市白云区", text(row, R.id.location));
	}

	@Test
	public void anExpiredSessionIsRenewedAndTheSubmitRepeated() throws Exception {
		signUp("13900000015", "secret1", "钱七");
		PublishCargoActivity form = open(PublishCargoActivity.class, null);
		pickFrom(form, R.id.publish_cargo_choose_start_province, "山东省");
		pickFrom(form, R.id.publish_cargo_choose_start_city, "济南市");
		pickFrom(form, R.id.publish_cargo_choose_end_province, "河南省");
		pickFrom(form, R.id.publish_cargo_choose_end_city, "洛阳市");
		// An unknown session id: the first submit only logs in again and shows a toast, and the
		// second submit publishes.
		SessionStore.setJsessionId("EXPIRED");
		form.findViewById(R.id.publish_layout).performClick();
		waitFor(() -> "登录已更新，请重新操作".equals(ShadowToast.getTextOfLatestToast()));
		form.findViewById(R.id.publish_layout).performClick();
		waitFor(() -> "发布成功".equals(alert()));

		View row = onlyRow((ListView) open(QueryCargoActivity.class, null).findViewById(R.id.query_cargo_list_view));
		assertEquals("山东省济南市—>河南省洛阳市", text(row, R.id.location));
	}

	@Test
	public void authenticatedCarsLoadAHundredAPage() throws Exception {
		signUp("13900000016", "secret1", "孙八");
		// 101 cars, plates 鄂B00000 to 鄂B00100: one more than a page of 100.
		for (int i = 0; i <= 100; i++) {
			String plate = String.format("鄂B%05d", i);
			new VehicleService().registerCar(plate, "", "2", "6.8米", "8吨", "", "13900000016", "2", "", "", "");
			server.setVehicleAuthStatus(plate, "3");
		}
		PublishCarsActivity form = open(PublishCarsActivity.class, null);
		form.findViewById(R.id.publish_confirmed_car_btn).performClick();
		ListView cars = (ListView) form.findViewById(R.id.publish_cars_list_view);
		// The adapter count includes the footer, so a full first page is 100 rows plus the load
		// button.
		waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 100 + cars.getFooterViewsCount());
		form.findViewById(R.id.bt_load).performClick();
		waitFor(() -> cars.getAdapter().getCount() == 101 + cars.getFooterViewsCount());
		assertEquals(0, cars.getFooterViewsCount());
		// The second page holds one row at index 100, the first plate registered, so the list runs
		// newest first.
		assertEquals("鄂B00000", text(row(cars, 100), R.id.plate));
	}

	/**
	 * Waits for the first load, then requires exactly one row.
	 */
	private static View onlyRow(ListView list) throws InterruptedException {
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		return row(list, 0);
	}
}
