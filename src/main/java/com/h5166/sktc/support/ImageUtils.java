/*
 * Rotates bitmaps by a quarter turn onto a new bitmap, writes bitmaps to PNG files, and reads
 * whole files into byte arrays.
 */
package com.h5166.sktc.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
	// 旋转指定角度，输出的宽高互换
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
		// Rotating about the centre leaves the image off the origin, so the translation below
		// moves it back inside the output, whose width and height are swapped.
		Matrix matrix = new Matrix();
		matrix.setRotate(rotate, bitmap.getWidth() / 2.0f,
				bitmap.getHeight() / 2.0f);
		float mdx = 0;
		float mdy = 0;
		// Any angle other than 90 takes the else branch, which places the corner where a
		// 270-degree turn would.
		if (rotate == 90) {
			mdx = bitmap.getHeight();
		} else {
			mdy = bitmap.getWidth();
		}

		float[] values = new float[9];
		matrix.getValues(values);
		// This sets the final translation to (mdx, mdy), where the source's top-left corner lands.
		// At 90° that is (height, 0), e.g. (300, 0); at 270° it is (0, width).
		matrix.postTranslate(mdx - values[2], mdy - values[5]);

		Bitmap rotated = Bitmap.createBitmap(bitmap.getHeight(),
				bitmap.getWidth(), Bitmap.Config.ARGB_8888);
		Paint p = new Paint();
		Canvas c = new Canvas(rotated);

		c.drawBitmap(bitmap, matrix, p);

		return rotated;
	}

	public static String saveBitmap(String path, String imgName, Bitmap bmp)
			throws IOException {
		String imgpath = null;
		// A null or empty directory skips writing and returns null; otherwise the file is named
		// imgName plus ".png", and any existing file is overwritten.
		if (path != null && !path.equals("")) {
			imgpath = path + File.separator + imgName + ".png";
			Log.d("erik_debug", "imgpath:" + imgpath);
			File f = new File(imgpath);
			f.createNewFile();
			FileOutputStream fOut = new FileOutputStream(f);
			// PNG is lossless, so compress ignores the quality value 100.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			fOut.close();
		}
		return imgpath;
	}

	public static byte[] readFileBytes(String filePath) {
		// Returns null after printing the stack trace when the file cannot be opened or read, so
		// callers must check for null.
		byte[] raw = null;
		try {
			Log.d("erik_debug", "filePath:" + filePath);

			File fh = new File(filePath);
			FileInputStream fi = new FileInputStream(fh);

			ByteArrayOutputStream bo = new ByteArrayOutputStream(1000);
			byte[] buffer = new byte[1000];

			try {
				while (true) {
					int read = fi.read(buffer);
					if (read == -1) {
						break;
					}

					bo.write(buffer, 0, read);
				}
			} finally {
				fi.close();
			}
			bo.close();
			raw = bo.toByteArray();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return raw;
	}
}
