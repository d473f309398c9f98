/*
 * Lets the user take or pick a personal photo, shows it in photoView and saves it as image.png.
 * onActivityResult handles camera request 0 and gallery request 1. It reads the image bounds,
 * picks a whole-number sample size against 600×360, decodes, and rotates portrait images by 90
 * degrees. The saved path goes into the static savedImagePath. Read or decode failures show a
 * short toast instead. onDestroy cancels a pending image upload in VehicleTasks.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.util.DeviceStateUtil;
import com.h5166.sktc.service.VehicleTasks;
import com.h5166.sktc.support.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ConfirmPersonActivity extends Activity{

    private LinearLayout uploadLayout;
    private ImageView photoView;
    private Button backButton;
    private Button takePhotoButton;
    private Button galleryButton;
    VehicleTasks imageService;
    /**
     * Where the camera photo is read back from when an SD card is present; it must be set before a
     * camera result arrives.
     */
    Uri cameraUri;

    private final int baseValue = 1;

    // 定义Handler对象
    private Handler handler = new ConfirmPersonHandler(this);

    /**
     * Static, so the last saved path outlives this activity instance. A later failed pick leaves
     * the previous value unchanged.
     */
    static String savedImagePath = null;

    public static int maxWidth = 600;

    public static int maxHeight = 360;

    /**
     * Request codes matched in onActivityResult: 0 for camera, 1 for gallery; any other code is
     * ignored.
     */
    public static int cameraRequest = 0;

    public static int galleryRequest = 1;


    private void initViews() {
        imageService=new VehicleTasks();
        backButton = (Button)this.findViewById(R.id.btn_back);
        takePhotoButton = (Button)this.findViewById(R.id.take_photo_button);
        galleryButton = (Button)this.findViewById(R.id.gallery_button);
        uploadLayout = (LinearLayout)this.findViewById(R.id.upload_button);
        photoView = (ImageView)this.findViewById(R.id.photo_img);
    }

    private void initListeners() {
        uploadLayout.setOnClickListener(new UploadClickListener(this));
        galleryButton.setOnClickListener(new GalleryClickListener(this));
        takePhotoButton.setOnClickListener(new CameraClickListener(this));
        backButton.setOnClickListener(new ConfirmPersonBackListener(this));
    }

    /**
     * Returns only the last path segment, e.g. "image.png" for "/sdcard/image.png".
     */
    protected String getFileName(String filePath) {
        File file = new File(filePath);
        return file.getName();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent imageData) {
        super.onActivityResult(requestCode, resultCode, imageData);

        // Cancelled or failed results fall through with nothing changed, and so do unknown request
        // codes.
        if (resultCode == RESULT_OK){
            if ( requestCode == cameraRequest ) {
                try {
                    Bitmap bitmap;

                    // With an SD card, the full photo is decoded from cameraUri in two passes.
                    // Without one, the bitmap comes from the "data" extra of the result Intent.
                    if (DeviceStateUtil.hasSdCard()) {
                        InputStream stream = getContentResolver().openInputStream(cameraUri);
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        options.inJustDecodeBounds = true;

                        BitmapFactory.decodeStream(stream, null, options);
                        stream.close();

                        int imageWidth = options.outWidth;
                        int imageHeight = options.outHeight;

                        //scale image
                        if (imageHeight > maxHeight || imageWidth > maxWidth){
                            // The larger integer ratio becomes the sample size. For example,
                            // 1800×1080 gives 3 and 3, so the sample size is 3, for about 600×360.
                            int widthRatio = imageWidth/maxWidth;
                            int heightRatio = imageHeight/maxHeight;

                            if (widthRatio > heightRatio){
                                options.inSampleSize = widthRatio;
                            }else{
                                options.inSampleSize = heightRatio;
                            }
                        }else{
                            // An image within 600×360 is kept at full size.
                            options.inSampleSize = 1;
                        }


                        options.inJustDecodeBounds = false;

                        stream = getContentResolver().openInputStream(cameraUri);
                        bitmap = BitmapFactory.decodeStream(stream, null, options);
                        stream.close();
                    }
                    else {
                        bitmap = (Bitmap) imageData.getExtras().get("data");
                    }

                    // Portrait images are turned 90 degrees so the result is never taller than
                    // wide.
                    if (bitmap.getHeight() > bitmap.getWidth()) {
                        bitmap = ImageUtils.rotateBitmap(bitmap, 90);
                    }
                    photoView.setImageBitmap(bitmap);

                    // Uses the same directory choice and the same file name as the car form. A
                    // save here therefore overwrites that form's image.png, and the reverse.
                    String filePath = (DeviceStateUtil.hasSdCard()) ? Environment.getExternalStorageDirectory().getPath() : getFilesDir().getPath();

                    savedImagePath = ImageUtils.saveBitmap(filePath, "image.png", bitmap);

                }catch (IOException e) {
                    Log.d("jdoe_debug", "error:" + e.getMessage());
                    e.printStackTrace();
                    // The toast is the only sign of failure; photoView and savedImagePath keep
                    // their earlier contents.
                    Toast.makeText(this, getResources().getString(R.string.alert_person_photo_upload_fail), Toast.LENGTH_SHORT).show();
                }
            }else if(requestCode == galleryRequest){
                Uri uri = imageData.getData();

                try {
                    InputStream stream = getContentResolver().openInputStream(uri);
                    BitmapFactory.Options options = new BitmapFactory.Options();

                    //不获取对象，只获取尺寸
                    options.inJustDecodeBounds = true;

                    BitmapFactory.decodeStream(stream, null, options);
                    stream.close();


                    int imageWidth = options.outWidth;
                    int imageHeight = options.outHeight;

                    //scale image
                    if (imageHeight > maxHeight || imageWidth > maxWidth){
                        int widthRatio = imageWidth/maxWidth;
                        int heightRatio = imageHeight/maxHeight;

                        if (widthRatio > heightRatio){
                            options.inSampleSize = widthRatio;
                        }else{
                            options.inSampleSize = heightRatio;
                        }
                    }else{
                        options.inSampleSize = 1;
                    }

                    //真实的加载图片
                    options.inJustDecodeBounds = false;

                    // The bounds pass used up the first stream, so the Uri is opened again for the
                    // real decode.
                    stream = getContentResolver().openInputStream(uri);


                    Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                    // A null decode means the content is not an image. The stream is closed and an
                    // IOException thrown, so the catch below shows the failure toast.
                    if (bitmap == null) {
                        stream.close();
                        throw new IOException("not an image: " + uri);
                    }

                    if (bitmap.getHeight() > bitmap.getWidth()) {
                        bitmap = ImageUtils.rotateBitmap(bitmap, 90);
                    }

                    photoView.setImageBitmap(bitmap);

                    stream.close();

                    String filePath = (DeviceStateUtil.hasSdCard()) ? Environment.getExternalStorageDirectory().getPath() : getFilesDir().getPath();

                    savedImagePath = ImageUtils.saveBitmap(filePath, "image.png", bitmap);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.alert_person_photo_upload_fail), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.alert_person_photo_upload_fail), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        setContentView(R.layout.confirm_person_activity);

        initViews();
        initListeners();

    }

    @Override
    protected void onDestroy() {

        // The null check covers a destroy before initViews created the task object.
        if (imageService != null)
            imageService.cancelUploadImage();

        super.onDestroy();
    }

}
