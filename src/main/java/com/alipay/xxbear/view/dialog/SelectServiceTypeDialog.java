/*
 * Shows a list of service types for a catalog id as checkboxes and returns the ticked ones through
 * a callback when the user confirms. The constructor inflates and binds views, attaches the
 * adapter and requests the types. The reply fills serviceTypes and swaps the progress bar for the
 * list. The selection is kept in the list the caller passed in, edited in place as boxes change
 * and handed back by confirm. Use show(int, callback) so the callback is set before confirm runs;
 * close only dismisses, but edits already made to the list remain.
 */
package com.alipay.xxbear.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alipay.xxbear.R;
import com.alipay.xxbear.XXBearApplication;
import com.alipay.xxbear.component.IPlatformApi;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.entity.ServiceType;
import com.alipay.xxbear.net.response.ServiceTypeResponse;
import com.alipay.xxbear.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceTypeDialog extends Dialog {

    @InjectView(R.id.lv_service_type)
    ListView lvServiceType;

    @InjectView(R.id.pb_service_info)
    ProgressBar mPbServiceInfo;

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    private List<ServiceType> serviceTypes = new ArrayList<>();

    /**
     * The caller's list, held by reference: checkedChanged adds and removes entries in it
     * directly, and confirm passes this same object on.
     */
    private List<ServiceType> selectedServiceTypes;

    private SelectServiceTypeCallBack callback;

    private Context context;

    private ServiceTypeAdatper adapter;

    public SelectServiceTypeDialog(Context context, String catalogId, List<ServiceType> selectedServiceTypes) {
        super(context, R.style.dialog_style);
        this.selectedServiceTypes = selectedServiceTypes;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_service_type, null);
        setContentView(view);
        ButterKnife.inject(this, view);

        adapter = new ServiceTypeAdatper();
        lvServiceType.setAdapter(adapter);
        IPlatformApi platform = XXBearApplication.getInstance().getPlatformApi();
        platform.getServiceType(catalogId, new JsonObjectListener<ServiceTypeResponse>() {

            @Override
            public void OnReceive(ServiceTypeResponse data) {
                if(data.getRespSuccess()){
                    // notifyDataSetChanged runs after each added item; with an empty response it
                    // never runs and the empty list is shown.
                    for(ServiceType info:data.getRespData()){
                        serviceTypes.add(info);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    // On failure the progress bar is still hidden and the empty list shown below.
                    ToastUtil.show(context, "获取服务类型列表失败");
                }
                mPbServiceInfo.setVisibility(View.GONE);
                lvServiceType.setVisibility(View.VISIBLE);
                
            }
        });
        // Touching outside does not dismiss; the close icon, confirm or back closes the dialog.
        setCanceledOnTouchOutside(false);

    }

    /**
     * Dialog already has setTitle(CharSequence); a String argument picks this more specific
     * overload, which writes to the layout's own title view and not the window title.
     */
    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    void confirm() {
        // Dismisses, then passes the live selection list to the callback.
        dismiss();
        callback.onConfirm(selectedServiceTypes);

    }

    public void show(int position, SelectServiceTypeCallBack callBack) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Centered horizontally, with params.y as the pixel offset from the top.
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        params.y = position;
        getWindow().setAttributes(params);
        this.callback = callBack;
        show();

    }

    public class ServiceTypeAdatper extends BaseAdapter {

        private LayoutInflater layoutInflater = LayoutInflater.from(context);

        @Override
        public int getCount() {
            return serviceTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return serviceTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder viewHolder = null;
            // A reused row already carries its ViewHolder in its tag, so only new rows are
            // inflated and injected.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_service_type, parent, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.setData(position);

            return view;
        }

        class ViewHolder {

            @InjectView(R.id.cb_service_type)
            protected CheckBox cbItem;

            /**
             * Row position last bound; checkedChanged uses it to find which type changed.
             */
            private int position;

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

            public void setData(int position) {
                ServiceType info = serviceTypes.get(position);
                cbItem.setText(info.getSevTpDesc());
                this.position = position;
                // position must be set before this setChecked, because setChecked fires the
                // checked-change listener and checkedChanged looks up the type by position. The
                // box is set to match the list, so the isSelected guards make that call change
                // nothing. For example, a recycled row moving from a selected type to an
                // unselected one is unchecked here, but the new type is not in the list, so
                // nothing is removed.
                cbItem.setChecked(isSelected(info));
            }

            /**
             * Linear scan using ServiceType.equals.
             */
            public boolean isSelected(ServiceType serviceType) {
                boolean result = false;
                for (ServiceType info : selectedServiceTypes) {
                    if (info.equals(serviceType)) {
                        result = true;
                        break;
                    }
                }
                return result;
            }

            /**
             * Index of the first equal entry; with no match it ends at size - 1, so checkedChanged
             * calls it only after isSelected has confirmed a match.
             */
            public int inSelectedPosition(ServiceType info) {
                int position = -1;
                for (ServiceType selected : selectedServiceTypes) {
                    position++;
                    if (selected.equals(info)) {
                        break;
                    }
                }
                return position;
            }

            @OnCheckedChanged(R.id.cb_service_type)
            void checkedChanged(boolean isChecked) {

                ServiceType type = serviceTypes.get(position);
                if (isChecked) {

                    // Keeps duplicates out when setData re-checks a row whose type is already
                    // selected.
                    if (!isSelected(type)) {
                        selectedServiceTypes.add(type);
                    }
                } else if (isSelected(type)) {
                    // a recycled row being unchecked in setData must not remove another selection
                    int location = inSelectedPosition(serviceTypes.get(position));

                    // location is an int, so this removes by index, not by object.
                    selectedServiceTypes.remove(location);

                }
            }

        }
    }

    /**
     * Receives the live selection list on confirm.
     */
    public interface SelectServiceTypeCallBack {
        void onConfirm(List<ServiceType> serviceTypes);
    }
}
