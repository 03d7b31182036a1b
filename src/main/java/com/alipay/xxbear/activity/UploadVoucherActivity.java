/*
 * Manages the voucher images of one order: a sign sheet, up to eight effect pictures and one cat
 * picture. Each upload is handed to UploadEffectPicActivity through the shared mIntent with
 * startActivityForResult. onActivityResult then caches the returned bitmap through
 * LocalCacheUtils, stores the original URL in preferences under
 * orderNumber+"_image_url"+resultCode and sets a per-kind flag. onCreate rebuilds the screen from
 * those same keys, and tapping any preview opens ShowImageActivity over the shared mImageUrls
 * list. The steps must follow an order: effects need the sign flag (or an "-uploadVou" flag), and
 * the cat picture needs the effect flag (or that same flag).
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class UploadVoucherActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Sent with setResult in onBackPressed, whatever was uploaded.
     */
    public static final int RESULT_CODE_TO_PROCESS = 0;

    /**
     * Each suffix serves three purposes: it is the flag key and bitmap cache key (after
     * orderNumber+"_"), and it is the extra name in the back result.
     */
    public static final String SIGN_PIC = "sign_pic";
    public static final String EFFECT_PIC="effect_pic";
    private static final String CAT_PIC = "cat_pic";

    /**
     * Request codes that onActivityResult uses to tell which kind of image came back. The slot
     * itself arrives as resultCode.
     */
    public static final int REQUEST_SIGN_CODE = 0x01;
    public static final int REQUEST_EFFECT_CODE = 0x02;
    private static final int REQUEST_CAT_CODE = 0x03;

    @InjectView(R.id.et_voucher_code) EditText mEtVoucherCode;
    @InjectView(R.id.btn_voucode_confirm) Button mBtnVouCodeConfirm;
    @InjectView(R.id.btn_upload_sign) Button mBtnUploadSign;
    @InjectView(R.id.btn_upload_effectPic) Button mBtnUploadEffectPic;
    @InjectView(R.id.tv_show_voucher_code) TextView mTvShowVouCode;
    @InjectView(R.id.tv_consumer_voucher_code) TextView mTvConVouCode;
    @InjectView(R.id.tv_up_sign) TextView mTvUpSign;
    @InjectView(R.id.tv_up_effpic) TextView mTvUpEffPic;
    @InjectView(R.id.iv_upload_sign_image) ImageView mIvUploadSignImage;
    @InjectView(R.id.iv_upload_effect_image) ImageView mIvUploadEffectImage;
    @InjectView(R.id.iv_upload_effect_image2) ImageView mIvUploadEffectImage2;
    @InjectView(R.id.iv_upload_effect_image3) ImageView mIvUploadEffectImage3;
    @InjectView(R.id.iv_upload_effect_image4) ImageView mIvUploadEffectImage4;
    @InjectView(R.id.iv_upload_effect_image5) ImageView mIvUploadEffectImage5;
    @InjectView(R.id.iv_upload_effect_image6) ImageView mIvUploadEffectImage6;
    @InjectView(R.id.iv_upload_effect_image7) ImageView mIvUploadEffectImage7;
    @InjectView(R.id.iv_upload_effect_image8) ImageView mIvUploadEffectImage8;
    @InjectView(R.id.iv_upload_cat_image) ImageView mIvUploadCatImage;
    @InjectView(R.id.btn_upload_cat) Button mBtnUploadCat;
    @InjectView(R.id.tv_up_cat) TextView mTvUpCat;

    /**
     * Slot number sent as "effectBitmapNum" with the next effect upload. onActivityResult raises
     * it after slots 1 to 7 and sets it back to 1 after slot 8. For example, after slots 1 and 2
     * it reads 3.
     */
    public int effectBitmapNum=1;//用于判断选取的图像位置，对应ImageView
    private int mMasterId;
    private String mOrderNumber;
    private int mVoucherType;
    private String mConsumerCode;
    /**
     * One Intent is reused for every upload launch, so its extras build up over time. voucherType
     * is overwritten on each launch, and "effectBitmapNum" keeps whatever the last effect or cat
     * launch set.
     */
    private Intent mIntent;
    /**
     * Original URLs in the order they were added: restored ones first (sign, effects 1 to 8, cat),
     * then each new result appended. Positions do not match slot numbers, so previews look up each
     * URL by value.
     */
    private List<String> mImageUrls;
    private String mOriImageUrl;
    private int mProcessId;
    /**
     * Makes sure the effect flag is written only on the first effect result of this activity
     * instance.
     */
    private boolean isUpEffect=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before inject, because inject looks up the views in the content
        // that was just set.
        setContentView(R.layout.activity_upload_voucher);
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);

        // Order data copied from the launching intent so that UploadEffectPicActivity receives it.
        // masterId is read as an int defaulting to 0, and processId is read as a String.
        mIntent = new Intent();
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        mIntent.putExtra("orderNumber", mOrderNumber);
        mIntent.putExtra("masterId",getIntent().getIntExtra("masterId",0));
        mIntent.putExtra("processId",getIntent().getStringExtra("processId"));
        mIntent.putExtra("orderClass", getIntentExtraInt("orderClass", 0));
        mIntent.putExtra("consumerCode", mConsumerCode);

        mImageUrls = new ArrayList<>();

        // Restores the sign sheet only when its flag is set, using URL key 0 and the cached bitmap
        // stored under orderNumber_sign_pic.
        if (PreferencesUtils.getBoolean(this,mOrderNumber+"_"+SIGN_PIC,false)) {
            mImageUrls.add(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+0));
            mIvUploadSignImage.setImageBitmap(LocalCacheUtils.getBitmapFromLocal(mOrderNumber+"_"+SIGN_PIC));
            mIvUploadSignImage.setVisibility(View.VISIBLE);
            mBtnUploadSign.setVisibility(View.GONE);
            mTvUpSign.setText("已上传签收单");
        }
        // Once the effect flag is set, the effect upload button is hidden and its label changed,
        // however many of the eight slots actually have a cached bitmap.
        if (PreferencesUtils.getBoolean(this,mOrderNumber+"_"+EFFECT_PIC,false)) {
            // Slots 1 to 8 are restored only where a cached bitmap exists. URLs are appended in
            // slot order after the sign URL; previews find them by their stored URL.
            for(int i=1;i<=8;i++){
                // For order "123" and i = 3, the cache key is "123_effect_pic3". onActivityResult
                // writes the same key when slot 3 comes back.
                Bitmap bitmap=LocalCacheUtils.getBitmapFromLocal(mOrderNumber+"_"+EFFECT_PIC+i);

                if (bitmap!=null){
                    switch (i){
                        case 1:
                            mIvUploadEffectImage.setImageBitmap(bitmap);
                            mIvUploadEffectImage.setVisibility(View.VISIBLE);
                            mImageUrls.add(PreferencesUtils.getString(this, mOrderNumber+"_image_url" + i));
                            break;
                        case 2:
                            mIvUploadEffectImage2.setImageBitmap(bitmap);
                            mIvUploadEffectImage2.setVisibility(View.VISIBLE);
                            mImageUrls.add(PreferencesUtils.getString(this, mOrderNumber+"_image_url" + i));
                            break;
                        case 3:
                            mIvUploadEffectImage3.setImageBitmap(bitmap);
                            mIvUploadEffectImage3.setVisibility(View.VISIBLE);
                            mImageUrls.add(PreferencesUtils.getString(this, mOrderNumber+"_image_url" + i));
                            break;
                        case 4:
                            mIvUploadEffectImage4.setImageBitmap(bitmap);
                            mIvUploadEffectImage4.setVisibility(View.VISIBLE);
                            mImageUrls.add(PreferencesUtils.getString(this, mOrderNumber+"_image_url" + i));
                            break;
                        case 5:
                            mIvUploadEffectImage5.setImageBitmap(bitmap);
                            mIvUploadEffectImage5.setVisibility(View.VISIBLE);
                            mImageUrls.add(PreferencesUtils.getString(this, mOrderNumber+"_image_url" + i));
                            break;
                        case 6:
                            mIvUploadEffectImage6.setImageBitmap(bitmap);
                            mIvUploadEffectImage6.setVisibility(View.VISIBLE);
                            mImageUrls.add(PreferencesUtils.getString(this, mOrderNumber+"_image_url" + i));
                            break;
                        case 7:
                            mIvUploadEffectImage7.setImageBitmap(bitmap);
                            mIvUploadEffectImage7.setVisibility(View.VISIBLE);
                            mImageUrls.add(PreferencesUtils.getString(this, mOrderNumber+"_image_url" + i));
                            break;
                        case 8:
                            mIvUploadEffectImage8.setImageBitmap(bitmap);
                            mIvUploadEffectImage8.setVisibility(View.VISIBLE);
                            mImageUrls.add(PreferencesUtils.getString(this, mOrderNumber+"_image_url" + i));
                            break;
                    }
                }
            }
            mBtnUploadEffectPic.setVisibility(View.GONE);
            mTvUpEffPic.setText("已上传效果图");
        }
        // Restores the cat picture from URL key 9, the slot that the cat upload always requests.
        if (PreferencesUtils.getBoolean(this,mOrderNumber+"_"+CAT_PIC,false)) {
            mImageUrls.add(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+9));
            mIvUploadCatImage.setImageBitmap(LocalCacheUtils.getBitmapFromLocal(mOrderNumber+"_"+CAT_PIC));
            mIvUploadCatImage.setVisibility(View.VISIBLE);
            mBtnUploadCat.setVisibility(View.GONE);
            mTvUpCat.setText("已上传喵师傅图");
        }


        // Listeners are attached only after restoring, so no click is handled before the views
        // show their saved state.
        initListener();
    }
    /**
     * Routes the three upload buttons and all ten previews to onClick. The back arrow is wired
     * separately by the injector.
     */
    private void initListener(){
        mBtnUploadEffectPic.setOnClickListener(this);
        mBtnUploadSign.setOnClickListener(this);
        mBtnUploadCat.setOnClickListener(this);
        mIvUploadSignImage.setOnClickListener(this);
        mIvUploadEffectImage.setOnClickListener(this);
        mIvUploadEffectImage2.setOnClickListener(this);
        mIvUploadEffectImage3.setOnClickListener(this);
        mIvUploadEffectImage4.setOnClickListener(this);
        mIvUploadEffectImage5.setOnClickListener(this);
        mIvUploadEffectImage6.setOnClickListener(this);
        mIvUploadEffectImage7.setOnClickListener(this);
        mIvUploadEffectImage8.setOnClickListener(this);
        mIvUploadCatImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only used for previews. Upload launches go through mIntent so that they carry the order
        // extras.
        Intent intent=null;
        switch (v.getId()){
            case R.id.btn_upload_effectPic:
                // The effect upload is allowed only after a sign sheet was saved for this order,
                // or when orderNumber+"-uploadVou" is true. Otherwise a toast asks for the sign
                // sheet first.
                if (PreferencesUtils.getBoolean(this,mOrderNumber+"_"+SIGN_PIC,false)||
                        PreferencesUtils.getBoolean(this,mOrderNumber+"-uploadVou",false)) {
                    mIntent.setClass(this, UploadEffectPicActivity.class);
                    mIntent.putExtra("voucherType", 3);
                    // Tells UploadEffectPicActivity which slot to fill. onActivityResult takes the
                    // slot number from the returned resultCode.
                    mIntent.putExtra("effectBitmapNum", effectBitmapNum);
                    startActivityForResult(mIntent, REQUEST_EFFECT_CODE);
                }else {
                    ToastUtil.show(UploadVoucherActivity.this,"请先上传签收单");
                }
                break;
            case R.id.btn_upload_sign:
                // The sign sheet has no precondition and can be uploaded at any time.
                mIntent.setClass(this,UploadEffectPicActivity.class);
                mIntent.putExtra("voucherType",1);
                startActivityForResult(mIntent,REQUEST_SIGN_CODE);
                break;
            case R.id.iv_upload_sign_image:
                // Each preview opens at the list position of the URL stored for its slot (0 for
                // the sign sheet, 1 to 8 for effect pictures, 9 for the cat picture).
                if (mImageUrls.size()>0){
                    intent=new Intent(this,ShowImageActivity.class);
                    // If the stored URL for slot 0 is not in the list, indexOf returns -1, and
                    // that value is what ShowImageActivity receives as "index".
                    intent.putExtra("index",mImageUrls.indexOf(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+0)));
                    // The cast holds because onCreate creates mImageUrls as an ArrayList.
                    intent.putStringArrayListExtra("ImageUrls", (ArrayList<String>) mImageUrls);
                    startActivity(intent);
                }
                break;
            case R.id.iv_upload_effect_image:
                if (mImageUrls.size()>0){
                    intent=new Intent(this,ShowImageActivity.class);
                    intent.putExtra("index",mImageUrls.indexOf(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+1)));
                    intent.putStringArrayListExtra("ImageUrls", (ArrayList<String>) mImageUrls);
                    startActivity(intent);
                }
                break;
            case R.id.iv_upload_effect_image2:
                if (mImageUrls.size()>0){
                    intent=new Intent(this,ShowImageActivity.class);
                    intent.putExtra("index",mImageUrls.indexOf(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+2)));
                    intent.putStringArrayListExtra("ImageUrls", (ArrayList<String>) mImageUrls);
                    startActivity(intent);
                }
                break;
            case R.id.iv_upload_effect_image3:
                if (mImageUrls.size()>0){
                    intent=new Intent(this,ShowImageActivity.class);
                    intent.putExtra("index",mImageUrls.indexOf(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+3)));
                    intent.putStringArrayListExtra("ImageUrls", (ArrayList<String>) mImageUrls);
                    startActivity(intent);
                }
                break;
            case R.id.iv_upload_effect_image4:
                if (mImageUrls.size()>0){
                    intent=new Intent(this,ShowImageActivity.class);
                    intent.putExtra("index",mImageUrls.indexOf(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+4)));
                    intent.putStringArrayListExtra("ImageUrls", (ArrayList<String>) mImageUrls);
                    startActivity(intent);
                }
                break;
            case R.id.iv_upload_effect_image5:
                if (mImageUrls.size()>0){
                    intent=new Intent(this,ShowImageActivity.class);
                    intent.putExtra("index",mImageUrls.indexOf(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+5)));
                    intent.putStringArrayListExtra("ImageUrls", (ArrayList<String>) mImageUrls);
                    startActivity(intent);
                }
                break;
            case R.id.iv_upload_effect_image6:
                if (mImageUrls.size()>0){
                    intent=new Intent(this,ShowImageActivity.class);
                    intent.putExtra("index",mImageUrls.indexOf(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+6)));
                    intent.putStringArrayListExtra("ImageUrls", (ArrayList<String>) mImageUrls);
                    startActivity(intent);
                }
                break;
            case R.id.iv_upload_effect_image7:
                if (mImageUrls.size()>0){
                    intent=new Intent(this,ShowImageActivity.class);
                    intent.putExtra("index",mImageUrls.indexOf(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+7)));
                    intent.putStringArrayListExtra("ImageUrls", (ArrayList<String>) mImageUrls);
                    startActivity(intent);
                }
                break;
            case R.id.iv_upload_effect_image8:
                if (mImageUrls.size()>0){
                    intent=new Intent(this,ShowImageActivity.class);
                    intent.putExtra("index",mImageUrls.indexOf(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+8)));
                    intent.putStringArrayListExtra("ImageUrls", (ArrayList<String>) mImageUrls);
                    startActivity(intent);
                }
                break;
            case R.id.btn_upload_cat:
                // The cat upload is gated on the effect flag, which is set on the first effect
                // result. One effect picture is therefore enough, or the "-uploadVou" flag.
                if (PreferencesUtils.getBoolean(this, mOrderNumber + "_" + EFFECT_PIC, false) ||
                        PreferencesUtils.getBoolean(this,mOrderNumber+"-uploadVou",false)) {
                    mIntent.setClass(this, UploadEffectPicActivity.class);
                    mIntent.putExtra("voucherType", 4);
                    // Slot 9 places the cat picture's URL under key 9, which is where onCreate and
                    // its preview look for it.
                    mIntent.putExtra("effectBitmapNum", 9);
                    startActivityForResult(mIntent, REQUEST_CAT_CODE);
                }else {
                    ToastUtil.show(UploadVoucherActivity.this,"请先上传效果图");

                }
                break;
            case R.id.iv_upload_cat_image:
                if (mImageUrls.size()>0){
                    intent=new Intent(this,ShowImageActivity.class);
                    intent.putExtra("index",mImageUrls.indexOf(PreferencesUtils.getString(this,mOrderNumber+"_image_url"+9)));
                    intent.putStringArrayListExtra("ImageUrls", (ArrayList<String>) mImageUrls);
                    startActivity(intent);
                }
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data changes nothing: no URL, bitmap or flag is stored.
        if (data!=null) {
            mOriImageUrl= data.getStringExtra(UploadEffectPicActivity.ORI_PICTURE);
            // The URL is appended before the request code is checked, so every result with data
            // adds one entry, whatever its kind.
            mImageUrls.add(mOriImageUrl);
            /**
             * resultCode(TAG) : 上传的位置
             */
            PreferencesUtils.putString(this, mOrderNumber+"_image_url" + resultCode, mOriImageUrl);
            Bitmap bitmap = data.getParcelableExtra(UploadEffectPicActivity.EFFECT_PIC);
            if (requestCode==REQUEST_SIGN_CODE){
                mIvUploadSignImage.setImageBitmap(bitmap);
                LocalCacheUtils.setBitmapToLocal(mOrderNumber + "_" + SIGN_PIC, bitmap);
                // The bitmap is cached before the flag is set. onCreate trusts the flag and then
                // loads the bitmap from this cache key.
                PreferencesUtils.putBoolean(this, mOrderNumber + "_" + SIGN_PIC, true);

                mBtnUploadSign.setVisibility(View.GONE);
                mIvUploadSignImage.setVisibility(View.VISIBLE);
            }else if (requestCode == REQUEST_EFFECT_CODE){
                if (!isUpEffect){
                    // Setting this flag is what unlocks the cat upload and makes onCreate restore
                    // the effect slots.
                    PreferencesUtils.putBoolean(this, mOrderNumber + "_" + EFFECT_PIC, true);
                    isUpEffect=true;
                }

                // A bitmap and URL are saved for any resultCode, but only codes 1 to 8 update a
                // view and the slot counter.
                LocalCacheUtils.setBitmapToLocal(mOrderNumber+"_"+EFFECT_PIC+resultCode, bitmap);
                switch (resultCode){
                    case 1:
                        mIvUploadEffectImage.setImageBitmap(bitmap);
                        mIvUploadEffectImage.setVisibility(View.VISIBLE);
                        effectBitmapNum++;
                        break;
                    case 2:
                        mIvUploadEffectImage2.setImageBitmap(bitmap);
                        mIvUploadEffectImage2.setVisibility(View.VISIBLE);
                        effectBitmapNum++;
                        break;
                    case 3:
                        mIvUploadEffectImage3.setImageBitmap(bitmap);
                        mIvUploadEffectImage3.setVisibility(View.VISIBLE);
                        effectBitmapNum++;
                        break;
                    case 4:
                        mIvUploadEffectImage4.setImageBitmap(bitmap);
                        mIvUploadEffectImage4.setVisibility(View.VISIBLE);
                        effectBitmapNum++;
                        break;
                    case 5:
                        mIvUploadEffectImage5.setImageBitmap(bitmap);
                        mIvUploadEffectImage5.setVisibility(View.VISIBLE);
                        effectBitmapNum++;
                        break;
                    case 6:
                        mIvUploadEffectImage6.setImageBitmap(bitmap);
                        mIvUploadEffectImage6.setVisibility(View.VISIBLE);
                        effectBitmapNum++;
                        break;
                    case 7:
                        mIvUploadEffectImage7.setImageBitmap(bitmap);
                        mIvUploadEffectImage7.setVisibility(View.VISIBLE);
                        effectBitmapNum++;
                        break;
                    case 8:
                        mIvUploadEffectImage8.setImageBitmap(bitmap);
                        mIvUploadEffectImage8.setVisibility(View.VISIBLE);
                        // After slot 8 the counter goes back to 1 and the button is hidden, so no
                        // ninth effect upload can be started from this instance.
                        effectBitmapNum=1;
                        mBtnUploadEffectPic.setVisibility(View.GONE);
                        break;
                }

            }else if (requestCode == REQUEST_CAT_CODE) {
                mIvUploadCatImage.setImageBitmap(bitmap);
                LocalCacheUtils.setBitmapToLocal(mOrderNumber + "_" + CAT_PIC, bitmap);
                // Saving the cat picture also sets the flag that onBackPressed reports under
                // CAT_PIC.
                PreferencesUtils.putBoolean(this, mOrderNumber + "_" + CAT_PIC, true);

                mBtnUploadCat.setVisibility(View.GONE);
                mIvUploadCatImage.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Bound to the back arrow by the injector, which wraps it in a debounced click listener.
     */
    @OnClick(R.id.iv_left_opt)
    void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Reports the three saved flags for this order, read from preferences rather than from
        // fields, so images saved in earlier sessions count too.
        Intent intent=new Intent();
        intent.putExtra(SIGN_PIC, PreferencesUtils.getBoolean(this, mOrderNumber + "_" + SIGN_PIC));
        intent.putExtra(EFFECT_PIC, PreferencesUtils.getBoolean(this,mOrderNumber+"_"+EFFECT_PIC));
        intent.putExtra(CAT_PIC, PreferencesUtils.getBoolean(this, mOrderNumber + "_" + CAT_PIC));
        // setResult has to run before super.onBackPressed, which finishes the activity. A result
        // set after that point would not reach the caller.
        setResult(RESULT_CODE_TO_PROCESS,intent);
        super.onBackPressed();
    }
}
