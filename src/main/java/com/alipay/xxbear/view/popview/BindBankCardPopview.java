/*
 * A confirmation dialog that shows the card number, bank name and user name passed to its
 * constructor. It has one button that only closes it and one that closes it and then notifies an
 * optional listener. It fills the full width, ignores outside taps, and show(View) pins it below
 * an anchor.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.R;

public class BindBankCardPopview extends Dialog{
    @InjectView(R.id.tv_bank_card_number_confirm)
    TextView mTvBankCardNumberConfirm;
    @InjectView(R.id.tv_bank_name_confirm)
    TextView mTvBankNameConfirm;
    @InjectView(R.id.tv_name_confirm)
    TextView mTvNameConfirm;
    private View.OnClickListener okListener;

    public BindBankCardPopview(Context context, String cardNumber, String bankName,String userName){
        super(context, R.style.dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.popview_bind_bank_card, null);
        setContentView(view);
        // Injection must come before the setText calls, since the three TextView fields are null
        // until ButterKnife fills them.
        ButterKnife.inject(this,view);

        mTvBankCardNumberConfirm.setText(cardNumber);
        mTvBankNameConfirm.setText(bankName);
        mTvNameConfirm.setText(userName);

        // Requires an Activity context, because any other Context makes this cast throw.
        setOwnerActivity((Activity) context);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("NewApi")
    public void show(View top) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
        // Top-left gravity makes y an offset from the top, so the dialog begins at the anchor's
        // bottom coordinate within its parent.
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
            okListener.onClick(null);
        }
    }

    public void setOnOkClickListener(View.OnClickListener listener){
        okListener = listener;
    }
}
