/*
 * Shows a grid of service areas fetched for a location id, lets the user tick any number of them
 * and hands the chosen list back through a callback on confirm. The constructor inflates the
 * layout, binds views, sizes the window, attaches the adapter and starts the request. The response
 * fills serviceAreaInfos and swaps the progress bar for the grid. The selection lives in the list
 * the caller passed in and is edited in place by cell clicks, so the caller's list changes even if
 * the dialog closes without confirming. Use show(int, callback) so callBack is set before confirm.
 */
package com.alipay.xxbear.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.R;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.component.IPlatformApi;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.AreaInfo;
import com.alipay.xxbear.net.response.AreaInfoResponse;
import com.alipay.xxbear.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceAreaDialog extends Dialog {

    /**
     * Assigned only in show(int, ...); confirmClick dereferences it.
     */
    private SelectServiceAreaCallBack callBack;

    @InjectView(R.id.gv_service_area)
    GridView gvServiceArea;

    @InjectView(R.id.pb_area_info)
    ProgressBar pbAreaInfo;

    /**
     * Areas from the server in response order; adapter positions index into this list.
     */
    private List<AreaInfo> serviceAreaInfos = new ArrayList<>();

    /**
     * The caller's list, held by reference: cell clicks add and remove entries in it, and confirm
     * returns this same object.
     */
    private List<AreaInfo> selectedServiceInfos;

    private Context context;

    private AreaInfoAdapter areaInfoAdapter;

    public SelectServiceAreaDialog(Context context, String locationId, List<AreaInfo> serviceInfos) {
        super(context, R.style.dialog_style);
        this.selectedServiceInfos = serviceInfos;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_selected_service_area, null);
        setContentView(view);
        ButterKnife.inject(this, view);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        setOwnerActivity((Activity) context);
        // Full screen width and a fixed height from the dimension resource, whatever the number of
        // areas.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.dialog_selected_service_area_height));
        areaInfoAdapter = new AreaInfoAdapter();
        gvServiceArea.setAdapter(areaInfoAdapter);

        IPlatformApi api = XXBearApplication.getInstance().getPlatformApi();
        api.getServiceArea(locationId, new JsonObjectListener<AreaInfoResponse>() {

            @Override
            public void OnReceive(AreaInfoResponse data) {
                // On failure the area list stays empty, but the progress bar is still hidden and
                // the empty grid shown.
                if (data.getRespSuccess()) {
                    // Keeps the caller's choices that belong to this list.
                    selectedServiceInfos.retainAll(data.getRespData());
                    for (AreaInfo areaInfo : data.getRespData()) {
                        serviceAreaInfos.add(areaInfo);
                    }
                    areaInfoAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(context, "获取服务区域出错");
                }
                pbAreaInfo.setVisibility(View.GONE);
                gvServiceArea.setVisibility(View.VISIBLE);
            }
        });

    }

    @OnClick(R.id.btn_confirm)
    void confirmClick() {

        // Dismisses first, then passes the live selection list, not a copy, to the callback.
        dismiss();
        callBack.onConfirm(selectedServiceInfos);
    }

    @SuppressLint("NewApi")
    public void show(int postion, SelectServiceAreaCallBack callBack) {
        this.callBack = callBack;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setGravity(Gravity.LEFT | Gravity.TOP);
        params.y = postion;
        getWindow().setAttributes(params);
        show();
    }

    public class AreaInfoAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater = LayoutInflater.from(context);

        @Override
        public int getCount() {
            return serviceAreaInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return serviceAreaInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder viewHolder = null;
            // A reused cell already carries its ViewHolder in its tag, so only new cells are
            // inflated and injected.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_select_service_area, parent, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.setData(position);

            return view;
        }

        class ViewHolder {

            @InjectView(R.id.rb_selected)
            protected CheckBox rbItem;

            /**
             * Adapter position this holder shows now; setData updates it on every bind so a
             * recycled cell's click maps to the right area.
             */
            private int position;

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

            public void setData(int position) {
                AreaInfo areaInfo = serviceAreaInfos.get(position);
                rbItem.setText(areaInfo.getName());
                this.position = position;
                // This setChecked does not reach checkedChanged, because the injector listens for
                // clicks only.
                rbItem.setChecked(isSelected(areaInfo));
            }

            /**
             * Linear scan using AreaInfo.equals, so matching depends on how AreaInfo defines
             * equality.
             */
            public boolean isSelected(AreaInfo areaInfo) {
                boolean result = false;
                for (AreaInfo info : selectedServiceInfos) {
                    if (info.equals(areaInfo)) {
                        result = true;
                        break;
                    }
                }
                return result;
            }

            /**
             * Returns the index of the first equal entry. With no match the loop runs to the end
             * and returns size - 1 (three selected and no match gives 2); it returns -1 only for
             * an empty list.
             */
            public int inSelectedPosition(AreaInfo areaInfo) {
                int position = -1;
                for (AreaInfo info : selectedServiceInfos) {
                    position++;
                    if (info.equals(areaInfo)) {
                        break;
                    }
                }
                return position;
            }

            @OnClick(R.id.rb_selected)
            public void checkedChanged() {
                // Checked appends this area; unchecked finds the matching selected entry and
                // removes it by index.
                if (rbItem.isChecked()) {
                    selectedServiceInfos.add(serviceAreaInfos.get(position));
                } else {
                    int location = inSelectedPosition(serviceAreaInfos.get(position));
                    selectedServiceInfos.remove(location);

                }
            }

        }
    }

    /**
     * Receives the live selection list when the user confirms.
     */
    public interface SelectServiceAreaCallBack {

        void onConfirm(List<AreaInfo> result);

    }
}
