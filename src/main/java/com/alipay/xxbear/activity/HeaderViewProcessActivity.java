/*
 * Shows an order's processing steps in a list. onCreate reads the order number, order class and
 * master id from the intent, starts a viewMasterOrderProcess request with a progress dialog, and
 * then creates the list and the adapter built on it. The callback appends the returned process
 * entries to mOrderProcessList and notifies the adapter; on failure it shows the response
 * description in a toast. The dialog is dismissed in both branches.
 */
package com.alipay.xxbear.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.adapter.HeaderViewAdapter;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.OrderProcessViewEntity;
import com.alipay.xxbear.net.response.OrderProcessViewResponse;
import com.alipay.xxbear.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HeaderViewProcessActivity extends BaseActivity {
    @InjectView(R.id.lv_headerViewList)
    ListView mHeadViewList;
    private String mOrderNumber;
    private String mOrderType;
    private int mOrderClass;
    private int mMasterId;
    private HeaderViewAdapter mHeaderViewAdapter;
    private String mCurrentProcessId;
    private List<OrderProcessViewEntity.OrderProcessInfoEntity> mOrderProcessList;
    private List<OrderProcessViewEntity.OrderProcessInfoEntity> mOrderProcessList1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_header_view_process);
        xxBearAppInstance.addActivity(this);
        ButterKnife.inject(this);

       mOrderNumber = getIntent().getStringExtra("orderNumber");
       // Both int extras default to 0 when absent; the order class goes to the request and to the
       // adapter.
       mOrderClass = getIntent().getIntExtra("orderClassId",0);
       mMasterId = getIntent().getIntExtra("masterId",0);

       initData();

       mOrderProcessList = new ArrayList<OrderProcessViewEntity.OrderProcessInfoEntity>();
       mHeaderViewAdapter = new HeaderViewAdapter(HeaderViewProcessActivity.this, mOrderProcessList, mOrderClass);
        mHeadViewList.setAdapter(mHeaderViewAdapter);
    }

    private void initData() {
        showProgressDialog("正在加载","正在加载，请稍后....");
        // The dialog shown here is dismissed only by the response callback.
        pd.show();
        platformApi.viewMasterOrderProcess(mOrderNumber, mOrderClass, new JsonObjectListener<OrderProcessViewResponse>() {
            @Override
            public void OnReceive(OrderProcessViewResponse response) {
                if (response.getRespSuccess()) {
                    // Entries are appended rather than replacing existing items, and
                    // notifyDataSetChanged makes the list redraw with them.
                    mOrderProcessList.addAll(response.getRespData().getOrderProcessInfo());
                    mHeaderViewAdapter.notifyDataSetChanged();

                }else{
                    ToastUtil.show(HeaderViewProcessActivity.this,response.getRespDesc());
                }
                pd.dismiss();
            }
        });

    }

}
