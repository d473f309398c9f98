/*
 * Exercises the person-info screen and the identity-confirm screen against the backend. Tests sign
 * up, open the screen from its menu tile through personInfo, fill it with the four-field type
 * helper, and read results back either from a freshly loaded screen or from the test server's
 * stored uploads and auth status. The answer helper stands in for the camera or gallery: it takes
 * the intent the confirm screen started for a result and hands back the given one. An
 * ActivityController is kept where a test pauses and resumes the screen to make it reload the auth
 * status.
 */
package com.h5166.sktc.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.h5166.BackendTestCase;
import com.h5166.R;
import com.h5166.sktc.remote.UserAccountService;
import com.h5166.sktc.support.SessionStore;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Person info (issue 8): see and edit my profile, ask for identity confirmation. */
public class PersonInfoJobsTest extends BackendTestCase {

	@Test
	public void myProfileIsShownEditedAndKeptOnTheBackend() throws Exception {
		signUp("13900000081", "pw81", "张三");
		// The fields fill in asynchronously, so the test waits on the mobile field before reading
		// the others.
		PersonInfoActivity info = personInfo().get();
		waitFor(() -> text(info, R.id.mobile_edit).equals("13900000081"));
		// A fresh signup shows the mobile as the login name and leaves phone and id number empty.
		assertEquals("13900000081", text(info, R.id.name_edit));
		assertEquals("张三", text(info, R.id.realname_edit));
		assertEquals("", text(info, R.id.phone_edit));
		assertEquals("", text(info, R.id.id_edit));

		// Changes name, mobile, fixed phone and id number in one submit.
		type(info, "李四", "13900000082", "0571-88886666", "330106199001011234");
		info.findViewById(R.id.submit_button).performClick();
		waitFor(() -> "个人信息保存成功".equals(alert()));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		// OK on the success dialog finishes the screen.
		assertTrue(info.isFinishing());

		// A restart: a new login (by the new mobile) and the screen loads all from the backend.
		SessionStore.clearSession();
		// The login uses the new mobile with the old password, which only works if the mobile
		// change reached the backend.
		assertTrue(new UserAccountService().loginWithPassword("13900000082", "pw81", "test-device"));
		PersonInfoActivity again = open(PersonInfoActivity.class, new Intent());
		waitFor(() -> text(again, R.id.id_edit).equals("330106199001011234"));
		assertEquals("李四", text(again, R.id.realname_edit));
		assertEquals("13900000082", text(again, R.id.mobile_edit));
		assertEquals("0571-88886666", text(again, R.id.phone_edit));
	}

	@Test
	public void malformedFieldsAreRefusedAndASubmitOnAnEndedSessionReloadsTheProfile() throws Exception {
		// This user owns the mobile that a later submit tries to take, so the backend refuses that
		// submit.
		signUp("13900000089", "pw89", "钱八");
		signUp("13900000083", "pw83", "王五");
		PersonInfoActivity info = open(PersonInfoActivity.class, new Intent());
		waitFor(() -> text(info, R.id.mobile_edit).equals("13900000083"));

		// Each pair is a mobile and an id number with exactly one bad field: ten digits for the
		// mobile, seventeen for the id; the alert is read at once, without waiting.
		String[][] inputs = {{"1390000008", ""}, {"13900000083", "33010619900101123"}};
		String[] alerts = {"请输入11位手机号码", "身份证号码应为18位"};
		for (int i = 0; i < inputs.length; i++) {
			type(info, "赵六", inputs[i][0], "", inputs[i][1]);
			info.findViewById(R.id.submit_button).performClick();
			assertEquals(alerts[i], alert());
			Dialog alert = ShadowDialog.getLatestDialog();
			alert.findViewById(R.id.ok_btn).performClick();
			assertFalse(alert.isShowing());
		}

		// The backend refuses a mobile that another user has: the failure is shown.
		type(info, "赵六", "13900000089", "", "");
		info.findViewById(R.id.submit_button).performClick();
		waitFor(() -> "个人信息保存失败".equals(alert()));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		// After the refusal the screen stays open for another try.
		assertFalse(info.isFinishing());

		// A submit on an ended session logs in again, shows the saved profile and asks to submit again.
		SessionStore.setJsessionId("ENDED");
		type(info, "赵六", "13900000083", "", "");
		info.findViewById(R.id.submit_button).performClick();
		waitFor(() -> "登录已更新，请重新操作".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(info.isFinishing());
		waitFor(() -> text(info, R.id.mobile_edit).equals("13900000083"));
		assertEquals("王五", text(info, R.id.realname_edit));
	}

	@Test
	public void anIdentityPhotoUploadedMakesTheProfileAuthenticating() throws Exception {
		signUp("13900000084", "pw84", "孙七");
		ActivityController<PersonInfoActivity> infoScreen = personInfo();
		PersonInfoActivity info = infoScreen.get();
		waitFor(() -> text(info, R.id.mobile_edit).equals("13900000084"));
		info.findViewById(R.id.confirm_button).performClick();
		ConfirmPersonActivity confirm = open(ConfirmPersonActivity.class, nextScreen(info));

		// Cleared so the first upload has no photo and only shows the prompt.
		ConfirmPersonActivity.savedImagePath = null;
		confirm.findViewById(R.id.upload_button).performClick();
		assertEquals("请先拍照或从相册选择身份证照片", ShadowToast.getTextOfLatestToast());

		// A portrait photo taken is shown turned; a picked one then replaces it.
		Intent photo = new Intent().putExtra("data", image(200, 300));
		answer(confirm, R.id.take_photo_button, photo);
		assertEquals(300, ((BitmapDrawable) ((ImageView) confirm.findViewById(R.id.photo_img)).getDrawable())
				.getBitmap().getWidth());
		// The gallery answer is a file URI to a 640 by 400 PNG in the cache, and it replaces the
		// taken photo.
		answer(confirm, R.id.gallery_button,
				new Intent().setData(png(image(640, 400), new File(confirm.getCacheDir(), "id.png"))));

		confirm.findViewById(R.id.upload_button).performClick();
		waitFor(confirm::isFinishing);
		assertEquals("照片已上传，请等待审核", ShadowToast.getTextOfLatestToast());
		// Exactly one file reaches the server, with the IMG_PERSON_SFZ_ prefix, byte-equal to the
		// saved image and 640 wide, so the gallery picture is what was sent.
		Map<String, byte[]> kept = server.uploadedFiles();
		assertEquals(1, kept.size());
		byte[] sent = kept.values().iterator().next();
		assertTrue(kept.keySet().iterator().next().startsWith("IMG_PERSON_SFZ_"));
		assertArrayEquals(Files.readAllBytes(new File(ConfirmPersonActivity.savedImagePath).toPath()), sent);
		assertEquals(640, BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());

		// Pause and resume make the info screen reload its status: 认证中, with the confirm button no
		// longer clickable.
		infoScreen.pause().resume();
		waitFor(() -> text(info, R.id.confirm_button).equals("认证中"));
		assertFalse(info.findViewById(R.id.confirm_button).isClickable());

		// The back office confirms the person: name and id number are no longer editable.
		server.setUserAuthStatus("13900000084", "3");
		infoScreen.pause().resume();
		waitFor(() -> text(info, R.id.confirm_button).equals("已认证"));
		assertEquals(View.GONE, info.findViewById(R.id.realname_edit).getVisibility());
		assertEquals("孙七", text(info, R.id.realname_edit_auth));
	}

	/** Opens person info from its tile in the main menu. */
	private static ActivityController<PersonInfoActivity> personInfo() throws Exception {
		// setup runs the menu through resume so the tile click can start the next screen.
		Logistics menu = Robolectric.buildActivity(Logistics.class).setup().get();
		menu.findViewById(R.id.person_info_layout).performClick();
		// Builds the info screen from the intent the menu started and returns its controller for
		// later pause and resume.
		return Robolectric.buildActivity(PersonInfoActivity.class, nextScreen(menu)).setup();
	}

	private static void type(PersonInfoActivity info, String name, String mobile, String phone, String id) {
		type(info, R.id.realname_edit, name);
		type(info, R.id.mobile_edit, mobile);
		type(info, R.id.phone_edit, phone);
		type(info, R.id.id_edit, id);
	}

	/** Clicks a photo source and answers the screen it asked for with result. */
	private static void answer(ConfirmPersonActivity confirm, int button, Intent result) {
		confirm.findViewById(button).performClick();
		// Robolectric records the startActivityForResult; receiveResult delivers the given intent
		// with RESULT_OK to the screen.
		Intent asked = shadowOf(confirm).getNextStartedActivityForResult().intent;
		shadowOf(confirm).receiveResult(asked, Activity.RESULT_OK, result);
	}
}
