/*
 * Lets the user pick a person photo from any app that serves images. The answer returns to
 * ConfirmPersonActivity under galleryRequest, the request code that tells this result apart from
 * others.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class GalleryClickListener implements OnClickListener {
	final ConfirmPersonActivity activity;

	GalleryClickListener(ConfirmPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The picked image comes back as the result's data Uri.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, ConfirmPersonActivity.galleryRequest);
	}
}
