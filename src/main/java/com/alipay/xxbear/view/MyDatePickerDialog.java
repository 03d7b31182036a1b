/*
 * Turns the framework DatePickerDialog into a year-and-month picker by hiding the picker's
 * calendar view and its day spinner, and keeps the dialog title showing the chosen year and month.
 */
package com.alipay.xxbear.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

/**
 * Date picker for a year and a month only: the day column is hidden and the day is fixed to 1.
 * The listener still receives onDateSet(picker, year, month, day), month from 0.
 */
public class MyDatePickerDialog extends DatePickerDialog {

	@SuppressWarnings("deprecation")
	public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear) {
		// The holo theme gives the spinner form, whose day column can be hidden.
		super(context, AlertDialog.THEME_HOLO_LIGHT, callBack, year, monthOfYear, 1);
		DatePicker picker = getDatePicker();
		picker.setCalendarViewShown(false);
		// Looks up the id of the framework's internal day spinner; where the id or the view is
		// missing, nothing is hidden and the day column stays visible.
		int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
		if (dayId != 0) {
			View day = picker.findViewById(dayId);
			if (day != null) {
				day.setVisibility(View.GONE);
			}
		}
		// The title is set here as well because onDateChanged only runs after the user changes the
		// date.
		updateTitle(year, monthOfYear);
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);
		updateTitle(year, month);
	}

	private void updateTitle(int year, int month) {
		// The month arrives counting from 0, so month 0 of 2024 is titled "2024年1月".
		setTitle(year + "年" + (month + 1) + "月");
	}
}
