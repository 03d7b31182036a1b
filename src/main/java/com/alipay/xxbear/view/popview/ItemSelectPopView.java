/*
 * A focusable drop-down popup with a main list and an optional second-level list, both filled from
 * one FilterDictList. Call enableSubList before setData, since setData copies that flag into the
 * main adapter. Tapping a main row either shows its sub list or, when it has none, completes the
 * choice, and tapping a sub row also completes it. Completing reports the selected main and sub
 * items to the listener and dismisses the popup.
 */
package com.alipay.xxbear.view.popview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.alipay.xxbear.R;
import com.alipay.xxbear.adapter.ItemMainAdapter;
import com.alipay.xxbear.adapter.ItemSubAdapter;
import com.alipay.xxbear.data.FilterDictList;

import java.util.ArrayList;

public class ItemSelectPopView extends PopupWindow{
    @InjectView(R.id.lv_main)
    ListView lvMain;
    @InjectView(R.id.lv_sub)
    ListView lvSub;
    ItemMainAdapter mainAdatper;
    ItemSubAdapter subAdapter;
    private OnSelectItemListener onSelectItemListener;
    private FilterDictList data;
    private Context context;
    private boolean hasSubList;

    public ItemSelectPopView(View contentView) {
        super( contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        context = contentView.getContext();
        setContentView(contentView);
        ButterKnife.inject(this, contentView);
        // The sub list starts collapsed, and enableSubList or a main-row click changes that.
        lvSub.setVisibility(View.GONE);

        setAnimationStyle(R.style.popup_window_animation);
        setFocusable(true);

        // A non-null background is what lets older Android releases dismiss a PopupWindow on an
        // outside touch or the Back key.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void enableSubList(boolean enabled){
        // INVISIBLE keeps the sub list's layout space reserved even while it is empty, and GONE
        // gives that space to the main list.
        lvSub.setVisibility(enabled ? View.INVISIBLE :  View.GONE);
        hasSubList = enabled;
    }
    public void setData(FilterDictList list, OnSelectItemListener onSelectItemListener){
        this.data = list;
        this.onSelectItemListener = onSelectItemListener;
        mainAdatper = new ItemMainAdapter(context,list);
        mainAdatper.enableSubList(hasSubList);
        lvMain.setAdapter( mainAdatper );
        subAdapter = new ItemSubAdapter(context);
        lvSub.setAdapter( subAdapter );

    }

    @OnItemClick(R.id.lv_main)
    void onMainItemClick(int index){
        mainAdatper.setSelectedIndex(index);
        if(data.hasSubList(index)){
            subAdapter.setData(data.getSubList(index));
            lvSub.setVisibility( View.VISIBLE );
        }else{
            lvSub.setVisibility( View.INVISIBLE );
            subAdapter.setData(new ArrayList<FilterDictList.FilterItem>());
            itemSelected();
        }
    }

    @OnItemClick(R.id.lv_sub)
    void onSubItemClick(int index){
        subAdapter.setSelectedIndex(index);
        itemSelected();
    }
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // This flag is set after the window is shown, so update() is needed to apply it to the
        // window already on screen.
        setOutsideTouchable( true );
        update();
    }

    void itemSelected(){
        if( onSelectItemListener != null ){
            FilterDictList.FilterItem mainItem = data.get( mainAdatper.getSelectedIndex() );
            // Both items are looked up by the adapters' current selected indices, so each adapter
            // must have recorded its selection before this runs.
            FilterDictList.FilterItem subItem = data.getSubItem( mainAdatper.getSelectedIndex() ,subAdapter.getSelectedIndex());
            onSelectItemListener.onSelectedItem(mainItem, subItem);
        }
        ItemSelectPopView.this.dismiss();
    }

    public interface OnSelectItemListener{
        void onSelectedItem( FilterDictList.FilterItem main,  FilterDictList.FilterItem sub);
    }
}
