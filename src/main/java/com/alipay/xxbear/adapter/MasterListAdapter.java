/*
 * Backs a list of masters shown in SelectMasterActivity, where each row shows the master's name, a
 * certification icon, a tappable phone number and order counts. The row button has one of two
 * roles, fixed by the flag passed to the constructor. It either assigns the adapter's sub-orders
 * to that master or removes the master from the team. Each role asks for confirmation in a dialog
 * before calling platformApi. The reply comes back through a JsonObjectListener and, on success,
 * either finishes the host activity or reopens SelectMasterActivity.
 */
package com.alipay.xxbear.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.xxbear.R;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.activity.SelectMasterActivity;
import com.alipay.xxbear.component.IPlatformApi;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.DistrOrderEntity;
import com.alipay.xxbear.net.entity.HeadmanAdMasterEntity;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.util.ToastUtil;

import java.util.List;

/**
 * 师傅选择列表的adapter
 */
public class MasterListAdapter extends BaseAdapter {
	
	private Context mContext; // 上下文
	/**
	 * Fetched once from the application singleton when the adapter is built, and shared by both
	 * confirmation dialogs.
	 */
	IPlatformApi platformApi = XXBearApplication.getInstance().getPlatformApi();
	private List<HeadmanAdMasterEntity> mMasterList; // 师傅信息列表
	/**
	 * Final, so every row of one adapter uses the same mode: the delete background on the button
	 * and the removal dialog when true, the distribution dialog when false.
	 */
	private final boolean  mIsAddMember; // 是否是添加成员
 
	private SelectMasterActivity mSelectMasterActivity; // 选择师傅的activity


	/**
	 * The context must be a SelectMasterActivity, or the cast below throws ClassCastException.
	 * subOrderInfos is the whole batch sent when any master is picked.
	 */
	public MasterListAdapter(Context context, List<HeadmanAdMasterEntity> masterList,
			 List<DistrOrderEntity.SubOrderInfo> subOrderInfos, boolean isAddMember) {
		mContext = context;
		mSelectMasterActivity = (SelectMasterActivity) context;
		mMasterList = masterList;
		this.subOrderInfos = subOrderInfos;
		mIsAddMember = isAddMember;
	}

	@Override
	public int getCount() {
		// The list must be non-null; the row count follows its current size.
		return mMasterList.size();
	}

	@Override
	public Object getItem(int position) {
		return mMasterList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Child views are looked up only when a row is first inflated; recycled rows get them back
		// from the tag.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_master_select, null);
			viewHolder = new ViewHolder();
			viewHolder.ivtakePic = (ImageView) convertView.findViewById(R.id.iv_take_picture);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.ivCert = (ImageView) convertView.findViewById(R.id.iv_cert);
			viewHolder.tvTelNum = (TextView) convertView.findViewById(R.id.tv_tel_num);
			viewHolder.tvOrderCounts = (TextView) convertView.findViewById(R.id.tv_ordercounts);
			viewHolder.tvUnsettledCount = (TextView) convertView.findViewById(R.id.tv_unsettledCount);
			viewHolder.tvServiceArea = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.btnDistr = (ImageButton) convertView.findViewById(R.id.btn_distr);
			
			// Set only on inflation, which is enough because mIsAddMember cannot change, so a
			// recycled row already has the right background.
			if (mIsAddMember) {
				viewHolder.btnDistr.setBackgroundResource(R.drawable.btn_delete);
			}
			
			convertView.setTag(viewHolder);			
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Final so the click listeners below capture this row's entity. The listeners are
		// re-attached on every bind, so a recycled row never acts on the entity it showed before.
		final HeadmanAdMasterEntity item = mMasterList.get(position);
		
		viewHolder.tvName.setText(item.getMasterName());
		// The icon is shown only when the status is exactly "1"; getStatus() must not return null
		// here.
		if (!item.getStatus().equals("1")) {
			viewHolder.ivCert.setVisibility(View.GONE);
		} else {
			viewHolder.ivCert.setVisibility(View.VISIBLE);
		}
		viewHolder.tvTelNum.setText(item.getBindedMobile());
		viewHolder.tvTelNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		viewHolder.tvTelNum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call itself.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + item.getBindedMobile()));
				mContext.startActivity(intent);
			}
		});
		
		viewHolder.tvOrderCounts.setText(item.getOrderCounts());
		viewHolder.tvUnsettledCount.setText(item.getUnsettledCount());
		
		viewHolder.btnDistr.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mIsAddMember) {
					showDeleteDialog(item);
				} else {
					showDistributeDialog(item);					
				}
			}

		});
		
		return convertView;
	}
	
	/**
	 * The message counts the sub-orders: three of them and a master named Wang give
	 * "确认派3单给Wang吗？". Confirming sends the whole subOrderInfos list with this master's id.
	 */
	protected void showDistributeDialog(final HeadmanAdMasterEntity item) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage("确认派" + subOrderInfos.size() + "单给" + item.getMasterName() + "吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 派单操作
				platformApi.distributeOrder(subOrderInfos, item.getMasterId(), new JsonObjectListener<OpteratorResponseImpl>() {
					
					@Override
					public void OnReceive(OpteratorResponseImpl response) {
						// On success the host activity is closed, since mContext is that activity.
						// On failure the server's description is shown and the list stays open.
						if (response.getRespSuccess()) {
							ToastUtil.show(mContext, "派单成功");
							((Activity)mContext).finish();
						} else {
							ToastUtil.show(mContext, response.getRespDesc());
						}
					}
				});
			
			}
		});
		
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		builder.create().show();
	}
	
	/**
	 * 显示移除师傅的dialog
	 */
	protected void showDeleteDialog(final HeadmanAdMasterEntity item) {
		// Removal is sent with item.getId(), not the master id used for distribution. On success
		// SelectMasterActivity is started again in add-members mode, in place of the screen
		// already open, to show the updated list.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage("确认移除" + item.getMasterName() + "师傅吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 移除师傅接口
				platformApi.moveMaster(item.getId(), new JsonObjectListener<OpteratorResponseImpl>() {
					
					@Override
					public void OnReceive(OpteratorResponseImpl response) {
						if (response.getRespSuccess()) {
							ToastUtil.show(mContext, "师傅移除成功");
		        			Intent intent = new Intent(mContext, SelectMasterActivity.class);
		        			intent.putExtra("isAddMembers", true);
		        			// With CLEAR_TOP, any activities above the existing
		        			// SelectMasterActivity are cleared, and that instance is brought back
		        			// with the add-members extra.
		        			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        			mContext.startActivity(intent);
						} else {
							ToastUtil.show(mContext, response.getRespDesc());
						}
					}
				});
			}
		});
		
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		builder.create().show();
	}

	/**
	 * Set in the constructor and read only by showDistributeDialog, both for the count in its
	 * message and as the payload.
	 */
	List<DistrOrderEntity.SubOrderInfo> subOrderInfos;
	/**
	 * 保存控件
	 */
	public class ViewHolder {
		public ImageView ivtakePic; // 头像
		public TextView tvName; // 姓名
		public ImageView ivCert; // 标识是否通过认证
		public TextView tvTelNum; // 电话号码
		public TextView tvOrderCounts; // 订单数
		public TextView tvUnsettledCount; // 未结算数
		public TextView tvServiceArea; // 服务城市
		public ImageButton btnDistr; // 派发/删除 按钮

	}
}
