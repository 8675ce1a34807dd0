/*
 * Remembers whether the user has acknowledged each declaration, storing one boolean per
 * DeclareKeys key in the SharedPreferences file DECLARE_NAME. Callers pass a Context to every
 * call, and the shared instance comes from getInstance.
 */
package com.common.base.util.lookup;

import android.content.Context;
import android.content.SharedPreferences;

import javax.annotation.Nonnull;

/**
 * 声明
 */
public class DeclareManager {

    private static final String PREF_NAME = "DECLARE_NAME";

    public interface DeclareKeys {
        /**
         * 咨询: 选择咨询师页面
         */
        String selectCounselorKey = "INQUIRE_SELECT_COUNSELOR";
        /**
         * Each key is the boolean's name in the preferences file; changing a value makes earlier
         * acknowledgements unreadable under it.
         */
        String inspectionFactorKey = "INSPECTION_FACTOR";
        String reResearchMeaningKey = "RE_RESEARCH_MEANING";
        /**
         * 家庭医生声明
         */
        String homeDoctorDeclareKey = "HOME_DOCTOR_DECLARE";
    }

    public static DeclareManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * The nested holder class is initialized on the first getInstance call, which the JVM performs
     * once and thread-safely.
     */
    private static class SingletonHolder {
        private static final DeclareManager INSTANCE = new DeclareManager();
    }

    /**
     * 判断是否声明过
     *
     * @return true：是 false：否
     */
    public boolean isDeclared(Context context, @Nonnull String key) {
        // A null context is treated as never declared.
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    public void setDeclared(Context context, @Nonnull String key, boolean b) {
        // A null context makes this a no-op, so nothing is recorded.
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Written asynchronously with apply; passing false resets a key so the declaration shows
        // as not acknowledged again.
        sharedPreferences.edit().putBoolean(key, b).apply();
    }
}
