/*
 * A dialog built from three NumberPickers for choosing a day from today to one month ahead, an
 * hour, and a minute in steps of five. The constructor injects the pickers and then fills them,
 * with the hour starting at 8. On submit, the picker indices are turned back into a time relative
 * to now and passed to the optional listener as a yyyy-MM-dd HH:mm:ss string, and the dialog then
 * closes.
 */
package com.alipay.xxbear.view.popview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.R;
import com.alipay.xxbear.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateTimeSelectPopView extends Dialog{
    private Calendar startTime;
    private Calendar endTime;
    public final long DAY_MILLIS = 24 * 60 * 60 * 1000;
    @InjectView(R.id.np_date)  NumberPicker npDate;
    @InjectView(R.id.np_hour)  NumberPicker npHour;
    @InjectView(R.id.np_minute)  NumberPicker npMinute;
    private OnSelectedListener selectedListener;
    public DateTimeSelectPopView(Context context){
        super(context, R.style.dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.popview_datetime_select, null);
        setContentView( view );
        ButterKnife.inject(this,view);
        setOwnerActivity((Activity)context);
        getWindow().setLayout( WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // The pickers exist only after ButterKnife.inject above, so these initializers must follow
        // it.
        initDate();
        initHour();
        initMinute();
    }
    private void initDate(){
        startTime = new GregorianCalendar();
        startTime.setTime(new Date());
        endTime = new GregorianCalendar();
        endTime.setTime(new Date());
        endTime.add(Calendar.MONTH, 1);
        String[] data = getDateData(startTime,endTime);
        npDate.setDisplayedValues(data);
        // Indices run from 0 to data.length - 1, so the picker value is a day offset from today,
        // which submit() adds back.
        npDate.setMaxValue(data.length - 1);
        npDate.setMinValue(0);
        npDate.setFocusable(true);
        npDate.setFocusableInTouchMode(true);
        npDate.setWrapSelectorWheel(false);
    }
    private void initHour(){
        npHour.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                String text = String.valueOf(value);
                // Pads single digits, so 8 is shown as 08 followed by the hour suffix.
                if(value < 10){
                    text = "0" + text;
                }
                return text + "时";
            }
        });
        npHour.setMaxValue(23);
        npHour.setMinValue(0);
        npHour.setValue(8);
    }
    private void initMinute(){
        npMinute.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                String text = String.valueOf(value);
                if(value < 10){
                    text = "0" + text;
                }
                return text + "分";
            }
        });
        // The labels shown are multiples of five, while the picker value stays the index from 0 to
        // 11.
        String[] data = getMin();
        npMinute.setDisplayedValues(data);
        npMinute.setMaxValue(data.length - 1);
        npMinute.setMinValue(0);
        npMinute.setValue(0);
    }
    public String[] getMin(){
        List<String> temp = new ArrayList<String>();
        for(int i = 0; i <= 11; i++){
            temp.add( (i*5) + "" );
        }
        return temp.toArray(new String[temp.size()]);
    }

    private String[] getDateData(Calendar startTime,Calendar endTime){
        List<String> temp = new ArrayList<String>();
        // Counts whole days between the two instants, truncated: a span of 31 days gives 31, and
        // the loop's <= adds the start day, which yields 32 labels.
        int days = (int) ((endTime.getTimeInMillis() - startTime.getTimeInMillis()) / DAY_MILLIS);
        for(int i = 0 ;i <= days; i++){
            temp.add( getDateString(startTime) );
            // This advances the caller's calendar in place, so after initDate the startTime field
            // points one day past the last label.
            startTime.add(Calendar.DAY_OF_MONTH,1);
        }
        return temp.toArray(new String[temp.size()]);
    }
    private String getDateString(Calendar startTime){
        String month = (startTime.get(Calendar.MONTH) + 1) + "月";
        String date = startTime.get(Calendar.DAY_OF_MONTH) + "日 ";
        String[] dayOfWeek = {"周日","周一","周二","周三","周四","周五","周六"};
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so subtracting one indexes the seven
        // labels; Monday (2) gives index 1.
        int index = startTime.get(Calendar.DAY_OF_WEEK) - 1;
        index = index < 0 ? 0 : index;
        return month + date + dayOfWeek[index];
    }

    @OnClick(R.id.tv_submit)
    void submit(){
        if( selectedListener != null ){
            GregorianCalendar now = new GregorianCalendar();
            // Adds the date picker's index to the current moment as a day offset, then overwrites
            // the hour, minute and second.
            now.add(Calendar.DATE, npDate.getValue());
            now.set(Calendar.HOUR_OF_DAY, npHour.getValue());
            // The minute picker holds an index, so it is scaled back: index 7 becomes minute 35.
            // Milliseconds are not reset, but the format below leaves them out.
            now.set(Calendar.MINUTE, npMinute.getValue()*5);
            now.set(Calendar.SECOND,0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sdf.format(now.getTime());
            selectedListener.onSelected(date);
        }
        // The dialog closes whether or not a listener is set.
        dismiss();
    }

    public void setOnSelectedListener(OnSelectedListener listener){
        this.selectedListener = listener;
    }
    public interface OnSelectedListener{
        public void onSelected(final String date);
    }
}
