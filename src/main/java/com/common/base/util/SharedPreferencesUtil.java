/*
 * Reads and writes three separate private preference files: a counselor id string, a flag marking
 * the doctor workbench as entered, and a flag marking the inspection animation as shown. Each call
 * looks its file up again through the stored Context, and getInstance builds a fresh wrapper every
 * time, so nothing is cached here.
 */
package com.common.base.util;

import android.content.Context;

/**
 * shared preferences 相关工具
 */
public class SharedPreferencesUtil {

  /**
   * The file name and the entry key use the same string.
   */
  private final String counselorSpName = "SP_CHANGE_COUNSELOR_ID";

  private final String counselorSpKey = "SP_CHANGE_COUNSELOR_ID";

  private final String inspectionAnimateSpName = "SP_NAME_INSPECTION_FIRST_ANIMATE";

  private final String inspectionAnimateSpKey = "SP_KEY_INSPECTION_FIRST_ANIMATE";

  private final String firstEnterSpName = "SP_NAME_FIRST_ENTER_DOCTOR_WORK";

  private final String firstEnterSpKey = "SP_KEY_FIRST_ENTER_DOCTOR_WORK";

  private Context context;

  public SharedPreferencesUtil(Context context) {
    this.context = context;
  }

  public static SharedPreferencesUtil getInstance(Context context) {
    return new SharedPreferencesUtil(context);
  }

  /*******************************
   * --------专家ID--------
   *******************************/

  public void clearCounselorId() {
    // clear empties the whole file, and commit writes synchronously, blocking until the write is
    // done, unlike the apply calls elsewhere.
    context.getSharedPreferences(counselorSpName, Context.MODE_PRIVATE)
        .edit()
        .clear()
        .commit();
  }

  public String getCounselorId() {
    // Returns null until setCounselorId has run, and again after clearCounselorId.
    return context.getSharedPreferences(counselorSpName, Context.MODE_PRIVATE)
        .getString(counselorSpKey, null);
  }

  public void setCounselorId(String counselorId) {
    context.getSharedPreferences(counselorSpName, Context.MODE_PRIVATE)
        .edit()
        .putString(counselorSpKey, counselorId)
        .apply();
  }

  /**
   * 是否第一次进入工作台
   */
  public void markFirstEnterDoctorWork() {
    context.getSharedPreferences(firstEnterSpName, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(firstEnterSpKey, true)
        .apply();
  }

  public boolean isFirstEnterDoctorWork() {
    // Returns false until markFirstEnterDoctorWork has run, so true means the workbench was
    // entered before; no method here resets this flag.
    return context.getSharedPreferences(firstEnterSpName, Context.MODE_PRIVATE)
        .getBoolean(firstEnterSpKey, false);
  }

  /*******************************
   * ---------健康检查动画---------
   *******************************/

  public boolean isInspectionAnimateShown() {
    return context.getSharedPreferences(inspectionAnimateSpName, Context.MODE_PRIVATE)
        .getBoolean(inspectionAnimateSpKey, false);
  }

  public void markInspectionAnimateShown() {
    context.getSharedPreferences(inspectionAnimateSpName, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(inspectionAnimateSpKey, true)
        .apply();
  }

  public void clearInspectionAnimate() {
    // Clears the whole inspection file asynchronously, after which isInspectionAnimateShown
    // returns false again.
    context.getSharedPreferences(inspectionAnimateSpName, Context.MODE_PRIVATE)
        .edit()
        .clear()
        .apply();
  }
}
