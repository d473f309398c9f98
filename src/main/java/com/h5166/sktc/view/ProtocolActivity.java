/*
 * Shows the service agreement, a bundled HTML page, in a WebView with a back button. onCreate sets
 * the layout, then initViews finds the views and starts loading the page, and then setListeners
 * attaches the close listener.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Button;

import com.h5166.R;

public class ProtocolActivity extends Activity {

	private void initViews() {
		this.backButton = (Button) this.findViewById(R.id.btn_back);
		this.protocolWebView = (WebView) this.findViewById(R.id.protocol_content);
		this.protocolWebView.loadUrl("file:///android_asset/service_protocol.html");
	}

	private void setListeners() {
		this.backButton.setOnClickListener(new ProtocolCloseListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protocol_activity);

		this.initViews();
		this.setListeners();

	}

	private Button backButton;

	private WebView protocolWebView;

	private final int initialState = 1;
	private Handler messageHandler = new ProtocolHandler(this);
}
