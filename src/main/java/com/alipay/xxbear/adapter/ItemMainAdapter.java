/*
 * Lists the main keys of a FilterDictList, one row per key, and highlights one selected row. Each
 * row shows the key's name, plus a right arrow when data.hasSubList reports a sub list for that
 * position. setSelectedIndex stores the selection and asks the list to redraw; getView compares
 * each position with it.
 */
package com.alipay.xxbear.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.R;
import com.alipay.xxbear.data.FilterDictList;

public class ItemMainAdapter extends BaseAdapter {
    /**
     * Read only when a ViewHolder is built, so a change affects rows inflated afterwards. Rows
     * already built keep the layout they got.
     */
    private boolean hasSubList = true;
    private Context context;
    private LayoutInflater inflater;
    private FilterDictList data;
    /**
     * -1 matches no position, so at start no row is highlighted.
     */
    private int selectedIndex = -1;

    public ItemMainAdapter(Context context, FilterDictList data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    public void enableSubList(boolean enabled) {
        hasSubList = enabled;
    }

    @Override
    public int getCount() {
        return data.getMainKey().size();
    }

    @Override
    public Object getItem(int position) {
        return data.getMainKey().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_main, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Arrow visibility comes from the data for this position. This is separate from the
        // hasSubList field, which only sets the name's layout.
        holder.init(position, data.hasSubList(position),
                selectedIndex == position);
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_arrow_right)
        View ivArrowRight;
        @InjectView(R.id.ll_main)
        View llMain;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Without sub lists, the name is pinned to the left and centered vertically. This
            // needs tvName to sit in a RelativeLayout, or the cast fails.
            if (!hasSubList) {
                final RelativeLayout.LayoutParams rel = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
                rel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rel.addRule(RelativeLayout.CENTER_VERTICAL);
                tvName.setLayoutParams(rel);
            }
        }

        /**
         * The hasSubList parameter hides the adapter field of the same name here.
         */
        public void init(int pos, boolean hasSubList, boolean isCurrent) {
            String key = data.getMainKey().get(pos).getKey();
            tvName.setText(key);
            ivArrowRight.setVisibility(hasSubList ? View.VISIBLE : View.GONE);

            int curColor = context.getResources().getColor(R.color.main_style_color);
            int color = context.getResources().getColor(android.R.color.black);
            // Example: with selectedIndex 2, row 2 gets main_style_color text on page_background,
            // and every other row gets black text on white.
            tvName.setTextColor(isCurrent ? curColor : color);

            int curColorBg = context.getResources().getColor(R.color.page_background);
            int colorBg = context.getResources().getColor(android.R.color.white);
            llMain.setBackgroundColor(isCurrent ? curColorBg : colorBg);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }
}
