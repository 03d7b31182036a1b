/*
 * Lets the user choose between binding an Alipay account or a bank card. Each choice launches the
 * matching screen for a result, and this chooser closes itself once that screen reports success.
 * Both launches use request code 0, so onActivityResult cannot tell them apart and reacts only to
 * resultCode.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;

public class ChooiceBindTypeActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooice_bind_type);
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);
    }

    @OnClick(R.id.rl_alipay)
    void bindAlipay() {
        Intent intent = new Intent(this, BindAlipayActivity.class);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.rl_bank_card)
    void bindBankCard() {
        Intent intent = new Intent(this, BindBankCardActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either child closes the chooser as well. Any other result, such as
        // RESULT_CANCELED when the user backs out, leaves it open so another type can be picked.
        if(resultCode == RESULT_OK) {
            finish();
        }
    }
}
