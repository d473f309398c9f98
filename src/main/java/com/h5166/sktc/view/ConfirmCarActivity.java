/*
 * Form for registering or editing a car: plate, type, length, weight, phone, device and id fields,
 * plus two image buttons for two license photos. A non-empty "id" extra makes onResume load that
 * car through VehicleTasks. showImageSourceDialog lets the user choose camera or gallery for a
 * given button. onActivityResult then decodes the image shrunk toward 600×360, rotates portrait
 * images, shows it and saves it as image.png. It uploads the image Base64-encoded, telling
 * uploadCallback which request code the upload belongs to. validateInput checks the fields in a
 * fixed order and reports the first problem in a dialog. onDestroy cancels the dictionary load and
 * every pending vehicle task.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.util.DeviceStateUtil;
import com.h5166.sktc.service.DictionaryTasks;
import com.h5166.sktc.service.VehicleTasks;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.ImageHolder;
import com.h5166.sktc.support.ImageUtils;
import com.h5166.sktc.support.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ConfirmCarActivity extends Activity {

    private TextView plateLabel;
    private TextView carCompanyLabel;
    private TextView carTypeLabel;
    private TextView carLengthLabel;
    private TextView carWeightLabel;
    private TextView carPhoneLabel;
    private Button backButton;
    private Button confirmButton;
    EditText plateEdit;
    Button carCompanyButton;
    TextView carTypeText;
    private Button carTypeButton;
    EditText carLengthEdit;
    private Button carLengthButton;
    EditText carWeightEdit;
    Button carWeightButton;
    EditText phoneEdit;
    EditText deviceEdit;
    EditText carIdEdit;
    ImageButton drivingLicenseButton;
    private TextView drivingLicenseText;
    ImageButton marketingLicenseButton;
    private TextView marketingLicenseText;

    /**
     * Id of the car being edited, taken from the Intent in onResume; it stays null when no id is
     * given.
     */
    String selectedId = null;

    private final int initialValue = 1;

    private UploadCallback uploadCallback;
    VehicleTasks vehicleTasks;
    DictionaryTasks dictionaryTasks;
    String selectedCorpId = null;

    /**
     * Request codes 0 to 3 that come back into onActivityResult. 0 and 1 choose the driving
     * license button, any other code the marketing one. 0 and 2 are camera results, 1 and 3
     * gallery results.
     */
    static public int drivingCameraRequest = 0;

    static public int drivingGalleryRequest = 1;

    static public int marketingCameraRequest = 2;

    static public int marketingGalleryRequest = 3;

    /**
     * Bounds for a decoded image; a larger image is shrunk by a whole-number sample factor
     * computed against these.
     */
    public static int maxWidth = 600;

    public static int maxHeight = 360;

    /**
     * Type id sent with the form; it starts as "5" and is replaced through setCarType.
     */
    String carType = "5";

    /**
     * Where the camera photo is read back from when an SD card is present, so it has to be set
     * before a camera request's result arrives.
     */
    Uri cameraUri = null;

    String baseValue = null;

    /**
     * onActivityResult declares its own local imagePath, so this field is not updated there.
     */
    String imagePath = "";

    // 定义Handler对象
    private Handler uploadHandler = new ConfirmCarHandler(this);

    /**
     * Creates the task objects and the upload callback before the view lookups; listeners are
     * attached afterwards by initListeners.
     */
    private void initViews() {
        dictionaryTasks = new DictionaryTasks();
        vehicleTasks = new VehicleTasks();
        uploadCallback = new UploadCallback(this);

        plateLabel = (TextView)this.findViewById(R.id.car_brand_txt);
        carCompanyLabel = (TextView)this.findViewById(R.id.car_company_txt);
        carTypeLabel = (TextView)this.findViewById(R.id.car_type_txt);
        carLengthLabel = (TextView)this.findViewById(R.id.car_length_txt);
        carWeightLabel = (TextView)this.findViewById(R.id.car_weight_txt);
        carPhoneLabel = (TextView)this.findViewById(R.id.car_phone_txt);
        backButton = (Button)this.findViewById(R.id.btn_back);
        plateEdit = (EditText)this.findViewById(R.id.car_brand_edit);
        carCompanyButton = (Button)this.findViewById(R.id.car_company_btn);
        carTypeText = (TextView)this.findViewById(R.id.car_type_edit);
        carTypeButton = (Button)this.findViewById(R.id.car_type_btn);
        carLengthEdit = (EditText)this.findViewById(R.id.car_length_edit);
        carLengthButton = (Button)this.findViewById(R.id.car_length_btn);
        carWeightEdit = (EditText)this.findViewById(R.id.car_weight_edit);
        carWeightButton = (Button)this.findViewById(R.id.car_weight_btn);
        phoneEdit = (EditText)this.findViewById(R.id.car_phone_edit);
        deviceEdit = (EditText)this.findViewById(R.id.car_device_edit);
        carIdEdit = (EditText)this.findViewById(R.id.car_id_edit);
        drivingLicenseButton = (ImageButton)this.findViewById(R.id.upload_driving_lisense_btn);
        drivingLicenseText = (TextView)this.findViewById(R.id.upload_driving_lisense_txt);
        marketingLicenseButton = (ImageButton)this.findViewById(R.id.upload_marketing_lisense_btn);
        marketingLicenseText = (TextView)this.findViewById(R.id.upload_marketing_lisense_txt);
        confirmButton = (Button)this.findViewById(R.id.confirm_button);


    }

    /*upload image*/

    void showImageSourceDialog(ImageButton button) {
        //get image source
        final Dialog dialog = new Dialog(this);
        // The dialog layout is set before its buttons are looked up, since findViewById on the
        // dialog searches only that content.
        dialog.setContentView(R.layout.image_src_choose_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  // 用于实现窗口背景透明

        Button takePhotoBtn = (Button) dialog.findViewById(R.id.take_photo_btn);
        Button galleryBtn = (Button) dialog.findViewById(R.id.gallery_btn);
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancel_btn);

        // Both source listeners get the dialog and the target button, so the chosen photo stays
        // tied to the license image it is for.
        takePhotoBtn.setOnClickListener(new ConfirmCarCameraListener(this, dialog,button));

        galleryBtn.setOnClickListener(new ConfirmCarGalleryListener(this, dialog,button));

        cancelBtn.setOnClickListener(new ImageSourceCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * Must run after initViews, since every listener goes on a view initViews found. Labels and
     * their input controls get separate listener classes.
     */
    private void initListeners() {
        plateLabel.setOnClickListener(new CarPlateLabelClickListener(this));
        carCompanyLabel.setOnClickListener(new CarCompanyClickListener(this));
        carTypeLabel.setOnClickListener(new CarTypeLabelClickListener(this));
        carLengthLabel.setOnClickListener(new CarLengthLabelClickListener(this));
        carWeightLabel.setOnClickListener(new CarWeightLabelClickListener(this));
        carPhoneLabel.setOnClickListener(new CarPhoneLabelClickListener(this));

        backButton.setOnClickListener(new ConfirmCarBackListener(this));
        carTypeText.setOnClickListener(new CarTypeTextListener(this));
        carTypeButton.setOnClickListener(new ConfirmCarTypeButtonListener(this));
        carLengthButton.setOnClickListener(new ConfirmCarLengthButtonListener(this));
        carWeightButton.setOnClickListener(new ConfirmCarWeightButtonListener(this));
        carCompanyButton.setOnClickListener(new ConfirmCarCompanyButtonListener(this));

        drivingLicenseButton.setOnClickListener(new ConfirmCarDrivingLicenseListener(this));
        marketingLicenseButton.setOnClickListener(new ConfirmCarMarketingLicenseListener(this));
        confirmButton.setOnClickListener(new ConfirmCarSubmitListener(this));
    }

    /**
     * The id is the single task parameter; each load gets its own new CarInfoCallback.
     */
    private void loadCarInfo(String id) {
        String[] carInfoParams = {id};
        vehicleTasks.loadCarInfo(new CarInfoCallback(this), carInfoParams);
    }

    //validate input
    final boolean validateInput() {

        // One alert dialog is built up front and reused for whichever check fails first. Only that
        // message is shown, and the method returns false at once. Checks run in this order: plate,
        // type, length, weight, then phone. Company, device and id are not checked.
        Dialog inputDialog = new Dialog(this);
        TextView alertText;
        Button okButton;
        inputDialog.setContentView(R.layout.input_alert_dialog);
        inputDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  // 用于实现窗口背景透明

        okButton = (Button) inputDialog.findViewById(R.id.ok_btn);
        alertText = (TextView) inputDialog.findViewById(R.id.alert_content);
        alertText.getPaint().setFakeBoldText(true);

        okButton.setOnClickListener(new ValidateDialogOkListener(this, inputDialog));
        //判断车辆车牌
        if (plateEdit.getText().toString().equals("")) {
            // An empty plate is reported before the format check. Otherwise the plate must be
            // exactly seven characters: one character in the range U+4E00 to U+9FA5, one Latin
            // letter, then five letters or digits. A CJK character followed by "AB1234" passes;
            // one followed by "AB123" fails.
            alertText.setText(getResources().getString(R.string.alert_no_cars_plate));
            inputDialog.show();
            return false;
        } else if (!StringUtils.matchesRegex("^([\u4e00-\u9fa5]){1}[A-Za-z]{1}[0-9A-Za-z]{5}$", plateEdit.getText().toString())) {
            alertText.setText(getResources().getString(R.string.alert_plate_error));
            inputDialog.show();
            return false;
        }

        //判断车辆类型
        if (carTypeText.getText().toString().equals("")) {
            // Type comes from a TextView filled elsewhere, so empty text here means no type was
            // chosen.
            alertText.setText(getResources().getString(R.string.alert_no_cars_type));
            inputDialog.show();
            return false;
        }

        //判断车辆长度
        if (carLengthEdit.getText().toString().equals("")) {
            alertText.setText(getResources().getString(R.string.alert_no_cars_length));
            inputDialog.show();
            return false;
        }

        //判断车辆载重
        if (carWeightEdit.getText().toString().equals("")) {
            alertText.setText(getResources().getString(R.string.alert_no_cars_weight));
            inputDialog.show();
            return false;
        }

        //判断车辆电话
        if (phoneEdit.getText().toString().equals("")) {
            alertText.setText(getResources().getString(R.string.alert_no_cars_phone));
            inputDialog.show();
            return false;
        } else if (phoneEdit.getText().toString().length() < 11) {
            // Only the length is checked: fewer than 11 characters fails. For example, 10 digits
            // fails, while 11 or more pass.
            alertText.setText(getResources().getString(R.string.alert_phone_too_short));
            inputDialog.show();
            return false;
        }

        // Reached only when every check passed, and no dialog is shown in that case.
        return true;
    }

    public void setCarType(String id) {
        carType = id;
    }

    /**
     * Returns the last path segment, so "/sdcard/image.png" gives "image.png"; used as the file
     * name sent with the upload.
     */
    protected String getFileName(String filePath) {
        File file = new File(filePath);
        return file.getName();
    }

    /**
     * Only RESULT_OK results are handled; a cancelled pick leaves the buttons and hint texts as
     * they were.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent imageData) {
        // Stays null unless an image was decoded and saved; that decides below between reporting a
        // failure and starting the upload.
        String imagePath = null;

        super.onActivityResult(requestCode, resultCode, imageData);

        if (resultCode == RESULT_OK){
            // The loading dialog appears before decoding, so it covers both the image work and the
            // upload that follows.
            LoadingDialogUtil.showLoading(this);
            ImageButton uploadButton;

            // Codes 0 and 1 go to the driving license button and hide its hint text. Every other
            // code, including unknown ones, goes to the marketing button.
            if ( requestCode == drivingCameraRequest || requestCode == drivingGalleryRequest) {
                uploadButton = drivingLicenseButton;
                drivingLicenseText.setVisibility(View.INVISIBLE);
            } else {
                uploadButton = marketingLicenseButton;
                marketingLicenseText.setVisibility(View.INVISIBLE);
            }

            if (uploadButton != null) {
                if (requestCode == drivingCameraRequest || requestCode == marketingCameraRequest) {
                    try {
                        Bitmap bitmap;

                        // With an SD card, the camera photo is read from cameraUri. Without one,
                        // the bitmap is taken from the "data" extra of the result Intent.
                        if (DeviceStateUtil.hasSdCard()) {
                            InputStream stream = getContentResolver().openInputStream(cameraUri);
                            BitmapFactory.Options options = new BitmapFactory.Options();

                            // The first pass reads only the width and height. The stream is used
                            // up by it, so it is closed and reopened for the real decode.
                            options.inJustDecodeBounds = true;

                            BitmapFactory.decodeStream(stream, null, options);
                            stream.close();

                            int imageWidth = options.outWidth;
                            int imageHeight = options.outHeight;

                            //scale image
                            if (imageHeight > maxHeight || imageWidth > maxWidth){
                                // Integer division, and the larger ratio wins. For example,
                                // 3000×1200 gives 5 and 3, so the sample size is 5, aiming at
                                // about 600×240. Likewise 700×300 gives 1 and 0, so the size is 1.
                                int widthRatio = imageWidth/maxWidth;
                                int heightRatio = imageHeight/maxHeight;

                                if (widthRatio > heightRatio){
                                    options.inSampleSize = widthRatio;
                                }else{
                                    options.inSampleSize = heightRatio;
                                }
                            }else{
                                // An image already within 600×360 is decoded at full size.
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

                        // Images taller than wide are turned 90 degrees, so the shown and saved
                        // image is never taller than wide; a square one is left as is.
                        if (bitmap.getHeight() > bitmap.getWidth()) {
                            bitmap = ImageUtils.rotateBitmap(bitmap, 90);
                        }
                        uploadButton.setImageBitmap(bitmap);

                        // Saved under the external storage root when an SD card is present, else
                        // in the app's files directory. The fixed name image.png means each new
                        // photo overwrites the previous file, for both license images.
                        String filePath = (DeviceStateUtil.hasSdCard()) ? Environment.getExternalStorageDirectory().getPath() : getFilesDir().getPath();

                        imagePath = ImageUtils.saveBitmap(filePath, "image.png", bitmap);

                    }catch (IOException e) {
                        // On failure imagePath stays null, which the check below turns into a
                        // failed-upload report.
                        Log.d("jdoe_debug", "error:" + e.getMessage());
                        e.printStackTrace();
                    }
                }else if(requestCode == drivingGalleryRequest || requestCode == marketingGalleryRequest){
                    // A gallery result carries the picked image's Uri as the Intent data.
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

                        stream = getContentResolver().openInputStream(uri);


                        // decodeStream returns null when the content is not a decodable image.
                        // Closing the stream and throwing sends this into the IOException catch,
                        // leaving imagePath null.
                        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                        if (bitmap == null) {
                            stream.close();
                            throw new IOException("not an image: " + uri);
                        }

                        if (bitmap.getHeight() > bitmap.getWidth()) {
                            bitmap = ImageUtils.rotateBitmap(bitmap, 90);
                        }

                        // The stream is closed only after the bitmap is shown; decoding has
                        // already finished reading it.
                        uploadButton.setImageBitmap(bitmap);

                        stream.close();

                        String filePath = (DeviceStateUtil.hasSdCard()) ? Environment.getExternalStorageDirectory().getPath() : getFilesDir().getPath();

                        imagePath = ImageUtils.saveBitmap(filePath, "image.png", bitmap);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // A photo that could not be read or saved has no file to upload: it counts as a
                // failed upload.
                if (imagePath == null) {
                    // The request code is stored first, so the failure report belongs to the right
                    // license image; the upload is skipped.
                    uploadCallback.setRequestCode(requestCode);
                    uploadCallback.showUploadResult("");
                    return;
                }

                // The two branches differ only in the first parameter tag. Each sends the tag, the
                // saved file's name and its bytes as Base64 with NO_WRAP, meaning no line breaks.
                if(requestCode == drivingCameraRequest || requestCode == drivingGalleryRequest) {
                    ImageHolder imageHolder = new ImageHolder(imagePath, "myfile");
                    String[] imageparams = {"IMG_VEHICLE_XSZ", getFileName(imageHolder.getPath()),
                            Base64.encodeToString(imageHolder.getData(), Base64.NO_WRAP)};
                    // The request code is stored before the task starts, so it is in place when
                    // the upload result reaches the callback.
                    uploadCallback.setRequestCode(requestCode);
                    vehicleTasks.uploadImage(uploadCallback, imageparams);
                }else{
                    ImageHolder imageHolder = new ImageHolder(imagePath, "myfile");
                    String[] imageparams = {"IMG_VEHICLE_YYZ", getFileName(imageHolder.getPath()),
                            Base64.encodeToString(imageHolder.getData(), Base64.NO_WRAP)};
                    uploadCallback.setRequestCode(requestCode);
                    vehicleTasks.uploadImage(uploadCallback, imageparams);
                }

            }
        }
    }

    /**
     * Layout, then views, then listeners; each step needs the one before it.
     */
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        setContentView(R.layout.confirm_car_activity);

        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // The null checks only matter if the activity is destroyed before initViews created the
        // task objects.
        if (dictionaryTasks != null)
            dictionaryTasks.cancelLoadDictionary();

        if (vehicleTasks != null) {
            vehicleTasks.cancelLoadCarInfo();
            vehicleTasks.cancelLoadCorpList();
            vehicleTasks.cancelRegisterCar();
            vehicleTasks.cancelRemoveCar();
            vehicleTasks.cancelUploadImage();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // A null or empty "id" skips loading, so the form stays blank. A present id reloads the
        // car on every resume, including the return from the camera or gallery.
        if (getIntent().getStringExtra("id") != null && !getIntent().getStringExtra("id").equals("")) {
            selectedId = getIntent().getStringExtra("id");
            loadCarInfo(selectedId);
        }
        super.onResume();
    }
}
