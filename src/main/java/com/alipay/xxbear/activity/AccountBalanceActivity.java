/*
 * Monthly settlement screen: it shows a year and month and swaps two list fragments into
 * R.id.fl_content. It opens on the current month. Picking another month in the date dialog calls
 * updateData, which refreshes the labels. It also builds a new SettleAccountsFragment with the
 * month as a "yyyy-MM" argument, plus a new OrderCenterFragment. The radio group switches between
 * the settled list and the unsettled list.
 */
package com.alipay.xxbear.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.fragment.OrderCenterFragment;
import com.alipay.xxbear.fragment.SettleAccountsFragment;
import com.alipay.xxbear.view.MyDatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AccountBalanceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    @InjectView(R.id.tv_amount)
    TextView mTvAmount;
    @InjectView(R.id.tv_year)
    TextView mTvYear;
    @InjectView(R.id.tv_month)
    TextView mTvMonth;
    @InjectView(R.id.rg_orderRec)
    RadioGroup mRgroup;
    private SettleAccountsFragment mSettleAccountsFragment;
    private OrderCenterFragment mOrderCenterFragment;
    private FragmentManager fragmentManager;
    private int mYear;
    private int mMonth;
    private boolean isDialogShow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        xxBearAppInstance.addActivity(this);
        // Views must be injected before initView, because updateData writes to mTvYear and
        // mTvMonth.
        ButterKnife.inject(this);
        fragmentManager =getSupportFragmentManager();
        initView();
        // The listener is attached after initView, so the check() inside the first updateData does
        // not trigger onCheckedChanged.
        mRgroup.setOnCheckedChangeListener(this);
    }

    private void initData() {
        
    }

    private void initView(){
        //默认加载本月的结算清单
        Calendar c = Calendar.getInstance();
        mYear= c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so mMonth keeps the 0 to 11 range used everywhere in this
        // class.
        mMonth =c.get(Calendar.MONTH);
        updateData(mYear,mMonth);
    }


    @OnClick(R.id.rl_select_data)
    void selectDate(){
        // The flag is cleared after the first onDateSet, so only the first date callback per
        // opened dialog changes the month.
        isDialogShow = true;
        new MyDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if(isDialogShow){
                mYear = year;
                // month是从0开始算的
                mMonth = monthOfYear;
                updateData(mYear,mMonth);
                isDialogShow = false;
            }}
        }, mYear, mMonth).show();
    }

    private void updateData(int year,int month) {
        mTvYear.setText(Integer.toString(year));
        // +1 是因为month值是从0到11
        mTvMonth.setText(Integer.toString(month + 1));
        // Day 0 of month mMonth+1 rolls back to the last day of mMonth. For example, mMonth 1
        // builds month 2, day 0, which is the last day of the 0-based month 1, and formats as
        // year-"02". mMonth 11 builds month 12, day 0, which stays in the same year as "12". This
        // reads the fields, not the parameters, but every caller passes the fields.
        String selectedDate=new SimpleDateFormat("yyyy-MM").format(new Date(mYear - 1900,mMonth+1,0));
        mSettleAccountsFragment = new SettleAccountsFragment();
        //传递参数给Fragment
        Bundle bundle = new Bundle();
        bundle.putString("settleAccounts", selectedDate);
        mSettleAccountsFragment.setArguments(bundle);
        // A fresh OrderCenterFragment is created on every month change, and the unsettled tab
        // configures it when selected.
        mOrderCenterFragment = new OrderCenterFragment();
        // check() does not fire the listener if the settled tab is already checked, so the replace
        // below always installs the new fragment.
        mRgroup.check(R.id.rb_settle_accounts);
        fragmentManager.beginTransaction().replace(R.id.fl_content, mSettleAccountsFragment).commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            //已结清单
            case R.id.rb_settle_accounts:
                fragmentManager.beginTransaction().replace(R.id.fl_content, mSettleAccountsFragment).commit();
                break;
            //未出账单
            case R.id.rb_no_settle:
                // Sets the process id and label on the fragment before it is attached.
                mOrderCenterFragment.setOrderProcessId("5", "未出账单的");
                fragmentManager.beginTransaction().replace(R.id.fl_content, mOrderCenterFragment).commit();
                break;
        }
    }
    /**
     * Writes an externally supplied amount string into the total label.
     */
    public void setTvAmount(String amount){
        mTvAmount.setText(amount);
    }

}
