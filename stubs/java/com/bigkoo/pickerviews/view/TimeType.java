/*
 * Stand-in for the Android-PickerView library (bigkoo) under the package the app names, which no
 * registry serves: which fields of a time the picker offers.
 */
package com.bigkoo.pickerviews.view;

public enum TimeType {
    /** Month, day, hour and minute; the year is that of the time the picker was given. */
    MONTH_DAY_HOUR_MIN
}
