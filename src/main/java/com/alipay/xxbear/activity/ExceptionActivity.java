/*
 * Lets a worker report a problem with an order by choosing one of five exception types, describing
 * it, and uploading up to four photos through UploadEffectPicActivity. onCreate reads the order
 * number and step from the intent, restores any saved report for this order as read-only, and then
 * registers listeners. The radio group sets mExceptionId, and the upload button launches the
 * picker with the next slot number. onActivityResult treats the returned result code as that slot,
 * storing the URL and bitmap and filling the matching ImageView. All saved data uses keys prefixed
 * by the order number; for example, order A12 keeps slot 2's URL under A12_image_url2 and its
 * bitmap under A12--2.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.util.LocalCacheUtils;
import com.alipay.xxbear.util.PreferencesUtils;
import com.alipay.xxbear.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExceptionActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public static final int REQUEST_EXCEP_CODE = 1;
    public static final String EXCEP_ACTIVITY_MODE = "EXCEP_ACTIVITY";
    /**
     * Extra key under which onBackPressed returns the saved step; it is present only after at
     * least one image result arrived.
     */
    public static final String UPLOAD_EXCEP_RESULT = "upload_excep_result";
    public static final int RESULT_CODE_EXCEP_ISCOMMIT = 1;
    @InjectView(R.id.btn_upload_excep_img)
    Button mBtnExcepImg;
    @InjectView(R.id.iv_excep_img_1)
    ImageView mIvExcepImg1;
    @InjectView(R.id.iv_excep_img_2)
    ImageView mIvExcepImg2;
    @InjectView(R.id.iv_excep_img_3)
    ImageView mIvExcepImg3;
    @InjectView(R.id.iv_excep_img_4)
    ImageView mIvExcepImg4;
    @InjectView(R.id.et_excep_descinfo)
    EditText mEtExcepInfoDesc;
    @InjectView(R.id.tv_title_name)
    TextView tvTitleName;
    @InjectView(R.id.rg_excep)
    RadioGroup mRgExcep;
    private Intent mIntent;

    private String mOrderNumber;
    private String mOriImageUrl;

    /**
     * Becomes true with the first image result and gates whether onBackPressed persists the
     * report.
     */
    private boolean isSubmit = false;
    /** 异常信息 */
    private int mExceptionId;  // 异常选择
    /**
     * Trimmed description captured when the upload button is pressed; onBackPressed saves this
     * value, not the live text in the field.
     */
    private String mExcepInfoDesc;
    /**
     * Step number from the "Blue_Title" extra, -1 when absent; saved images are restored only when
     * the step stored for this order equals it.
     */
    private int mExcep_step;
    /**
     * URLs of uploaded images in arrival order, handed to ShowImageActivity; a slot's position in
     * this list is found by indexOf on that slot's stored URL.
     */
    private List<String> mImageUrls;
    /**
     * Raw id of the last checked radio button, saved so a revisit can re-check the same button.
     */
    private int checkId;

    /**
     * Advanced by each result for slots 1 to 3 and set back to 1 after slot 4.
     */
    public int excpBitmapNum = 1;     // 当前拍照序号，传给UploadEffectPic。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception);
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);
        // Without a network only a toast is shown; initView, the restore and the image and radio
        // listeners are all skipped.
        if (!isNetworkAvailable(this)) {
            ToastUtil.show(ExceptionActivity.this, "当前网络不可用");
        } else {
            // Must come first because showUploadedExcepImg reads mOrderNumber and mExcep_step and
            // appends to mImageUrls.
            initView();
            // 判断本地是否存有已上传的异常图片，如有则显示
            showUploadedExcepImg();
            initListener();
        }

    }

    private void showUploadedExcepImg() {
        // Restores only when the step saved for this order matches the current step and the caller
        // did not pass true under the "BtnIsEnabled()" extra; otherwise the screen starts empty.
        if (PreferencesUtils.getInt(ExceptionActivity.this, mOrderNumber + "excep_step") == mExcep_step
                && !getIntent().getBooleanExtra("BtnIsEnabled()", false)) {
            for (int i = 1; i <= 4; i++) {
                // Each slot is checked independently, so a missing bitmap leaves that slot hidden
                // while later slots still load; URLs are appended in slot order.
                Bitmap bitmap = LocalCacheUtils.getBitmapFromLocal(mOrderNumber + "--" + i);
                if (bitmap != null) {
                    switch (i) {
                        case 1:
                            mIvExcepImg1.setVisibility(View.VISIBLE);
                            mIvExcepImg1.setImageBitmap(bitmap);
                            mImageUrls.add(PreferencesUtils.getString(ExceptionActivity.this, mOrderNumber + "_image_url" + i));
                            break;
                        case 2:
                            mIvExcepImg2.setVisibility(View.VISIBLE);
                            mIvExcepImg2.setImageBitmap(bitmap);
                            mImageUrls.add(PreferencesUtils.getString(ExceptionActivity.this, mOrderNumber + "_image_url" + i));
                            break;
                        case 3:
                            mIvExcepImg3.setVisibility(View.VISIBLE);
                            mIvExcepImg3.setImageBitmap(bitmap);
                            mImageUrls.add(PreferencesUtils.getString(ExceptionActivity.this, mOrderNumber + "_image_url" + i));
                            break;
                        case 4:
                            mIvExcepImg4.setVisibility(View.VISIBLE);
                            mIvExcepImg4.setImageBitmap(bitmap);
                            mImageUrls.add(PreferencesUtils.getString(ExceptionActivity.this, mOrderNumber + "_image_url" + i));
                            break;
                    }
                }
            }
            // A restored report is read-only: the upload button is hidden and both the radio group
            // and the description are disabled.
            mBtnExcepImg.setVisibility(View.GONE);
            // Defaults to 5 when no id was stored. This runs before initListener, so the check
            // does not reach onCheckedChanged and mExceptionId stays 0.
            mRgExcep.check(PreferencesUtils.getInt(ExceptionActivity.this, mOrderNumber + "excep_checkId", 5));
            mRgExcep.setEnabled(false);
            mEtExcepInfoDesc.setText(PreferencesUtils.getString(ExceptionActivity.this, mOrderNumber + "excep_desc"));
            mEtExcepInfoDesc.setEnabled(false);
            ToastUtil.show(this, "异常订单");
        }
    }

    private void initListener() {
        mBtnExcepImg.setOnClickListener(this);
        mRgExcep.setOnCheckedChangeListener(this);
        mIvExcepImg1.setOnClickListener(this);
        mIvExcepImg2.setOnClickListener(this);
        mIvExcepImg3.setOnClickListener(this);
        mIvExcepImg4.setOnClickListener(this);
    }

    private void initView() {
        mExcep_step = getIntent().getIntExtra("Blue_Title", -1);
        tvTitleName.setText("异常状况");
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        mImageUrls = new ArrayList<String>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_excep_img_1:
            case R.id.iv_excep_img_2:
            case R.id.iv_excep_img_3:
            case R.id.iv_excep_img_4:
                // With no URLs yet, tapping an image does nothing.
                if (mImageUrls.size() > 0) {
                    Intent intent = new Intent(ExceptionActivity.this, ShowImageActivity.class);
                    // Each slot opens at the list position of the URL stored for it.
                    switch (v.getId()) {
                        case R.id.iv_excep_img_1:
                            // indexOf yields -1 when this slot's stored URL is not in the list.
                            intent.putExtra("index", mImageUrls.indexOf(PreferencesUtils.getString(ExceptionActivity.this, mOrderNumber + "_image_url" + 1)));
                            break;
                        case R.id.iv_excep_img_2:
                            intent.putExtra("index", mImageUrls.indexOf(PreferencesUtils.getString(ExceptionActivity.this, mOrderNumber + "_image_url" + 2)));
                            break;
                        case R.id.iv_excep_img_3:
                            intent.putExtra("index", mImageUrls.indexOf(PreferencesUtils.getString(ExceptionActivity.this, mOrderNumber + "_image_url" + 3)));
                            break;
                        case R.id.iv_excep_img_4:
                            intent.putExtra("index", mImageUrls.indexOf(PreferencesUtils.getString(ExceptionActivity.this, mOrderNumber + "_image_url" + 4)));
                            break;
                    }
                    // The cast holds because initView always creates mImageUrls as an ArrayList.
                    intent.putStringArrayListExtra("ImageUrls", (ArrayList<String>) mImageUrls);
                    startActivity(intent);
                }
                break;
            case R.id.btn_upload_excep_img:
                mExcepInfoDesc = mEtExcepInfoDesc.getText().toString().trim();

                if (!isNetworkAvailable(this)) {
                    ToastUtil.show(ExceptionActivity.this, "当前网络不可用");
                } else {
                    // An mExceptionId of 0 means no type is chosen yet; type 5 additionally
                    // requires a non-empty description.
                    if (mExceptionId == 0) {
                        ToastUtil.show(this, "请选择异常类型");
                    } else if (mExceptionId == 5 && TextUtils.isEmpty(mExcepInfoDesc)) {
                        ToastUtil.show(this, "请填写异常原因");
                    } else {
                        mIntent = new Intent(ExceptionActivity.this, UploadEffectPicActivity.class);
                        mOrderNumber = getIntent().getStringExtra("orderNumber");
                        mIntent.putExtra("excepInfo", mExcepInfoDesc);
                        mIntent.putExtra("excepId", mExceptionId);
                        mIntent.putExtra("orderNumber", mOrderNumber);
                        mIntent.putExtra("voucherType", OrderProcessActivity.VOUTYPE_EXCEPTION);
                        mIntent.putExtra("orderClass", getIntentExtraInt("orderClass", 0));
                        mIntent.putExtra("which_activity", EXCEP_ACTIVITY_MODE);
                        // Tells the picker which slot it fills; onActivityResult then uses the
                        // result code as the slot number.
                        mIntent.putExtra("excep_bitmapnum", excpBitmapNum);
                        startActivityForResult(mIntent, REQUEST_EXCEP_CODE);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result counts as an upload. For example, result code 3 stores the URL under
        // orderNumber_image_url3 and the bitmap under orderNumber--3, then shows mIvExcepImg3.
        if (data != null) {
            mOriImageUrl = data.getStringExtra(UploadEffectPicActivity.ORI_PICTURE);
            mImageUrls.add(mOriImageUrl);
            // 2.写入SP;key,value
            PreferencesUtils.putString(ExceptionActivity.this, mOrderNumber + "_image_url" +
                    resultCode, mOriImageUrl);

            Bitmap bitmap = data.getParcelableExtra("bitmap");
            // 3.写入本地
            LocalCacheUtils.setBitmapToLocal(mOrderNumber + "--" + resultCode, bitmap);
            if (!isSubmit) {
                isSubmit = true;
            }
            // Result codes outside 1 to 4 still record the URL and bitmap but change no view and
            // leave the counter as is.
            switch (resultCode) {
                case 1:
                    mIvExcepImg1.setVisibility(View.VISIBLE);
                    mIvExcepImg1.setImageBitmap(bitmap);
                    // The button text changes only after the first slot is filled.
                    mBtnExcepImg.setText("继续上传");
                    excpBitmapNum++;
                    break;
                case 2:
                    mIvExcepImg2.setVisibility(View.VISIBLE);
                    mIvExcepImg2.setImageBitmap(bitmap);
                    excpBitmapNum++;
                    break;
                case 3:
                    mIvExcepImg3.setVisibility(View.VISIBLE);
                    mIvExcepImg3.setImageBitmap(bitmap);
                    excpBitmapNum++;
                    break;
                case 4:
                    mIvExcepImg4.setVisibility(View.VISIBLE);
                    mIvExcepImg4.setImageBitmap(bitmap);
                    // After the fourth image no slot is left, so the button is hidden and the
                    // counter returns to 1.
                    mBtnExcepImg.setVisibility(View.GONE);
                    excpBitmapNum = 1;
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        checkId = checkedId;
        switch (checkedId) {
            case R.id.rbtn_take_goods_error:
                mExceptionId = 1;
                break;
            case R.id.rbtn_install_damage:
                mExceptionId = 2;
                break;
            case R.id.rbtn_miss_parts:
                mExceptionId = 3;
                break;
            case R.id.rbtn_goods_exchange:
                mExceptionId = 4;
                break;
            case R.id.rbtn_other:
                mExceptionId = 5;
                break;
        }
        // Any selection enables the upload button and switches its background, so the button stays
        // unusable until a type is picked.
        mBtnExcepImg.setBackgroundResource(R.drawable.btn_bg_order_complete);
        mBtnExcepImg.setEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick(R.id.iv_left_opt)
    void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Details are saved only when an image came back in this session. The result code is sent
        // either way, with UPLOAD_EXCEP_RESULT included only in the saved case.
        if (isSubmit) {
            // 保存异常信息并回传结果
            PreferencesUtils.putInt(ExceptionActivity.this, mOrderNumber + "excep_step", mExcep_step);
            PreferencesUtils.putString(ExceptionActivity.this, mOrderNumber + "excep_desc", mExcepInfoDesc);
            PreferencesUtils.putInt(ExceptionActivity.this, mOrderNumber + "excep_checkId", checkId);
            // Reads back the step that was just written, so the caller receives the stored value.
            intent.putExtra(UPLOAD_EXCEP_RESULT, PreferencesUtils.getInt(ExceptionActivity.this, mOrderNumber + "excep_step"));
        }
        setResult(RESULT_CODE_EXCEP_ISCOMMIT, intent);
        super.onBackPressed();
    }
}
