/*
 * Shows an order's workflow as a column of step rows and lets the user advance steps, upload
 * vouchers or report exceptions. onCreate reads the order from the launching intent, and initData
 * fetches the step list and inflates one row per step into mLayout, tagging each row's button and
 * exception link with the step index. Button clicks either confirm and submit a status change
 * through subTask or open UploadVoucherActivity, and exception-link touches open
 * ExceptionActivity. Both screens are started with the row index as request code, and
 * onActivityResult uses it to restyle the row, relying on step rows sitting at mLayout child index
 * + 2.
 */
package com.alipay.xxbear.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.OrderProcessEntity;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.net.response.OrderProcessResponse;
import com.alipay.xxbear.util.PreferencesUtils;
import com.alipay.xxbear.util.ToastUtil;

import java.util.List;

/**
 * 订单流程activity
 *
 */
public class OrderProcessActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Identifies the order to the server and also prefixes the preferences key that remembers
     * which row had an exception.
     */
    private String mOrderNumber;
    /**
     * Row views are reassigned on every pass of the initData loop, so after loading they refer to
     * the last row.
     */
    private ImageView mIvOrderProcess;
    private ImageView mIvOrderPoint;
    private Button mBtnProcessStep;
    private TextView mTvExcep;
    /**
     * One Intent reused for both child screens; it carries orderNumber and masterId from onCreate,
     * and extras put for one launch stay on it for the next.
     */
    private Intent mIntent;
    private boolean isUpload = false;
    /**
     * Last step button clicked; NextStepStatus and onActivityResult restyle it, so onClick must
     * have set it before either runs.
     */
    private Button mButton;
    public static final int REQUEST_CODE_VOU = 3;
    private int mOrderClass;
    private String mOrderType;
    /**
     * Number of steps; onClick compares it with the tag to decide whether row 0 or 1 is the final,
     * voucher-uploading step.
     */
    private int mSize;
    private List<OrderProcessEntity.OrderProcessStatus> mOrderProcessList;
    /**
     * Process id the server reports as current; initData compares it with each step's id and with
     * the last step's parameter.
     */
    private String mCurrentProcessId;
    /**
     * Cleared once any row is flagged with an exception; passed to ExceptionActivity as
     * "BtnIsEnabled()".
     */
    private boolean isNormalOrder = true;
    /**
     * voucherType sent to UploadVoucherActivity; VOUTYPE_EXCEPTION below is the value sent to
     * ExceptionActivity.
     */
    public static final int VOUTYPE_NORMAL = 1;
    public static final int VOUTYPE_EXCEPTION = 2;
    private int mMasterId;
    @InjectView(R.id.ll_order_process)
    LinearLayout mLayout;
    @InjectView(R.id.btn_tech_phone)
    ImageButton mBtnTechPhone;
    @InjectView(R.id.btn_service_phone)
    ImageButton mBtnServicePhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_process);
        xxBearAppInstance.addActivity(this);
        // Must run before the listeners below, since it fills mBtnTechPhone and mBtnServicePhone.
        ButterKnife.inject(this);

        mOrderNumber = getIntent().getStringExtra("orderNumber");
        // Missing extras leave the order class and master id at 0.
        mOrderClass = getIntent().getIntExtra("orderClassId", 0);
        mMasterId = getIntent().getIntExtra("masterId", 0);

        mIntent = new Intent();
        mIntent.putExtra("orderNumber", mOrderNumber);
        mIntent.putExtra("masterId", mMasterId);
        // initData returns at once; rows are added only when the network callback fires.
        initData();


        mBtnTechPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:13800000000"));
                startActivity(intent);
            }
        });

        mBtnServicePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:02800000000"));
                startActivity(intent);
            }
        });
    }


    /**
     * Shows the progress dialog, requests the step list and, on success, builds one row per step;
     * on failure it only toasts the server message. The dialog is dismissed in either case.
     */
    public void initData() {
        showProgressDialog("", "正在加载....");
        pd.show();
        platformApi.getOrderProcess(mOrderNumber, mOrderClass, new JsonObjectListener<OrderProcessResponse>() {

            @Override
            public void OnReceive(OrderProcessResponse response) {
                if (response.getRespSuccess()) {
                    mCurrentProcessId = response.getRespData().getCurrentProcessId();
                    mOrderType = response.getRespData().getOrderType();

                    mOrderProcessList = response.getRespData().getOrderProcessList();
                    mSize = mOrderProcessList.size();
                    for (int i = 0; i < mSize; i++) {
                        LayoutInflater inflate = LayoutInflater.from(OrderProcessActivity.this);
                        // Inflated with mLayout as parent but not attached, so layout params come
                        // from mLayout; the RelativeLayout found inside is what gets added.
                        View item = inflate.inflate(R.layout.item_order_process, mLayout, false);
                        RelativeLayout rl = (RelativeLayout) item.findViewById(R.id.rl_item_order_process);
                        mBtnProcessStep = (Button) rl.findViewById(R.id.btn_process_step);
                        mIvOrderProcess = (ImageView) rl.findViewById(R.id.iv_order_process);
                        mIvOrderPoint = (ImageView) rl.findViewById(R.id.iv_order_point);
                        mTvExcep = (TextView) rl.findViewById(R.id.tv_exp);

                        mBtnProcessStep.setText(mOrderProcessList.get(i).getProcessName());
                        mTvExcep.setText("发生异常?");
                        mTvExcep.setTextColor(Color.GRAY);
                        setUnderLine(mTvExcep);
                        // The tag is the step index, which onClick and onTouch read back to pick
                        // the row.
                        mBtnProcessStep.setTag(i);
                        mTvExcep.setTag(i);
                        mBtnProcessStep.setOnClickListener(OrderProcessActivity.this);
                        mTvExcep.setOnTouchListener(OrderProcessActivity.this);


                        // Only the current step is highlighted and made clickable here; other rows
                        // keep the layout's defaults.
                        if (mCurrentProcessId.equals(mOrderProcessList.get(i).getProcessId())) {
                            mBtnProcessStep.setBackgroundResource(R.drawable.btn_bg_order_complete);
                            mIvOrderPoint.setImageResource(R.drawable.pic_order_process_point1);
                            mIvOrderProcess.setImageResource(R.drawable.pic_order_process2_2);
                            mBtnProcessStep.setEnabled(true);
                            mTvExcep.setEnabled(true);
                        } else if (i == mSize - 1) {
                            if (mCurrentProcessId.equals(mOrderProcessList.get(i).getProcessParameter())) {
                                mBtnProcessStep.setText("查看凭证");
                                mBtnProcessStep.setBackgroundResource(R.drawable.btn_bg_order_complete);
                                mIvOrderProcess.setImageResource(R.drawable.pic_order_process2_2);
                                mBtnProcessStep.setEnabled(true);
                            }
                        }

                        // For two specific current-process ids, the row index saved by backExcep
                        // under orderNumber + "upload_excep" gets a red, enabled exception link
                        // and the order is marked abnormal.
                        if (mCurrentProcessId.equals("8") || mCurrentProcessId.equals("17")) {
                            if (i == PreferencesUtils.getInt(OrderProcessActivity.this, mOrderNumber + "upload_excep")) {
                                mTvExcep.setTextColor(Color.RED);
                                mTvExcep.setEnabled(true);
                                isNormalOrder = false;
                            }
                        }
                        // The last row hides its connector point image.
                        if (i == mSize - 1) {
                            mIvOrderPoint.setVisibility(View.GONE);
                        }

                        mLayout.addView(rl);
                    }
                } else {
                    ToastUtil.show(OrderProcessActivity.this, response.getRespDesc());
                }
                pd.dismiss();
            }
        });
    }

    /**
     * Dispatches on the clicked row's index: the final step uploads a voucher, earlier steps ask
     * for confirmation before submitting. With mSize 3, tags 0 and 1 open the dialog and tag 2
     * uploads; with mSize 1, tag 0 uploads. Tags of 3 or more do nothing.
     */
    @Override
    public void onClick(View view) {
        // Kept so that restyling after the dialog or the voucher screen affects this button.
        mButton = (Button) view;
        int which = (Integer) view.getTag();
        switch (which) {
            case 0:
                if (mSize == 1) {
                    UploadVoucher(which);
                } else {
                    showSubmitDialog(which);
                }
                break;
            case 1:
                if (mSize == 2) {
                    UploadVoucher(which);
                } else {
                    showSubmitDialog(which);
                }
                break;
            case 2:
                UploadVoucher(which);
                break;

            default:
                break;
        }
    }

    /**
     * Takes an mLayout child index, not a step index: it marks the clicked button done and
     * disabled, disables that row's exception link, and highlights and enables the button and link
     * of the next child.
     */
    private void NextStepStatus(int which) {
        mButton.setBackgroundResource(R.drawable.btn_bg_order_done_complete);
        View rl = mLayout.getChildAt(which);
        TextView tv_exp = (TextView) rl.findViewById(R.id.tv_exp);
        tv_exp.setEnabled(false);

        rl = mLayout.getChildAt(which + 1);
        Button btnNextStep = (Button) rl.findViewById(R.id.btn_process_step);
        tv_exp = (TextView) rl.findViewById(R.id.tv_exp);
        ImageView ivNextProcess = (ImageView) rl.findViewById(R.id.iv_order_process);
        ImageView ivNextPoint = (ImageView) rl.findViewById(R.id.iv_order_point);
        ivNextProcess.setImageResource(R.drawable.pic_order_process2_2);
        ivNextPoint.setImageResource(R.drawable.pic_order_process_point1);
        btnNextStep.setBackgroundResource(R.drawable.btn_bg_order_complete);

        mButton.setEnabled(false);
        btnNextStep.setEnabled(true);
        tv_exp.setEnabled(true);
    }

    /**
     * Each of rows 0 to 2 opens the exception screen for its own index. Returning false leaves the
     * event unconsumed so the view goes on handling it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int which = (Integer) v.getTag();
        switch (which) {
            case 0:
                jumpToExcep(which);
                break;
            case 1:
                jumpToExcep(which);
                break;
            case 2:
                jumpToExcep(which);
                break;

            default:
                break;
        }
        return false;
    }


    /**
     * Skips the request with a toast when offline; otherwise it sends the step's process parameter
     * as the new order status and, on success, advances the display.
     */
    private void subTask(final int which) {
        if (!isNetworkAvailable(this)) {
            ToastUtil.show(this, "当前网络不可用");
        } else {
            platformApi.modifOrderProStatus(mOrderNumber, String.valueOf(mOrderClass), mOrderProcessList.get(which).getProcessParameter(), new JsonObjectListener<OpteratorResponseImpl>() {
                @Override
                public void OnReceive(OpteratorResponseImpl data) {
                    if (data.getRespSuccess()) {
                        ToastUtil.show(OrderProcessActivity.this, "" + mOrderProcessList.get(which).getProcessName() + "已提交");
                        // Converts the step index to an mLayout child index; step 0 passes child
                        // 2, so child 3 (step 1) becomes active.
                        NextStepStatus(which + 2);// process items start at child index 2 of mLayout
                    } else {
                        ToastUtil.show(OrderProcessActivity.this, data.getRespDesc());
                    }
                }
            });
        }
    }



    /**
     * Adds exception-screen extras to the shared intent; the step index doubles as request code so
     * onActivityResult knows which row reported.
     */
    private void jumpToExcep(int which) {
        mIntent.setClass(this, ExceptionActivity.class);
        mIntent.putExtra("voucherType", VOUTYPE_EXCEPTION);
        mIntent.putExtra("Blue_Title", which);
        mIntent.putExtra("BtnIsEnabled()", isNormalOrder);
        mIntent.putExtra("processId", mOrderProcessList.get(which).getProcessId());
        mIntent.putExtra("orderClass", mOrderClass);
        startActivityForResult(mIntent, which);
    }

    /**
     * Like jumpToExcep but for the voucher screen, again with the row index as request code.
     */
    public void UploadVoucher(int which) {
        mIntent.setClass(this, UploadVoucherActivity.class);
        mIntent.putExtra("voucherType", VOUTYPE_NORMAL);
        mIntent.putExtra("processId", mOrderProcessList.get(which).getProcessId());
        mIntent.putExtra("orderClass", mOrderClass);
        startActivityForResult(mIntent, which);
    }

    /**
     * Acts only when data is non-null and branches on resultCode to tell which child screen
     * answered; requestCode is the row index.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (resultCode) {
                case UploadVoucherActivity.RESULT_CODE_TO_PROCESS:
                    // Both pictures must be reported uploaded; then the last clicked button reads
                    // 查看凭证 and row requestCode's exception link (child requestCode + 2) is
                    // disabled.
                    if (data.getBooleanExtra(UploadVoucherActivity.SIGN_PIC, false) && data.getBooleanExtra(UploadVoucherActivity.EFFECT_PIC, false)) {
                        mButton.setText("查看凭证");
                        isUpload = true;
                        View rl = mLayout.getChildAt(requestCode + 2);
                        TextView tv = (TextView) rl.findViewById(R.id.tv_exp);
                        tv.setEnabled(false);
                    }
                    break;

                case ExceptionActivity.RESULT_CODE_EXCEP_ISCOMMIT:
                    // -1 is the default for a missing extra, so only a returned value counts as a
                    // committed exception. Rows 0 to 2 map to which = row + 1 for backExcep.
                    if (data.getIntExtra(ExceptionActivity.UPLOAD_EXCEP_RESULT, -1) != -1) {
                        switch (requestCode) {
                            case 0:
                                backExcep(requestCode, 1);
                                break;
                            case 1:
                                backExcep(requestCode, 2);
                                break;
                            case 2:
                                backExcep(requestCode, 3);
                                break;
                            default:
                                break;
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Remembers the row in preferences for initData to reload, then disables and restyles its step
     * button and turns its exception link red. which + 1 equals requestCode + 2, the row's mLayout
     * child.
     */
    private void backExcep(int requestCode, int which) {
        PreferencesUtils.putInt(OrderProcessActivity.this, mOrderNumber + "upload_excep", requestCode);
        View rl = mLayout.getChildAt(which + 1);
        Button button = (Button) rl.findViewById(R.id.btn_process_step);
        button.setEnabled(false);
        button.setBackgroundResource(R.drawable.btn_bg_order_nocmpl);
        rl = mLayout.getChildAt(which + 1);
        TextView tv = (TextView) rl.findViewById(R.id.tv_exp);
        tv.setTextColor(Color.RED);
        isNormalOrder = false;
    }


    /**
     * Confirming calls subTask for the row, and the inner parameter is named which1 so it doesn't
     * hide the row index captured here. Cancelling only closes the dialog.
     */
    protected void showSubmitDialog(final int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认提交吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which1) {

                subTask(which);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
