/*
 * Lets the user pick a gallery image or take a photo, shows a scaled preview, uploads the image
 * and hands the result back to the calling screen. The pick and camera handlers start other
 * activities, and onActivityResult passes the returned Uri to getImgRequsetAndCorp, which fills
 * mBaos and mZoomBitmap and swaps the button panels. affirmUpload sends mBaos through platformApi;
 * on success setUploadVouSuccess may first update the order status, then sets a result and
 * finishes. An empty or absent which_activity extra selects the consumerCode branch, and any other
 * value selects the excepInfo/excepId branch, with different request fields and result keys.
 */
package com.alipay.xxbear.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.VoucherImageEntity;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.net.response.UploadVoucherImageResponse;
import com.alipay.xxbear.util.BitmapUtil;
import com.alipay.xxbear.util.PreferencesUtils;
import com.alipay.xxbear.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/*================================================================
 * 上传效果图
 * ================================================================
 */
public class UploadEffectPicActivity extends BaseActivity {
    @InjectView(R.id.ll_btn_photo) LinearLayout mLlBtnPhoto;
    @InjectView(R.id.ll_btn_upload) LinearLayout mLlBtnUpload;
    @InjectView(R.id.iv_card_picture) ImageView mIvSignVouCherPic;
    @InjectView(R.id.btn_upload_confirm_picture) Button mBtnUploadconPic;
    @InjectView(R.id.btn_again_upload_picture) Button mBtnAgainUpload;
    /**
     * Camera photos are saved under XXBEAR/myImage on external storage, and takePictrueUpload
     * creates the folder when it is missing.
     */
    private final File PICTURE_DIR = new File(Environment.getExternalStorageDirectory()
            .getAbsolutePath()
            + "/XXBEAR/myImage");

    /**
     * Static, so the target file of the last camera request is shared by all instances until
     * onActivityResult reads it.
     */
    private static File mPictureFile;
    private static final int REQUESTCODE_CAMERA = 0;
    private static final int REQUESTCODE_PICTURE = 1;
    private static final int PHOTO_REQUEST_GALLERY = 10;
    private static final int PHOTO_REQUEST_CUT = 11;
    private static final int REQUEST_MODIFY_TEXT = 2;
    /**
     * Result-intent key for the getOri() value returned by the upload response.
     */
    public static final String ORI_PICTURE = "ORI";
    public static final int EFFECT_VOUCHER_RESULT = 2;
    /**
     * PNG bytes of the 601x801 bitmap, built in getImgRequsetAndCorp and sent by affirmUpload. It
     * is null until an image has been loaded.
     */
    private ByteArrayOutputStream mBaos;
    private Bitmap mNewBitmap;
    private String mOrderNumber;
    private int mVoucherType;
    private String mConsumerCode;
    private int mOrderClass;
    private int mEffectBitmapNum;
    private Uri mUri;
    private String mExcepInfoDesc;
    private int mExceptionId;
    public static int excepBitmapNum = 1;
    private int mExcepBitmapNum;
    private String mProcessId;
    private String mActivityTag;
    /**
     * The 351x350 bitmap shown as the preview is also placed in the result intent.
     */
    private Bitmap mZoomBitmap;
    public static String EFFECT_PIC = "EFFECT_PIC";
    private Bitmap mVouBm;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_id_card);
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        mVoucherType = getIntent().getIntExtra("voucherType", 0);
        mConsumerCode = getIntent().getStringExtra("consumerCode");
        mOrderClass = getIntent().getIntExtra("orderClass", 0);
        // Whether this extra is empty decides the upload fields in affirmUpload and the result
        // keys in setUploadVouSuccess.
        mActivityTag = getIntent().getStringExtra("which_activity");
        mExcepInfoDesc = getIntentExtraString("excepInfo");
        mExceptionId = getIntentExtraInt("excepId", 0);

    }

    @OnClick(R.id.btn_local_upload)
    void localUpload() {
        // ACTION_PICK over external images returns the chosen item's content Uri in
        // data.getData(), which is read under PHOTO_REQUEST_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    @OnClick(R.id.btn_take_picture)
    void takePictrueUpload() {
        Intent intent;
        // Without mounted external storage no file can be prepared, so only a toast is shown and
        // no camera is started.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (!PICTURE_DIR.exists()) {
                PICTURE_DIR.mkdirs();
            }
            // The file name comes from the current time to the second with 24-hour hours, giving
            // yyyyMMdd_HHmmss.jpg.
            final String pictureName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA))
                    + ".jpg";
            // Two captures in the same second get the same name, so the later photo replaces the
            // earlier file.
            mPictureFile = new File(PICTURE_DIR, pictureName);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes to this file, so the REQUESTCODE_CAMERA result
            // reads mPictureFile rather than the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPictureFile));
            startActivityForResult(intent, REQUESTCODE_CAMERA);
        } else {
            ToastUtil.show(this, "无sd卡");
        }

    }

    /** 确定上传 */
    @OnClick(R.id.btn_upload_confirm_picture)
    void affirmUpload() {
        // Both buttons are disabled before the request so it cannot be sent twice. Only a failed
        // response turns them back on.
        mBtnUploadconPic.setEnabled(false);
        mBtnAgainUpload.setEnabled(false);
        showProgressDialog("", "上传图片中请稍后....");
        pd.show();
        // With an empty tag, consumerCode is sent and the two excep fields are empty strings.
        // Otherwise consumerCode is empty, and excepInfo plus excepId (as a string, 0 if absent)
        // are sent.
        if(TextUtils.isEmpty(mActivityTag)){
        platformApi.uploadVoucherImage(accountManager.getUserAccount(), mOrderNumber,
                Integer.toString(mVoucherType), mConsumerCode, "", "", "false", mBaos,
                new JsonObjectListener<UploadVoucherImageResponse>() {
                    @Override
                    public void OnReceive(UploadVoucherImageResponse response) {
                        // mNewBitmap is recycled whatever the outcome, since its bytes already sit
                        // in mBaos. A retry after a failure resends the same mBaos.
                        if(null != mNewBitmap && !mNewBitmap.isRecycled()){
                            mNewBitmap.recycle();
                            mNewBitmap = null;
                        }
                        if (response.getRespSuccess()) {
                            setUploadVouSuccess(response.getRespData());
                        } else {
                            ToastUtil.show(UploadEffectPicActivity.this, response.getRespDesc());
                            mBtnUploadconPic.setEnabled(true);
                            mBtnAgainUpload.setEnabled(true);
                        }
                        // Here the dialog is closed after any response. The other branch closes it
                        // only on failure and relies on the dismiss at the end of
                        // setUploadVouSuccess on success.
                        pd.dismiss();
                    }
                });
        }else{
            platformApi.uploadVoucherImage(accountManager.getUserAccount(), mOrderNumber,
                    Integer.toString(mVoucherType), "", mExcepInfoDesc,
                    String.valueOf(mExceptionId), "false", mBaos,
                    new JsonObjectListener<UploadVoucherImageResponse>() {
                        @Override
                        public void OnReceive(UploadVoucherImageResponse response) {
                            if(null != mNewBitmap && !mNewBitmap.isRecycled()){
                                mNewBitmap.recycle();
                                mNewBitmap = null;
                            }
                            if (response.getRespSuccess()) {
                                setUploadVouSuccess(response.getRespData());
                            } else {
                                ToastUtil.show(UploadEffectPicActivity.this, response.getRespDesc());
                                mBtnUploadconPic.setEnabled(true);
                                mBtnAgainUpload.setEnabled(true);
                                pd.dismiss();
                            }

                        }
                    });
        }

    }

    /**
     * Shows the pick/capture panel again; mBaos and the preview stay until a new image replaces
     * them.
     */
    @OnClick(R.id.btn_again_upload_picture) void againUpload() {
        mLlBtnPhoto.setVisibility(View.VISIBLE);
        mLlBtnUpload.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_card_picture)
    void picShow() {
        // mUri is set only once an image has loaded, so a tap before that does nothing.
        if(null != mUri){
            Intent intent = new Intent(UploadEffectPicActivity.this, ShowImageActivity.class);
            intent.setData(mUri);
            startActivity(intent);
        }
    }

    /**
     * If getOri() is empty, only the dialog is dismissed: no result is set, the activity stays
     * open and both buttons remain disabled.
     */
    private void setUploadVouSuccess(final VoucherImageEntity respData) {
        final Intent intent = new Intent();
        if (!respData.getOri().isEmpty()) {
            // The status change to 28 runs at most once per order, using a flag keyed on the order
            // number plus -uploadVou (order A1 gives A1-uploadVou). It is skipped for voucherType
            // 1 and whenever which_activity was given.
            if (!PreferencesUtils.getBoolean(this, mOrderNumber + "-uploadVou", false)
                    && mVoucherType != 1
                    && TextUtils.isEmpty(mActivityTag)) {
                // This call is asynchronous, so the dismiss at the end of the method closes the
                // dialog before the answer arrives. The flag is stored, the result set and the
                // activity finished only when the status call succeeds.
                platformApi.modifOrderProStatus(mOrderNumber, String.valueOf(mOrderClass),
                        "28",
                        new JsonObjectListener<OpteratorResponseImpl>() {
                            @Override
                            public void OnReceive(OpteratorResponseImpl data) {
                                if (data.getRespSuccess()) {
                                    PreferencesUtils.putBoolean(UploadEffectPicActivity.this,
                                            mOrderNumber + "-uploadVou", true);
                                    ToastUtil.show(UploadEffectPicActivity.this, "上传成功");
                                    mEffectBitmapNum = getIntentExtraInt(
                                            "effectBitmapNum", 0);
                                    intent.putExtra(ORI_PICTURE, respData.getOri());
                                    intent.putExtra(EFFECT_PIC, mZoomBitmap);
                                    // The result code is the caller's effectBitmapNum extra (0 if
                                    // absent), not RESULT_OK, and the Bitmap travels in the intent
                                    // as a Parcelable.
                                    setResult(mEffectBitmapNum, intent);
                                    finish();
                                } else {
                                    ToastUtil.show(UploadEffectPicActivity.this,
                                            data.getRespDesc());
                                    mBtnUploadconPic.setEnabled(true);
                                    mBtnAgainUpload.setEnabled(true);
                                    pd.dismiss();
                                }
                            }
                        });
            } else {
                ToastUtil.show(this, "上传成功");
                if (TextUtils.isEmpty(mActivityTag)) {
                    mEffectBitmapNum = getIntentExtraInt(
                            "effectBitmapNum", 0);
                    intent.putExtra(ORI_PICTURE, respData.getOri());
                    intent.putExtra(EFFECT_PIC, mZoomBitmap);
                    setResult(mEffectBitmapNum, intent);
                } else {
                    // This branch uses the excep_bitmapnum extra as the result code and puts the
                    // preview under the key bitmap instead of EFFECT_PIC.
                    mExcepBitmapNum = getIntentExtraInt("excep_bitmapnum", 0);
                    intent.putExtra("bitmap", mZoomBitmap);
                    intent.putExtra(UploadEffectPicActivity.ORI_PICTURE, respData.getOri());
                    setResult(mExcepBitmapNum, intent);
                }
                finish();
            }
        }
        pd.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the current preview and mBaos unchanged.
        if (resultCode == RESULT_OK) {
            Bitmap showPicBitmap = null;
            switch (requestCode) {
                // 相机返回
                case REQUESTCODE_CAMERA:
                    getImgRequsetAndCorp(Uri.fromFile(mPictureFile));
                    break;
                // 相册返回
                case PHOTO_REQUEST_GALLERY:
                    if (data != null) {
                        getImgRequsetAndCorp(data.getData());
                    }
                    break;
                // This branch shows the bitmap from the data extra directly, without setting mUri,
                // mBaos or mZoomBitmap.
                case REQUESTCODE_PICTURE:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        showPicBitmap = bundle.getParcelable("data");
                        imgIconSet(showPicBitmap); // 显示图片处理
                    }
                    break;
            }
        }
    }

    /** 设置图片 */
    private void imgIconSet(Bitmap bitmap) {
        // A null bitmap leaves the panels as they are; otherwise the upload panel replaces the
        // pick/capture panel.
        if (bitmap != null) {
            mIvSignVouCherPic.setImageBitmap(bitmap);
            mLlBtnPhoto.setVisibility(View.GONE);
            mLlBtnUpload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the image, keeps a 601x801 version as PNG bytes for upload and a 351x350 version for
     * preview and result. On any exception it closes the loading dialog and shows a toast.
     */
    private void getImgRequsetAndCorp(Uri uri) {
        try {
            showProgressDialog("", "正在加载....");
            pd.show();
            // mUri is stored before decoding, so picShow can open it even if decoding then fails.
            mUri = uri;
            ContentResolver resolver = getContentResolver();
            Bitmap bitmap = BitmapUtil.decodeBitmap(resolver, uri, 601, 801);
            mNewBitmap = BitmapUtil.zoomBitmap(bitmap, 601.0F, 801.0F);
            mBaos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 70 is ignored and the bytes are full quality.
            mNewBitmap.compress(Bitmap.CompressFormat.PNG, 70, mBaos);
            mZoomBitmap = BitmapUtil.zoomBitmap(bitmap, 351.0F, 350.0F);
            imgIconSet(mZoomBitmap);
            // The source bitmap is kept, not recycled, if its width is 351 or its height is 350.
            // For example, a 351x500 source stays while a 600x800 one is recycled.
            if(bitmap.getWidth() != 351 && bitmap.getHeight() != 350){
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            pd.dismiss();
        } catch (Exception e) {
            pd.dismiss();
            ToastUtil.show(this, "获取相册图片失败");
            e.printStackTrace();
        }
    }
}
