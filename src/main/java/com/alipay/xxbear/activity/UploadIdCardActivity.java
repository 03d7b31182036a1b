/*
 * Lets the user choose an image from the gallery or the camera, preview it, upload it, and hand
 * the server's answer back to the caller through setResult. The boolean extra "isHeadImg" selects
 * the mode. In head mode the image goes through the system crop screen and is uploaded as the
 * Bitmap mVouBm. In card mode the image is decoded and scaled in place: its PNG bytes go into
 * mBaos, and a smaller mZoomBitmap is shown and returned. Both sources pass through startPhotoZoom
 * and end in imgIconSet, which swaps the photo buttons for the upload buttons; affirmUpload then
 * sends the stored image and finishes on success.
 */
package com.alipay.xxbear.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.VoucherImageEntity;
import com.alipay.xxbear.net.response.UploadIdCardImageResponse;
import com.alipay.xxbear.net.response.UploadVoucherImageResponse;
import com.alipay.xxbear.util.BitmapUtil;
import com.alipay.xxbear.util.StringUtil;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class UploadIdCardActivity extends BaseActivity {
    @InjectView(R.id.iv_card_picture_head)
    CircleImageView mIvCardPictureHead;
    @InjectView(R.id.ll_btn_photo)
    LinearLayout mLlBtnPhoto;
    @InjectView(R.id.ll_btn_upload)
    LinearLayout mLlBtnUpload;
    @InjectView(R.id.tv_sample)
    TextView tvSample;
    @InjectView(R.id.iv_card_picture)
    ImageView ivCardPicture;
    @InjectView(R.id.btn_upload_confirm_picture)
    Button mBtnUploadconPic;
    @InjectView(R.id.btn_again_upload_picture)
    Button mBtnAgainUpload;
    @InjectView(R.id.btn_local_upload)
    Button mBtnLocalUploadPic;
    @InjectView(R.id.btn_take_picture)
    Button mBtnTakePic;

    public static final String PARAMS_IS_FRONT = "IS_FRONT";
    public static final String ORG_PICTURE = "ORG";
    public static final String NAIL_PICTURE = "NAIL";
    public static final String ADRESS_PIC = "ADRESS_PIC";

    // 获取原图
    private ByteArrayOutputStream mBaos;
    // 构建缩略图
    private Bitmap mZoomBitmap; //缩略图
    /**
     * A 601 by 801 copy whose PNG bytes fill mBaos; it is recycled as soon as the card upload
     * response arrives.
     */
    private Bitmap mNewBitmap;
    /**
     * Cropped head image; set only in head mode by imgIconSet and sent by affirmUpload.
     */
    private Bitmap mVouBm;

    /**
     * Camera captures are written here under the external storage root; takePictrueUpload creates
     * the directory on demand.
     */
    private final File PICTURE_DIR = new File(Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/XXBEAR/myImage");
    /**
     * Card side, read from PARAMS_IS_FRONT with a default of true; it picks the placeholder
     * drawable, the upload flag and whether the result is FONT_RESULT or BACK_RESULT.
     */
    private boolean isFront;

    /**
     * The values 10 and 11 must differ from REQUESTCODE_CAMERA (0) and REQUESTCODE_PICTURE (1),
     * because onActivityResult tells the results apart only by these values.
     */
    private static final int PHOTO_REQUEST_GALLERY = 10;
    private static final int PHOTO_REQUEST_CUT = 11;
    /**
     * These, together with HEAD_RESULT, are result codes passed to setResult, not request codes,
     * so the caller can tell which image came back.
     */
    public static final int FONT_RESULT = 1;
    public static final int BACK_RESULT = 2;
    /** activity 跳转传递参数 */
    public static final String PARAMS_IMAGE_URL = "IMAGE_URL";

    /**
     * Static, so one path is shared by every instance of this activity in the process; the camera
     * result is read back from it in getImgRequsetAndCorp.
     */
    private static File mPictureFile;       //原图路径
    private static final int REQUESTCODE_CAMERA = 0; //跳转到系统相机
    private static final int REQUESTCODE_PICTURE = 1;//处理拍照所得图片
    private static final int REQUEST_MODIFY_TEXT = 2;//修改信息
    public static final int HEAD_RESULT = 3;//头像
    private String imageUrl;

    /**
     * Fixed for the life of the activity; imgIconSet, affirmUpload and startPhotoZoom each branch
     * on it.
     */
    private boolean mIsHeadImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_id_card);
        // inject has to follow setContentView, because the views are looked up in the content that
        // was just set.
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);
        mIsHeadImg = getIntent().getBooleanExtra("isHeadImg", false);
        if (mIsHeadImg) {
            ivCardPicture.setVisibility(View.GONE);
            mIvCardPictureHead.setVisibility(View.VISIBLE);
            tvSample.setText(R.string.no_head_img_alert);
        } else {//设置默认图片或已有图片
            // Card mode shows the existing image from PARAMS_IMAGE_URL if there is one, with the
            // front or back placeholder as fallback.
            isFront = getIntent().getBooleanExtra(PARAMS_IS_FRONT, true);
            imageUrl = this.getIntent().getStringExtra(PARAMS_IMAGE_URL);
            int defaultImg = isFront ? R.drawable.real_name_upload_dome : R.drawable.real_name_upload_back_dome;
            if (!StringUtil.isEmpty(imageUrl)) {//加载网络图片
                platformApi.loadNetImage(ivCardPicture, imageUrl, defaultImg,
                        ivCardPicture.getWidth(), ivCardPicture.getHeight());
                tvSample.setText(R.string.preview);
            } else ivCardPicture.setBackgroundResource(defaultImg);

        }
    }

    @OnClick(R.id.btn_local_upload)
    void localUpload() {
        // ACTION_PICK over external images; the chosen Uri comes back under PHOTO_REQUEST_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    @OnClick(R.id.btn_take_picture)
    void takePictrueUpload() {
        // The capture file lives on external storage, so without a mounted card only a toast is
        // shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (!PICTURE_DIR.exists())
                PICTURE_DIR.mkdirs();
            // The file name is the current time down to the second, so two captures in the same
            // second share one file.
            String pictureName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            mPictureFile = new File(PICTURE_DIR, pictureName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full-size image to mPictureFile, not into the result Intent.
            // getImgRequsetAndCorp reads it back from that file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPictureFile));
            startActivityForResult(intent, REQUESTCODE_CAMERA);
        } else {
            ToastUtil.show(this, "无sd卡");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the current button group as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera returns no image data; getImgRequsetAndCorp reads the capture from
                // mPictureFile instead.
                case REQUESTCODE_CAMERA://拍一张照片.(打开系统相机跳转该页面)
                    getImgRequsetAndCorp();
                    break;
                // This code and PHOTO_REQUEST_CUT come back only from the crop screen, which
                // startPhotoZoom opens in head mode alone; the bitmap is in the "data" extra
                // because return-data was set.
                case REQUESTCODE_PICTURE: {//拍照图片裁剪返回
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Bitmap bitmap = (Bitmap) bundle.get("data");
                        imgIconSet(bitmap);
                    }
                    break;
                }
                case PHOTO_REQUEST_GALLERY:
                    if (data != null) {
                        // 得到图片的全路径
                        Uri uri = data.getData();
                        // A gallery pick always goes through startPhotoZoom, under the crop
                        // request code.
                        startPhotoZoom(uri, PHOTO_REQUEST_CUT);
                    }
                    break;
                case PHOTO_REQUEST_CUT: {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Bitmap bitmap = (Bitmap) bundle.get("data");
                        imgIconSet(bitmap);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Any exception while turning mPictureFile into a Uri or starting the crop shows a toast
     * instead of ending the activity.
     */
    private void getImgRequsetAndCorp() {
        try {
            // 获得图片保存地址
            Uri uri = Uri.fromFile(mPictureFile);
            startPhotoZoom(uri, REQUESTCODE_PICTURE);
        } catch (Exception e) {
            Toast.makeText(this, "获取相册图片失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 设置照片并切换到上传按钮.
     *
     * @param bitmap 从相册或相机获取的图片.
     */
    private void imgIconSet(Bitmap bitmap) {
        // A null bitmap changes nothing, so the photo buttons stay visible.
        if (bitmap != null) {
            if (mIsHeadImg) {
                mIvCardPictureHead.setImageBitmap(bitmap);
                // Only head mode keeps the bitmap for upload; in card mode the upload bytes are
                // already in mBaos.
                mVouBm = bitmap;
            } else {
                ivCardPicture.setImageBitmap(bitmap);
            }
            mLlBtnPhoto.setVisibility(View.GONE);
            mLlBtnUpload.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_upload_confirm_picture)
    void affirmUpload() {
        // A null check on both fields covers both modes, since head mode fills only mVouBm and
        // card mode fills only mBaos.
        if (mVouBm == null && mBaos == null) {
            ToastUtil.show(this, "图片异常，请稍后重试");
        } else {
            // The button stays disabled until the response arrives and is re-enabled only on
            // failure, because success finishes the activity.
            mBtnUploadconPic.setEnabled(false);
            showProgressDialog("上传图片", "上传图片中请稍后....");
            pd.show();
            if (mIsHeadImg) {
                platformApi.updateUserImage(accountManager.getUserAccount(), mVouBm, new JsonObjectListener<UploadVoucherImageResponse>() {
                    @Override
                    public void OnReceive(UploadVoucherImageResponse data) {
                        if (data.getRespSuccess()) {
                            setUploadUserImageSuccess(data.getRespData(), mVouBm);
                        } else {
                            ToastUtil.show(UploadIdCardActivity.this, data.getRespDesc());
                            mBtnUploadconPic.setEnabled(true);
                        }
                        pd.dismiss();
                    }
                });
            } else {
                platformApi.uploadIdCardImage(accountManager.getUserAccount(), isFront, mBaos, new JsonObjectListener<UploadIdCardImageResponse>() {
                    @Override
                    public void OnReceive(UploadIdCardImageResponse data) {
                        // mNewBitmap is freed on success or failure alike; mBaos keeps its PNG
                        // bytes, so a retry after a failure still has data to send.
                        if (mNewBitmap != null && !mNewBitmap.isRecycled()) {
                            mNewBitmap.recycle();
                            mNewBitmap = null;
                        }
                        if (data.getRespSuccess()) {
                            // The 351 by 350 preview is returned to the caller, not the 601 by 801
                            // upload image.
                            setUploadImageSuccess(data.getRespData(), mZoomBitmap);
                        } else {
                            ToastUtil.show(UploadIdCardActivity.this, data.getRespDesc());
                            mBtnUploadconPic.setEnabled(true);
                        }
                        pd.dismiss();
                    }
                });
            }

        }
    }

    @OnClick(R.id.btn_again_upload_picture)
    void againUpload() {
        // Only the button groups swap back; the previous image stays in the fields until a new
        // pick replaces it.
        mLlBtnPhoto.setVisibility(View.VISIBLE);
        mLlBtnUpload.setVisibility(View.GONE);
    }

    /**
     * Returns the preview bitmap plus the server's original and thumbnail values for the side just
     * uploaded; the result code tells the caller which side it was.
     */
    private void setUploadImageSuccess(UploadIdCardImageResponse.IdCardImageInfo info, Bitmap bitmap) {
        tvSample.setText(R.string.preview);
        Intent data = new Intent();
        data.putExtra(ADRESS_PIC, bitmap);
        if (isFront) {
            data.putExtra(ORG_PICTURE, info.getFront());
            data.putExtra(NAIL_PICTURE, info.getFrontNail());
            setResult(FONT_RESULT, data);
        } else {
            data.putExtra(UploadIdCardActivity.ORG_PICTURE, info.getBack());
            data.putExtra(UploadIdCardActivity.NAIL_PICTURE, info.getBackNail());
            setResult(BACK_RESULT, data);
        }
        finish();
    }

    /**
     * Returns the cropped bitmap and info.getOri() under "userImage" with HEAD_RESULT.
     */
    private void setUploadUserImageSuccess(VoucherImageEntity info, Bitmap bitmap) {
        tvSample.setText(R.string.preview);
        Intent data = new Intent();
        data.putExtra(UploadIdCardActivity.ADRESS_PIC, bitmap);
        data.putExtra("userImage", info.getOri());
        setResult(HEAD_RESULT, data);
        finish();
    }

    /**
     * 头像调用系统的裁剪，证件照直接缩放
     *
     * @param uri 图片地址
     */
    private void startPhotoZoom(Uri uri, int requestCode) {
        // Head mode asks the system crop screen for a 3 to 2 crop of 300 by 200 pixels, and its
        // result comes back under requestCode.
        if (mIsHeadImg) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // crop为true是设置在开启的intent中设置显示的view可以剪裁
            intent.putExtra("crop", "true");
            // aspectX,aspectY 是宽高的比例
            intent.putExtra("aspectX", 3);
            intent.putExtra("aspectY", 2);
            // outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 200);
            // With return-data set, the crop screen puts the bitmap in the "data" extra that
            // onActivityResult reads.
            intent.putExtra("return-data", true);
            startActivityForResult(intent, requestCode);
        } else {
            try {
                showProgressDialog("", "正在加载....");
                pd.show();
                ContentResolver resolver = getContentResolver();
                // Card mode works synchronously: it decodes the image once, then scales it twice,
                // to 601 by 801 for upload and to 351 by 350 for preview; the photo is recycled
                // only after both scalings are done.
                Bitmap photo = BitmapUtil.decodeBitmap(resolver, uri, 601, 801);
                mNewBitmap = BitmapUtil.zoomBitmap(photo, 601, 801);
                mBaos = new ByteArrayOutputStream();
                mNewBitmap.compress(Bitmap.CompressFormat.PNG, 70, mBaos);

                mZoomBitmap = BitmapUtil.zoomBitmap(photo, 351, 350);
                if (photo.getWidth() != 351 && photo.getHeight() != 350 && photo != null && !photo.isRecycled()) {
                    photo.recycle();
                }
                imgIconSet(mZoomBitmap);
                pd.dismiss();
            } catch (Exception e) {
                pd.dismiss();
                ToastUtil.show(this, "获取相册图片失败");
                e.printStackTrace();
            }

        }
    }
}
