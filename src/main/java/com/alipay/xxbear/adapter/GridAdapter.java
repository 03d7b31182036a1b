/*
 * Fills a fixed grid of seven menu cells, each an icon paired with a label, from two parallel
 * static arrays indexed by position. The count comes from the label array, so both arrays must
 * keep the same order. The isHeader string given at construction decides whether the last cell is
 * hidden. Cells are recycled through a tagged ViewHolder.
 */
package com.alipay.xxbear.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.xxbear.R;

/**
 * @desc 我的Grid
 */
public class GridAdapter extends BaseAdapter {

    /**
     * Must have at least as many entries as iconNames, or getView throws an index error for the
     * last positions.
     */
    private static final int[] icons = new int[]{R.drawable.btn_money, R.drawable.btn_attestation,
            R.drawable.btn_card,
            R.drawable.btn_phone, R.drawable.btn_type, R.drawable.btn_code, R.drawable.btn_add_master};
    private static final String[] iconNames = new String[]{"收入明细", "实名认证",
            "绑定银行卡", "绑定手机号", "服务范围", "修改密码", "添加师傅"};

    private Context mContext; // 上下文
    /**
     * Compared only against the text "false"; any other value, null included, shows every cell.
     */
    private String isHeader;

    public GridAdapter(Context mContext, String isHeader) {
        this.mContext = mContext;
        this.isHeader = isHeader;
    }

    @Override
    public int getCount() {
        return iconNames.length;
    }

    @Override
    public Object getItem(int position) {
        return iconNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_person_gridview, null);
            viewHolder = new ViewHolder();
            viewHolder.tvIconName = (TextView) convertView.findViewById(R.id.tv_icon_name);
            viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.ivIcon.setImageResource(icons[position]);
        viewHolder.tvIconName.setText(iconNames[position]);
        // Both views are made visible first because a recycled cell may have been the hidden last
        // one.
        viewHolder.ivIcon.setVisibility(View.VISIBLE);
        viewHolder.tvIconName.setVisibility(View.VISIBLE);
        if ("false".equals(isHeader)) {
            // With seven labels this is position 6. Its views go GONE, but the cell itself still
            // counts and keeps its grid slot.
            if (position == (iconNames.length - 1)) {
                viewHolder.ivIcon.setVisibility(View.GONE);
                viewHolder.tvIconName.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView tvIconName;
        public ImageView ivIcon;
    }
}
