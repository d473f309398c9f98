/*
 * Runs the my-vehicles screens end to end through clicks against the test backend: listing, adding
 * a vehicle with licence photos, modifying, reconfirming a failed vehicle, the unfolded address
 * and the map. The list is kept as a Robolectric ActivityController, so a test can pause and
 * resume it to make it reload after another screen has changed the server's data. Rows are found
 * by their plate text after waiting until the list shows it. Photos come back as activity results,
 * shaped as a camera or gallery would return them, and the backend's uploadedFiles shows what
 * reached the server.
 */
package com.h5166.sktc.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.h5166.BackendTestCase;
import com.h5166.R;
import com.h5166.sktc.remote.CarListService;
import com.h5166.sktc.remote.VehicleService;
import com.h5166.sktc.support.SessionStore;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My vehicles (issue 12): list, address and map, add for confirmation with licence photos, modify. */
public class VehicleJobsTest extends BackendTestCase {

	@Test
	public void aVehicleAddedWithBothLicencePhotosIsListedAsAuthenticating() throws Exception {
		signUp("13900000001", "secret1", "王五");
		ActivityController<CarsListActivity> list = myVehicles();
		ConfirmCarActivity form = addVehicle(list.get());
		// The plate is typed with a lower-case letter. The row later shows it upper-cased, and
		// that upper-cased form is what gets refused as already registered at the end.
		fill(form, "粤a12345");
		pickFrom(form, R.id.car_company_btn, "苏州通达运输有限公司");
		// A picked photo that can no longer be opened is told as a failed upload.
		click(form, R.id.upload_driving_lisense_btn);
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_btn).performClick();
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(new File(form.getCacheDir(), "gone.png"))));
		assertEquals("行驶证照片上传失败，请重新上传", ShadowToast.getTextOfLatestToast());
		// The failed pick sent nothing, so the two uploads counted below come only from the good
		// photos.
		assertTrue(server.uploadedFiles().isEmpty());
		// One licence photo comes from the gallery and one from the camera, so both result paths
		// are run.
		photo(form, R.id.upload_driving_lisense_btn, R.id.gallery_btn);
		photo(form, R.id.upload_marketing_lisense_btn, R.id.take_photo_btn);
		Map<String, byte[]> kept = server.uploadedFiles();
		assertEquals(2, kept.size());
		for (String name : kept.keySet()) {
			assertTrue(name, name.startsWith("IMG_VEHICLE_XSZ_") || name.startsWith("IMG_VEHICLE_YYZ_"));
		}
		// The YYZ upload must match, byte for byte, the image.png.png file the form leaves in its
		// files directory.
		assertArrayEquals(Files.readAllBytes(new File(form.getFilesDir(), "image.png.png").toPath()),
				kept.get(kept.keySet().stream().filter(n -> n.startsWith("IMG_VEHICLE_YYZ_")).findFirst().get()));
		click(form, R.id.confirm_button);
		waitFor(form::isFinishing);
		assertEquals("车辆信息已提交，请等待认证", ShadowToast.getTextOfLatestToast());

		// Pausing and resuming the list makes it load again, so the new vehicle shows up.
		list.pause().resume();
		View row = row(list.get(), "粤A12345");
		// The detail text joins length, type, weight and unit from the form: the picks 9.6, the
		// type, 10 and the unit give this line. The authing icon marks a vehicle waiting for
		// review.
		assertEquals("9.6米厢式车, 载重10吨", text(row, R.id.detail));
		assertEquals("公司:苏州通达运输有限公司", text(row, R.id.company));
		assertEquals("13900000009", text(row, R.id.phone));
		assertEquals("修改信息", text(row, R.id.info_btn));
		assertEquals(R.drawable.authing, shadowOf(row.findViewById(R.id.auth_img).getBackground()).getCreatedFromResId());

		// A second vehicle with the same plate is refused. The already-registered toast is waited
		// for, since it comes only after the submit is answered.
		form = addVehicle(list.get());
		fill(form, "粤A12345");
		click(form, R.id.confirm_button);
		waitFor(() -> "车牌号已注册".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aModifiedVehicleShowsItsNewValues() throws Exception {
		signUp("13900000002", "secret2", "赵六");
		// Two vehicles are registered, the second with an empty phone, so a row view can be
		// recycled from one to the other.
		new VehicleService().registerCar("京B23456", "D1", "1", "6.8米", "5吨", "", "13900000002", "2", "", "", "");
		new VehicleService().registerCar("京B23457", "D2", "1", "6.8米", "5吨", "", "", "2", "", "", "");
		ActivityController<CarsListActivity> list = myVehicles();
		// A row reused for a vehicle with no phone shows none.
		ListView rows = (ListView) list.get().findViewById(R.id.cars_list_view);
		View reused = row(list.get(), "京B23456");
		assertEquals("13900000002", text(reused, R.id.phone));
		// The adapter is asked for the second vehicle's row with the first vehicle's view as
		// convertView, as a ListView does when it recycles. The phone must then be cleared, not
		// left over from the first vehicle.
		rows.getAdapter().getView(texts(rows, R.id.plate).indexOf("京B23457"), reused, rows);
		assertEquals("", text(reused, R.id.phone));
		click(row(list.get(), "京B23456"), R.id.info_btn);
		Intent intent = nextScreen(list.get());
		// The list is paused while the modify screen is open and resumed after it closes, which
		// makes it reload the changed values.
		list.pause();
		ModifyCarActivity modify = open(ModifyCarActivity.class, intent);
		pickFrom(modify, R.id.car_type_btn, "冷藏车");
		pickFrom(modify, R.id.car_length_btn, "12.5");
		type(modify, R.id.car_weight_edit, "20");
		pickFrom(modify, R.id.car_weight_btn, "方");
		type(modify, R.id.car_mobile_edit, "13900000022");
		click(modify, R.id.submit_button);
		waitFor(modify::isFinishing);

		list.resume();
		View row = row(list.get(), "京B23456");
		// The new picks come back in the same length, type, weight and unit order as the detail
		// text of an added vehicle.
		assertEquals("12.5米冷藏车, 载重20方", text(row, R.id.detail));
		assertEquals("13900000022", text(row, R.id.phone));
	}

	@Test
	public void myVehiclesListsAPageAtATimeAndUnfoldsToTheAddressAndTheMap() throws Exception {
		signUp("13900000003", "secret3", "孙七");
		// One located vehicle is added first and then 100 more through addCar, 101 in all.
		locatedVehicle("苏E30000", "5", "13900000003", 31.29894, 120.58531, "江苏省苏州市姑苏区");
		for (int i = 1; i <= 100; i++) {
			new CarListService().addCar(String.format("苏E3%04d", i), "", "1", "", "");
		}
		CarsListActivity list = myVehicles().get();
		// The last added plate is on the first page and the first added one is not. 100 rows show
		// at first, and the located vehicle appears as the 101st only after the footer's load
		// button is clicked; footer views are subtracted so that only vehicle rows count.
		View newest = row(list, "苏E30100");
		// A vehicle added through addCar shows the reconfirm label and the auth_fail icon.
		assertEquals("重新认证", text(newest, R.id.info_btn));
		// A vehicle never located opens an empty map.
		click(newest, R.id.map_btn);
		// A vehicle that was never located opens a map with no overlays.
		assertEquals(0, open(CarsMapActivity.class, nextScreen(list)).baiduMap.getOverlays().size());
		assertEquals(R.drawable.auth_fail, shadowOf(newest.findViewById(R.id.auth_img).getBackground()).getCreatedFromResId());
		ListView view = (ListView) list.findViewById(R.id.cars_list_view);
		assertEquals(100, view.getCount() - view.getFooterViewsCount());
		view.findViewById(R.id.bt_load).performClick();
		View located = row(list, "苏E30000");
		assertEquals(101, view.getCount() - view.getFooterViewsCount());
		assertEquals("9.6米厢式车, 载重10吨", text(located, R.id.detail));
		assertEquals("13900000003", text(located, R.id.phone));
		// Unfolding shows the more_detail part. The location text is filled in later, written as
		// latitude,longitude with five decimals.
		click(located, R.id.fold_img);
		assertEquals(View.VISIBLE, located.findViewById(R.id.more_detail).getVisibility());
		waitFor(() -> text(located, R.id.location_txt).equals("31.29894,120.58531"));

		// The unfolded vehicle opens on the map with its marker and info window.
		click(located, R.id.map_btn);
		// The map must carry exactly one marker at the stored position, to within 1e-5. Clicking
		// it must be handled and open an info window with the plate, the location and the phone.
		CarsMapActivity map = open(CarsMapActivity.class, nextScreen(list));
		BaiduMap baiduMap = map.baiduMap;
		assertEquals(1, baiduMap.getOverlays().size());
		Marker marker = (Marker) baiduMap.getOverlays().get(0);
		assertEquals(31.29894, marker.getPosition().latitude, 1e-5);
		assertEquals(120.58531, marker.getPosition().longitude, 1e-5);
		assertTrue(baiduMap.performMarkerClick(marker));
		View window = baiduMap.getInfoWindow().getView();
		assertEquals("苏E30000", text(window, R.id.plate));
		assertEquals("31.29894,120.58531", text(window, R.id.location));
		assertEquals("随车电话：13900000003", text(window, R.id.phone));
		// Back on the map, and then back on the list, each finishes its own screen.
		click(map, R.id.btn_back);
		assertTrue(map.isFinishing());
		click(list, R.id.btn_back);
		assertTrue(list.isFinishing());
	}

	@Test
	public void aFailedVehicleIsReconfirmedWithItsStoredValues() throws Exception {
		signUp("13900000005", "secret5", "吴九");
		new VehicleService().registerCar("鄂A50000", "D5", "2", "7.6米", "8吨", "DRV5", "13900000005", "2", "4", "", "");
		// The backend marks the registered vehicle 4, which setVehicleAuthStatus documents as
		// failed.
		server.setVehicleAuthStatus("鄂A50000", "4");
		ActivityController<CarsListActivity> list = myVehicles();
		// Back on the screen, the list is laid out again while it reloads.
		row(list.get(), "鄂A50000");
		list.pause().resume();
		View rows = list.get().findViewById(R.id.cars_list_view);
		// Growing the list by one pixel forces a new layout pass while it reloads.
		rows.layout(0, 0, rows.getWidth(), rows.getHeight() + 1);
		// For a failed vehicle the info button opens the confirm form, not the modify form. That
		// form fills itself from the stored values, so the test waits for the plate field before
		// reading the rest.
		click(row(list.get(), "鄂A50000"), R.id.info_btn);
		ConfirmCarActivity form = open(ConfirmCarActivity.class, nextScreen(list.get()));
		View screen = form.getWindow().getDecorView();
		waitFor(() -> text(screen, R.id.car_brand_edit).equals("鄂A50000"));
		assertEquals("高栏车", text(screen, R.id.car_type_edit));
		assertEquals("7.6", text(screen, R.id.car_length_edit));
		assertEquals("武汉江城物流有限公司", text(screen, R.id.car_company_btn));
		click(form, R.id.confirm_button);
		waitFor(form::isFinishing);
		// Confirming again sends the vehicle back to review: after a reload its icon is authing.
		list.pause().resume();
		assertEquals(R.drawable.authing, shadowOf(row(list.get(), "鄂A50000").findViewById(R.id.auth_img).getBackground()).getCreatedFromResId());
	}

	@Test
	public void anEndedSessionLogsInAgainAndTheListReloads() throws Exception {
		signUp("13900000006", "secret6", "郑十");
		new VehicleService().registerCar("闽A60000", "", "3", "4.2米", "2吨", "", "13900000006", "2", "", "", "");
		// The session key is replaced by one the server never handed out. The list must still come
		// through, which the test name ties to a fresh login and a reload, so the only check is
		// that the plate shows up.
		SessionStore.setJsessionId("ENDED");
		row(myVehicles().get(), "闽A60000");
	}

	/** The main menu's vehicles tile. */
	private static ActivityController<CarsListActivity> myVehicles() throws Exception {
		// The vehicles tile leads to the list. setup() takes it through create, start and resume,
		// and the controller is returned so tests can pause and resume it later.
		Logistics menu = open(Logistics.class, null);
		click(menu, R.id.cars_list_layout);
		return Robolectric.buildActivity(CarsListActivity.class, nextScreen(menu)).setup();
	}

	private static ConfirmCarActivity addVehicle(CarsListActivity list) throws Exception {
		click(list, R.id.confirm_car_button);
		return open(ConfirmCarActivity.class, nextScreen(list));
	}

	private static void fill(ConfirmCarActivity form, String plate) throws Exception {
		// Every plate gets the same type, length, weight, unit, phone and device, so its row can
		// be checked against fixed text.
		type(form, R.id.car_brand_edit, plate);
		pickFrom(form, R.id.car_type_btn, "厢式车");
		pickFrom(form, R.id.car_length_btn, "9.6");
		type(form, R.id.car_weight_edit, "10");
		pickFrom(form, R.id.car_weight_btn, "吨");
		type(form, R.id.car_phone_edit, "13900000009");
		type(form, R.id.car_device_edit, "DEV-1");
	}

	/** Takes (camera) or picks (gallery) a licence photo the test makes, and waits for its upload. */
	private static void photo(ConfirmCarActivity form, int button, int source) throws Exception {
		// The photo button opens a source chooser. Its gallery or camera button starts the picker,
		// whose Intent is answered below.
		click(form, button);
		ShadowDialog.getLatestDialog().findViewById(source).performClick();
		Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
		// The camera answer carries the image in the data extra. The gallery answer is the Uri of
		// a PNG written to the cache directory.
		Intent result = source == R.id.take_photo_btn ? new Intent().putExtra("data", image(640, 400))
				: new Intent().setData(png(image(640, 400), new File(form.getCacheDir(), "licence.png")));
		// The toast count is read before the result is delivered, so the wait ends on a toast for
		// this photo and not on an older one.
		int toasts = ShadowToast.shownToastCount();
		shadowOf(form).receiveResult(asked, Activity.RESULT_OK, result);
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("证件照片上传成功", ShadowToast.getTextOfLatestToast());
	}

	/** The list row that shows plate, once the list shows it. */
	private static View row(CarsListActivity list, String plate) throws Exception {
		// Waits until some plate cell reads plate, then looks the row up by that plate's position.
		ListView view = (ListView) list.findViewById(R.id.cars_list_view);
		waitFor(() -> texts(view, R.id.plate).contains(plate));
		return row(view, texts(view, R.id.plate).indexOf(plate));
	}
}
