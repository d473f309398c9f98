/*
 * Handles push SDK callbacks. A successful bind marks the device as bound and uploads its push
 * ids, and a successful unbind clears that mark. A clicked notification stores a province and city
 * taken from its description and then opens the cargo query screen. The tag and pass-through
 * callbacks only log.
 */
package com.h5166.truck.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.h5166.framework.util.MyApplication;
import com.h5166.sktc.support.AppConfig;
import com.h5166.sktc.support.SessionStore;
import com.h5166.sktc.service.DictionaryTasks;
import com.h5166.sktc.view.QueryCargoActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver。请编写您需要的回调函数， 一般来说： onBind是必须的，用来处理startWork返回值；onMessage用来接收透传消息；
 * onSetTags、onDelTags、onListTags是tag相关操作的回调；onNotificationClicked在通知被点击时回调；
 * onUnbind是stopWork接口的返回值回调
 * 
 */

public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
	/** TAG to Log */
	public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

	/**
	 * 调用PushManager.startWork后，sdk将对push
	 * server发起绑定请求，这个过程是异步的。绑定请求的结果通过onBind返回。 如果您需要用单播推送，需要把这里获取的channel
	 * id和user id上传到应用server中，再调用server接口用channel id和user id给单个手机或者用户推送。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用id。errorCode非0时为null
	 * @param userId
	 *            应用user id。errorCode非0时为null
	 * @param channelId
	 *            应用channel id。errorCode非0时为null
	 * @param requestId
	 *            向服务端发起的请求id。在追查问题时有用；
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d("mika_debug", responseString);  
		
		// 绑定成功，设置已绑定flag，并上传userId和channelId
		if (errorCode == 0) {
			// Only errorCode 0 saves the flag and uploads the ids. Any other code is only logged,
			// and nothing is retried here.
			AppConfig.saveBindFlag(context, true);
 
			// Order matters to bindPush: userId first, then channelId.
			String[] params={userId,channelId};
			
			// The Boolean answer to this upload reaches BindResultCallback, which shows a toast
			// when it is false.
			new DictionaryTasks().bindPush(new BindResultCallback(this, context), params);
		}
		
		
	}

	// 接收透传消息的函数。
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log.d(TAG, messageString);

		// 自定义内容获取方式，mykey对应透传消息推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			// Reads mykey only when the custom content is non-empty JSON holding a non-null value
			// for it. The value is not kept, and malformed JSON only prints a stack trace.
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 接收通知点击的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		// The description, not the custom content, decides the province, city and screen handled
		// below. A JSON error in the custom content does not stop that.
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d(TAG, notifyString);

		// 自定义内容获取方式，mykey对应通知推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		//启动抢货界面
		this.handleNotificationPayload(context, description);

	}

	/**
	 * The three tag callbacks only log their result, and no tag state is stored here.
	 */
	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(TAG, responseString);
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(TAG, responseString);

		// 解绑定成功,去除绑定状态
		if (errorCode == 0) {
			// Only a successful unbind clears the flag, so after a failed one the device stays
			// marked as bound.
			AppConfig.saveBindFlag(context, false);
		}
	}

	/**
	 * 
	 * @param message
	 *            从服务器推送的通知描述，以空格分隔，[1]为省份，[2]为城市
	 */
	private void handleNotificationPayload(Context context, String message) {

		// A description containing this marker is a broadcast to all owners, so province and city
		// are set to empty strings instead of being parsed.
		String allOwnersMarker= "智慧货车大家庭";
		//全国车主广播，此处省份和城市字段不进行赋值
		if(message.contains(allOwnersMarker)){
			SessionStore.setProvince("");
			SessionStore.setCity("");
		}else{
			
			// Example: "x Guangdong Shenzhen" splits on single spaces into three parts, which
			// gives province Guangdong and city Shenzhen. Any words after the third are ignored.
			String[] parts= message.split(" ");
			// With fewer than three parts the method returns before it sets fromNotification or
			// opens the screen, so the session province and city keep their old values.
			if(parts.length<3){
				return;
			}
			//保存当前用户所在的省份和城市
			SessionStore.setProvince(parts[1]);   //省份
			SessionStore.setCity(parts[2]);  	//城市
		}
		MyApplication.fromNotification = true;
		Intent activityIntent= new Intent();
		 
		// 设置Activity    
		activityIntent.setClass(context.getApplicationContext(), QueryCargoActivity.class);  
		// The activity is started from the application context, not from an Activity, and Android
		// only allows that with FLAG_ACTIVITY_NEW_TASK.
		activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 启动Activity     
		context.getApplicationContext().startActivity(activityIntent);
	}

}
