/*
 * Stand-in for the Android-PickerView library's time picker (bigkoo) under the package the app
 * names, which no registry serves. Only what the app uses: a dialog at the bottom of the screen
 * with a wheel for each field of its TimeType (month, day, hour, minute), starting at the time it
 * is given, in the year range it is given; confirm hands the picked time (seconds zero) to the
 * listener, cancel closes it.
 */
package com.bigkoo.pickerviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerviews.view.TimeType;

import java.util.Calendar;
import java.util.Date;

public class TimePicker {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog dialog;
    private final Calendar time = Calendar.getInstance();
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private int startYear = Integer.MIN_VALUE;
    private int endYear = Integer.MAX_VALUE;
    private OnTimeSelectListener listener;

    /**
     * The type argument is ignored here: this stub always builds the month, day, hour and minute
     * wheels, while the library chooses which wheels to show from the TimeType it is given.
     */
    public TimePicker(Context context, TimeType type) {
        dialog = new Dialog(context);
        month = wheel(context, 1, 12, "%d月");
        day = wheel(context, 1, 31, "%d日");
        hour = wheel(context, 0, 23, "%02d时");
        minute = wheel(context, 0, 59, "%02d分");
        month.setOnValueChangedListener((picker, oldValue, newValue) -> fitDays());

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker wheel : new NumberPicker[]{month, day, hour, minute}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#00BDB9"));
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onTimeSelect(picked());
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(bar);
        content.addView(wheels);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        setTime(new Date());
    }

    private static NumberPicker wheel(Context context, int min, int max, String format) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setFormatter(value -> String.format(format, value));
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** The years the picked time may fall in; the time shown moves into them. */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        time.set(Calendar.YEAR, Math.max(startYear, Math.min(endYear, time.get(Calendar.YEAR))));
        fitDays();
    }

    public void setTime(Date date) {
        time.setTime(date == null ? new Date() : date);
        time.set(Calendar.YEAR, Math.max(startYear, Math.min(endYear, time.get(Calendar.YEAR))));
        month.setValue(time.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(time.get(Calendar.DAY_OF_MONTH));
        hour.setValue(time.get(Calendar.HOUR_OF_DAY));
        minute.setValue(time.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void fitDays() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(time.get(Calendar.YEAR), month.getValue() - 1, 1);
        day.setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date picked() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(time.get(Calendar.YEAR), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue(), 0);
        return picked.getTime();
    }
}
