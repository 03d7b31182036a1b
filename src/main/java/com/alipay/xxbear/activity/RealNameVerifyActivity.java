/*
 * Real-name verification screen: the user enters a name and ID number, picks front and back ID
 * images through UploadIdCardActivity, and submits all of it with platformApi.userAuthen. On
 * create, if cached login info exists and its status is not unauthen, the screen fetches the
 * stored verification info. It fills the fields, loads both images and sets alerts and read-only
 * state from the returned status. onActivityResult stores an original and a thumbnail string for
 * each side, and submit refuses to send unless all four are non-empty. noRepeatSubmit and
 * submitAuthenInfoSuccess lock the inputs; RestartAuthen unlocks the text fields and images.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.AuthenInfo;
import com.alipay.xxbear.net.entity.AuthenStatus;
import com.alipay.xxbear.net.entity.LoginInfoEntity;
import com.alipay.xxbear.net.response.AuthenInfoResponse;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.util.StringUtil;
import com.alipay.xxbear.util.ToastUtil;

/**
 * 实名认证界面
 */
public class RealNameVerifyActivity extends BaseActivity {

    @InjectView(R.id.et_real_name)
    EditText etRealName; //真实姓名

    @InjectView(R.id.et_id_card)
    EditText etIdCard;  //身份证号码

    @InjectView(R.id.iv_id_card_image_fore)
    ImageView ivIdCardImageFront;   //身份证正面照

    @InjectView(R.id.iv_id_card_image_back)
    ImageView ivIdCardImageBack;    //身份证反面照

    @InjectView(R.id.tv_unauthen_alert)
    TextView tvUnauthenAlert;   //审核未通过or未认证时 提示！

    @InjectView(R.id.tv_authing_alert)
    TextView tvAuthingAlert;    //审核中提示！



    @InjectView(R.id.tv_real_name)
    TextView tvRealName;    //请您填写真实姓名

    @InjectView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Read once when the instance is constructed, before onCreate; initWidget uses it to decide
     * whether to fetch, and null skips the fetch.
     */
    private LoginInfoEntity mLoginInfo = accountManager.getLoginInfo();

    /**
     * The front hint image and text and their back counterparts are hidden once a fetch returns or
     * an image for that side is picked.
     */
    @InjectView(R.id.iv_front)
    ImageView mIvFront;
    @InjectView(R.id.tv_front)
    TextView mTvFront;
    /**
     * Original and thumbnail picture strings from UploadIdCardActivity for the front side; they
     * stay null until that result arrives.
     */
    private String front;
    private String frontNail;
    private Intent mIntent;
    /**
     * Last preview bitmap returned by the upload screen, shown on whichever side the result code
     * names.
     */
    private Bitmap mBitmap;
    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.tv_back)
    TextView mTvBack;
    private String back;
    private String backNail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_verify);
        // Must follow setContentView, because the injected fields are null until the layout's
        // views exist.
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);
        // Initial focus goes to the label rather than either EditText.
        tvRealName.requestFocus();
        initWidget();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initWidget() {

        // With no login info, or an unauthen status, nothing is fetched and the form stays empty
        // and editable.
        if(mLoginInfo!=null&&mLoginInfo.getAuthenStatus()!=AuthenStatus.unauthen){

            // showProgressDialog prepares pd, which the callback dismisses whether or not the
            // request succeeds.
            showProgressDialog("正在加载", "加载中请稍后");
            pd.show();

            platformApi.getAuthenInfo(mLoginInfo.getMasterId(), new JsonObjectListener<AuthenInfoResponse >() {

                @Override
                public void OnReceive(AuthenInfoResponse data) {
                    if(data.getRespSuccess()){


                        setAuthenInfo(data.getRespData());

                        // The switch uses the status just returned by the server. setAuthenInfo
                        // has already filled the fields and, for authen, locked them.
                        switch (data.getRespData().getAuthenStatus()){
                            case authen://已认证 不可编辑
                                tvUnauthenAlert.setVisibility(View.VISIBLE);
                                tvUnauthenAlert.setText(R.string.realname_verify_success);
                                tvUnauthenAlert.setTextColor(getResources().getColor(R.color.red));
                                noRepeatSubmit();
                                break;

                            // Invalid shows the message plus an underlined re-authenticate link;
                            // the inputs stay editable because only authen and authening lock
                            // them.
                            case invalid://作废
                                tvUnauthenAlert.setVisibility(View.VISIBLE);
                                tvUnauthenAlert.setText(R.string.invalid);
                                tvUnauthenAlert.setTextColor(getResources().getColor(R.color.red));

                                tvAuthingAlert.setVisibility(View.VISIBLE);
                                tvAuthingAlert.setText("重新认证");
                                setUnderLine(tvAuthingAlert);
                                break;

                            // Authening locks the form and reuses the alert link to show the
                            // under-review text.
                            case authening://认证中
                                tvAuthingAlert.setVisibility(View.VISIBLE);
                                tvAuthingAlert.setText("正在审核中，请您稍后");
                                noRepeatSubmit();
                                break;

                            // Unpassed only shows the alert; the inputs remain editable for a new
                            // upload.
                            case unpassed://未通过
                                tvUnauthenAlert.setVisibility(View.VISIBLE);
                                tvUnauthenAlert.setText("审核未通过，请重新上传认证资料!");
                                break;
                            default:
                                break;
                        }

                    }else {
                        ToastUtil.show(RealNameVerifyActivity.this, data.getRespDesc());
                    }

                    // The hint views are hidden after every response, including failures.
                    mIvFront.setVisibility(View.GONE);
                    mTvFront.setVisibility(View.GONE);
                    mIvBack.setVisibility(View.GONE);
                    mTvBack.setVisibility(View.GONE);
                    pd.dismiss();
                }

            });
        }
    }

    /**
     * Fills the name and ID fields, then loads both images only when both URLs are non-empty. If
     * either is missing, neither is loaded and a toast reports incomplete info.
     */
    private void setAuthenInfo(AuthenInfo authenInfo){
        etRealName.setText(authenInfo.getRealName()); //真实姓名
        etIdCard.setText(authenInfo.getIdCardNo());  //身份证号码

        if(!StringUtil.isEmpty(authenInfo.getIdCardImg())&&!StringUtil.isEmpty(authenInfo.getIdCardBackImg())){
            platformApi.loadNetImage(ivIdCardImageFront, authenInfo.getIdCardImg(), R.drawable.real_name_upload_dome, ivIdCardImageFront.getWidth(), ivIdCardImageFront.getHeight());//身份证正面照
            platformApi.loadNetImage(ivIdCardImageBack, authenInfo.getIdCardBackImg(), R.drawable.real_name_upload_dome, ivIdCardImageBack.getWidth(), ivIdCardImageBack.getHeight());//身份证反面照

            // This checks the status just returned by the server, not the cached login status.
            if(authenInfo.getAuthenStatus() == AuthenStatus.authen){
                // For authen the switch in initWidget calls noRepeatSubmit again; repeating it
                // just reapplies the same disabled state.
                noRepeatSubmit();
            }

        }else {
            ToastUtil.show(this,"认证信息不完整；图片URL为空!");
        }

    }

    /**
     * 不可重复提交
     */
    private void noRepeatSubmit(){
        //不可操作
        setEditTextReadOnly(etIdCard);
        // The text is kept but cannot take focus, so no cursor or keyboard appears; the image
        // views stop opening the upload screen.
        setEditTextReadOnly(etRealName);
        ivIdCardImageFront.setEnabled(false);
        ivIdCardImageBack.setEnabled(false);
        // The button is greyed as well as disabled; RestartAuthen restores neither.
        btnSubmit.setTextColor(Color.GRAY);
        btnSubmit.setEnabled(false);
    }

    /**
     * 恢复可编辑模式
     */
    private void setEditTextCanEdit(EditText view){
        // Reverses the three flags that setEditTextReadOnly clears.
        view.setCursorVisible(true);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    /**
     * 不可编辑模式
     * @param view
     */
    private void setEditTextReadOnly(EditText view){
        view.setCursorVisible(false);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }

    /**
     * Checks run in order: all four picture strings, then the trimmed name, then the trimmed ID
     * number. The first failure shows a toast and returns before any request.
     */
    @OnClick(R.id.btn_submit)
    void submit(){
        //正反面照片不能为空
        if(StringUtil.isEmpty(front) || StringUtil.isEmpty(frontNail)|| StringUtil.isEmpty(back) || StringUtil.isEmpty(backNail) ){
            ToastUtil.show(this, "请上传身份证照片");
            return;
        }


        String realName = etRealName.getText().toString().trim();
        String idCardNo = etIdCard.getText().toString().trim();

        if(StringUtil.isEmpty(realName)){
            ToastUtil.show(this,"请填写真实姓名");
            return;

        }else if(StringUtil.isEmpty(idCardNo)){
            ToastUtil.show(this,"请填写身份证号");
            return;
        }

        // Disabled before the request so a second submit cannot start while one is in flight; only
        // the failure branch re-enables it.
        btnSubmit.setEnabled(false);
        showProgressDialog("上传图片", "上传图片中请稍后....");
        pd.show();
        String userName = accountManager.getUserAccount();
        String userId = accountManager.getUserId();

        //认证
        platformApi.userAuthen(userId, userName, realName, idCardNo, front, frontNail, back, backNail, new JsonObjectListener<OpteratorResponseImpl>() {
            @Override
            public void OnReceive(OpteratorResponseImpl data) {
                // On success the form is locked and noRepeatSubmit also greys the button.
                if(data.getRespSuccess()){
                    submitAuthenInfoSuccess();
                    noRepeatSubmit();
                }else {
                    ToastUtil.show(RealNameVerifyActivity.this,data.getRespDesc());
                    btnSubmit.setEnabled(true);
                }
                // Dismissed in both branches so the dialog never stays up after a response.
                pd.dismiss();
            }
        });
    }

    /**
     * 提交认证成功，并更新相关UI
     */
    private void submitAuthenInfoSuccess(){
        // Locks the same inputs as noRepeatSubmit but leaves the button colour unchanged.
        btnSubmit.setEnabled(false);

        //不可操作
        setEditTextReadOnly(etRealName);
        setEditTextReadOnly(etIdCard);
        ivIdCardImageFront.setEnabled(false);
        ivIdCardImageBack.setEnabled(false);

        tvUnauthenAlert.setVisibility(View.GONE);
        // The cached login status becomes authening, so a later opening of this screen takes the
        // fetch path in initWidget.
        tvAuthingAlert.setVisibility(View.VISIBLE);

        //标志认证中
        accountManager.getLoginInfo().setAuthenStatus(AuthenStatus.authening);
    }

    /**
     * 重新编辑
     */
    @OnClick(R.id.tv_authing_alert)
    void RestartAuthen(){
        //恢复可编辑模式
        setEditTextCanEdit(etIdCard);
        // Restores the text fields and image taps, but btnSubmit stays disabled if it was locked
        // earlier.
        setEditTextCanEdit(etRealName);
        ivIdCardImageFront.setEnabled(true);
        ivIdCardImageBack.setEnabled(true);
    }

    /**
     * 查看身份证正面照
     */
    @OnClick(R.id.iv_id_card_image_fore)
    void previewIdCardImageFore(){
        // Both sides use request code 0; onActivityResult tells them apart by resultCode
        // (FONT_RESULT or BACK_RESULT).
        Intent intent = new Intent(this, UploadIdCardActivity.class);
        intent.putExtra(UploadIdCardActivity.PARAMS_IS_FRONT, true);
        startActivityForResult(intent, 0);
    }

    /**
     * 查看身份证反面照
     */
    @OnClick(R.id.iv_id_card_image_back)
    void previewIdCardImageBack(){
        Intent intent = new Intent(this, UploadIdCardActivity.class);
        intent.putExtra(UploadIdCardActivity.PARAMS_IS_FRONT,false);
        startActivityForResult(intent, 0);
    }

    /**
     * 处理上传图片的返回值
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mBitmap is overwritten before the switch, even for an unmatched result code. A null
        // intent with RESULT_CANCELED is silent, while a null intent with any other code shows a
        // network error toast.
        if(data!=null){
            mBitmap = data.getParcelableExtra(UploadIdCardActivity.ADRESS_PIC);
            switch (resultCode) {
                case UploadIdCardActivity.FONT_RESULT:
                    // Replacing a side overwrites both of its strings together, so original and
                    // thumbnail always come from the same pick.
                    front = data.getStringExtra(UploadIdCardActivity.ORG_PICTURE);
                    frontNail = data.getStringExtra(UploadIdCardActivity.NAIL_PICTURE);
                    ivIdCardImageFront.setImageBitmap(mBitmap);
                    mIvFront.setVisibility(View.GONE);
                    mTvFront.setVisibility(View.GONE);
                    break;
                case UploadIdCardActivity.BACK_RESULT:
                    back = data.getStringExtra(UploadIdCardActivity.ORG_PICTURE);
                    backNail = data.getStringExtra(UploadIdCardActivity.NAIL_PICTURE);
                    ivIdCardImageBack.setImageBitmap(mBitmap);
                    mIvBack.setVisibility(View.GONE);
                    mTvBack.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }else if(resultCode!=RESULT_CANCELED){
                ToastUtil.show(this, "当前网络异常");
        }
    }

}
