/*
 * Seeds three users' located vehicles, two in Guangzhou and nine in Suzhou, then drives
 * LocateCarsActivity from the main menu's map tile. It checks paging, the rows' location and
 * detail texts, the region search by province, city and type, the plate search, and the empty
 * result.
 */
package com.h5166.sktc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.h5166.BackendTestCase;
import com.h5166.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Locating vehicles (issue 13): the map tile's list of located vehicles, narrowed by search. */
public class LocateCarsJobsTest extends BackendTestCase {

	@Test
	public void locatedVehiclesAreListedWithAddressesAndNarrowedBySearch() throws Exception {
		signUp("13900000011", "secret1", "甲");
		locatedVehicle("粤A11111", "5", "13900000011", 23.12908, 113.26436, "广东省广州市越秀区");
		signUp("13900000012", "secret2", "乙");
		locatedVehicle("粤A22222", "1", "13900000012", 23.13540, 113.32990, "广东省广州市天河区");
		signUp("13900000013", "secret3", "丙");
		// Nine plates, 苏E30001 to 苏E30009, all under the third user's phone.
		for (int i = 1; i <= 9; i++) {
			locatedVehicle("苏E3000" + i, "5", "13900000013", 31.29894, 120.58531, "江苏省苏州市姑苏区");
		}
		Logistics menu = open(Logistics.class, null);
		menu.findViewById(R.id.cars_map_layout).performClick();
		LocateCarsActivity locate = open(LocateCarsActivity.class, nextScreen(menu));
		// Eleven vehicles but only ten listed: the first page holds ten, while the toast reports
		// the full total.
		waitFor(() -> plates(locate).size() == 10);
		assertEquals("共查询到11个车源信息", ShadowToast.getTextOfLatestToast());
		// The load button fetches the one remaining row.
		locate.findViewById(R.id.bt_load).performClick();
		waitFor(() -> plates(locate).size() == 11);
		// The location column shows "lat,lng" as uploaded; it is waited for since it may fill in
		// later.
		waitFor(() -> "23.12908,113.26436".equals(text(row(locate, "粤A11111"), R.id.location)));
		assertEquals("9.6米厢式车, 载重10吨", text(row(locate, "粤A11111"), R.id.detail));
		assertEquals("31.29894,120.58531", text(row(locate, "苏E30001"), R.id.location));

		locate.findViewById(R.id.location_search_btn).performClick();
		pickFrom(locate, R.id.locate_cars_choose_province, "广东省");
		pickFrom(locate, R.id.locate_cars_choose_city, "广州市");
		// Only 粤A11111 stays: the other Guangzhou vehicle was registered with a different type id.
		pickFrom(locate, R.id.locate_cars_choose_type, "厢式车");
		locate.findViewById(R.id.search_btn).performClick();
		waitFor(() -> plates(locate).equals(List.of("粤A11111")));
		assertEquals("共查询到1个车源信息", ShadowToast.getTextOfLatestToast());

		locate.findViewById(R.id.single_search_btn).performClick();
		// The plate search ignores case: lowercase "苏e" finds all nine 苏E plates.
		type(locate, R.id.car_info_txt, "苏e");
		locate.findViewById(R.id.search_btn).performClick();
		waitFor(() -> plates(locate).size() == 9 && plates(locate).stream().allMatch(p -> p.startsWith("苏E")));

		type(locate, R.id.car_info_txt, "京Z");
		locate.findViewById(R.id.search_btn).performClick();
		waitFor(() -> plates(locate).isEmpty());
		assertEquals("没有找到车辆", alert());
		locate.findViewById(R.id.btn_back).performClick();
		assertTrue(locate.isFinishing());
	}

	/** The plates the list shows, in order. */
	private static List<String> plates(LocateCarsActivity locate) {
		return texts((ListView) locate.findViewById(R.id.locate_cars_list_view), R.id.plate);
	}

	private static View row(LocateCarsActivity locate, String plate) {
		ListView list = (ListView) locate.findViewById(R.id.locate_cars_list_view);
		// Finds the row by its place in plates, so the plate must be listed.
		return row(list, plates(locate).indexOf(plate));
	}
}
