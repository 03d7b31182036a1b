/*
 * Shows the personal center: the account's name, avatar and verified badge, a grid of entries that
 * each open a settings activity, and a settings link. The header flag is read from the account
 * manager when the object is created and handed to the grid adapter. onCreateView binds the views,
 * then fills them from the login info and attaches the grid's click handler. A tap on the avatar
 * starts an upload activity for a result, and onActivityResult puts the returned bitmap on the
 * avatar and writes the returned image URL into the same login info object.
 */
package com.alipay.xxbear.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.BaseFragment;
import com.alipay.xxbear.R;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.activity.AccountBalanceActivity;
import com.alipay.xxbear.activity.BindBankCardActivity;
import com.alipay.xxbear.activity.BindCityAndAreaActivity;
import com.alipay.xxbear.activity.BindPhoneNumberActivity;
import com.alipay.xxbear.activity.ModifyPwdActivity;
import com.alipay.xxbear.activity.PersonalSettingActivity;
import com.alipay.xxbear.activity.RealNameVerifyActivity;
import com.alipay.xxbear.activity.SelectMasterActivity;
import com.alipay.xxbear.activity.UploadIdCardActivity;
import com.alipay.xxbear.adapter.GridAdapter;
import com.alipay.xxbear.net.entity.AuthenStatus;
import com.alipay.xxbear.net.entity.LoginInfoEntity;

public class MyFragment extends BaseFragment {
    private Bitmap mBitmap;
    @InjectView(R.id.gv_person_center)
    GridView mGvPersonCenter;
    @InjectView(R.id.tv_master_name)
    TextView mTvMasterName;
    @InjectView(R.id.iv_authen)
    ImageView mIvAuthen;
    @InjectView(R.id.iv_head_img)
    ImageView mIvHeadImg;
    private LoginInfoEntity mLoginInfo;

    private String isHeader;

    {
        // Runs in an instance initializer, after the field initializers above it and before any
        // constructor body, so the flag is fixed when the fragment object is created, not on each
        // view creation.
        isHeader = accountManager.getLoginInfo().getWhetherHeader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_personal_info, null);
        ButterKnife.inject(this, view);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        mGvPersonCenter.setAdapter(new GridAdapter(getActivity(), isHeader));
        // Kept in a field because onActivityResult later writes the new avatar URL into this same
        // object.
        mLoginInfo = XXBearApplication.getInstance().getAccountManager()
                .getLoginInfo();
        mTvMasterName.setText(mLoginInfo.getMasterName());
        // The badge is only hidden here and never made visible, so for authen it keeps whatever
        // visibility the layout gives it.
        if (mLoginInfo.getAuthenStatus() != AuthenStatus.authen) {
            mIvAuthen.setVisibility(View.GONE);
        }
        if (mLoginInfo.getUserImgUrl() != null) {
            platformApi.loadNetImage(mIvHeadImg, mLoginInfo.getUserImgUrl(),
                    R.drawable.head_img, mIvHeadImg.getWidth(),
                    mIvHeadImg.getHeight());
        }
    }

    private void initListener() {
        mGvPersonCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Intent intent = new Intent();
                // The position is the tapped cell's index; positions 0 to 6 each open one activity
                // and any other position does nothing, so reordering the grid's cells changes
                // which activity each tap opens.
                switch (position) {
                case 0:
                    intent.setClass(getActivity(),
                            AccountBalanceActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent.setClass(getActivity(),
                            RealNameVerifyActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent.setClass(getActivity(), BindBankCardActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    intent.setClass(getActivity(),
                            BindPhoneNumberActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    intent.setClass(getActivity(),
                            BindCityAndAreaActivity.class);
                    startActivity(intent);
                    break;
                case 5:
                    intent.setClass(getActivity(), ModifyPwdActivity.class);
                    startActivity(intent);
                    break;
                case 6:
                    intent.setClass(getActivity(), SelectMasterActivity.class);
                    // Only this entry passes an extra; it tells the selection screen that it is
                    // opened for adding members.
                    intent.putExtra("isAddMembers", true);
                    startActivity(intent);
                    break;
                default:
                    break;
                }
            }
        });
    }

    @OnClick(R.id.iv_head_img)
    void getHeadImg() {
        Intent intent = new Intent(getActivity(), UploadIdCardActivity.class);
        intent.putExtra("isHeadImg", true);
        // Request code 0 is passed, but onActivityResult checks neither it nor the result code,
        // only whether an intent came back.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.tv_setting)
    void toSetting() {
        Intent intent = new Intent(getActivity(), PersonalSettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying an intent updates the avatar; the bitmap and URL are read from it
        // without checking that they are present, so a missing URL extra stores null as the image
        // URL.
        if(data != null){
            mBitmap = data.getParcelableExtra(UploadIdCardActivity.ADRESS_PIC);
            String imgUrl = data.getStringExtra("userImage");
            mLoginInfo.setUserImgUrl(imgUrl);
            mIvHeadImg.setImageBitmap(mBitmap);
        }
    }
}
