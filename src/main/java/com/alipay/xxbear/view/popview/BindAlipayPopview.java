/*
 * A two-button confirmation dialog that ButterKnife wires so its taps reach inputAgain and
 * comfirmSubmit; it fills the screen width, ignores outside taps, and can be pinned just under an
 * anchor view. Either button dismisses the dialog, and only the confirm button then notifies the
 * listener set through setOnOkClickListener.
 */
package com.alipay.xxbear.view.popview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.xxbear.R;

/**
 * 绑定支付宝确定popView
 */
public class BindAlipayPopview extends Dialog{
    private View.OnClickListener okListener;
    public BindAlipayPopview(Context context){
        super(context, R.style.dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.popview_bind_alipay, null);
        setContentView(view);
        ButterKnife.inject(this,view);
        // The context must be an Activity, or this cast throws ClassCastException.
        setOwnerActivity((Activity)context);
        getWindow().setLayout( WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("NewApi")
    public void show(View top){
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
        // With top-left gravity, y is an offset from the top, so the dialog starts at the anchor's
        // bottom coordinate.
        params.y = top.getBottom();
        getWindow().setAttributes(params);
        show();
    }

    @OnClick(R.id.btn_input_again)
    void inputAgain(){
        dismiss();
    }
    @OnClick(R.id.btn_confirm_submit)
    void comfirmSubmit(){
        dismiss();
        if( okListener != null ){
            // The listener receives null rather than a View, so it must not use its argument.
            okListener.onClick(null);
        }
    }

    public void setOnOkClickListener(View.OnClickListener listener){
        okListener = listener;
    }
}
