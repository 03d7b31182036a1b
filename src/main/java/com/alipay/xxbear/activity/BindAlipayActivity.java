/*
 * Shows an account-binding form and switches to a success panel once the user confirms in a popup.
 * onCreate must inflate the layout before ButterKnife.inject, because the injector looks up
 * llInput and rlSuccess in that layout, and submit and the popup's OK listener later toggle those
 * two panels. The back link reports RESULT_OK to the caller and closes the screen.
 */
package com.alipay.xxbear.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.view.popview.BindAlipayPopview;

public class BindAlipayActivity extends BaseActivity {
    @InjectView(R.id.rl_success)
    View           rlSuccess;
    @InjectView(R.id.ll_input)
    View           llInput;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay);
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);
    }

    @OnClick(R.id.btn_submit) void submit() {
        final BindAlipayPopview bindAlipay = new BindAlipayPopview(this);
        // The popup is shown anchored to the input panel. Its OK listener is attached right after
        // showing it.
        bindAlipay.show(llInput);
        bindAlipay.setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input panel is swapped for the success panel only from the popup's OK
                // callback, not when submit itself runs.
                llInput.setVisibility(View.GONE);
                rlSuccess.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.tv_back_to_person_center) void backToPersonalCenter() {
        setResult(RESULT_OK);
        finish();
    }
}
