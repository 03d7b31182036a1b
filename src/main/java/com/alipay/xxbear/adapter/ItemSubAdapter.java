/*
 * Lists the FilterItems of one sub list and marks at most one of them as selected, with a check
 * view and the highlight text color. setData replaces the whole content and clears the selection,
 * while setSelectedIndex changes only the selection; both ask the list to redraw. Rows are
 * recycled through a ViewHolder whose init reads the adapter's items and selectedIndex directly.
 */
package com.alipay.xxbear.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.R;
import com.alipay.xxbear.data.FilterDictList.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class ItemSubAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setData copies entries in rather than keeping the caller's list.
     */
    private List<FilterItem> items = new ArrayList<FilterItem>();
    private int selectedIndex = -1;

    public ItemSubAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<FilterItem> data) {
        items.clear();
        // The selection is cleared because the old index would point at an unrelated entry in the
        // new data.
        selectedIndex = -1;

        // A null data fails here, after items has already been emptied.
        for (FilterItem item : data) {
            items.add(item);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Negative positions give an empty String instead of a FilterItem. For example,
        // getItem(getSelectedIndex()) with no selection (-1) yields "", so callers must check the
        // type.
        if (position < 0) {
            return "";
        } else {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_sub, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.init(position);
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_selected)
        View ivSelected;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void init(int pos) {
            tvName.setText(items.get(pos).getKey());
            // Example: with selectedIndex 1, only row 1 shows ivSelected and main_style_color
            // text; with -1, no row does.
            ivSelected.setVisibility((selectedIndex == pos) ? View.VISIBLE : View.GONE);

            int curColor = context.getResources().getColor(R.color.main_style_color);
            int color = context.getResources().getColor(android.R.color.black);
            tvName.setTextColor((selectedIndex == pos) ? curColor : color);
        }
    }
}
