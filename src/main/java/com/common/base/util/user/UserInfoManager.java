/*
 * Keeps the signed-in doctor's profile and the zhumu user info in memory, backed by JSON strings
 * stored in MMKV under fixed keys. The singleton is created lazily and loads both values from
 * storage on first use. The getters return the cached copy or reread storage, and the two save
 * methods update memory and storage together and then reload CurrentDoctor. refreshDoctorInfo and
 * refreshPersonalInfo fetch from the server and store through saveDoctorInfo; error code 2114 from
 * either request logs the user out and posts ExitEvent. clearCache wipes both memory and the
 * stored entries.
 */
package com.common.base.util.user;

import android.app.Application;
import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.event.ExitEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.meeting.ZhumuUserInfoBean;
import com.common.base.net.ApiClient;
import com.common.base.net.ErrorHandler;
import com.common.base.util.callback.Consumer;
import com.common.base.util.lookup.CurrentDoctor;
import com.common.base.util.NetUtils;
import com.common.base.util.StringFormatUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.MmkvUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.Utils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息的管理器
 */
public class UserInfoManager {

    /**
     * Taken from Utils.getApp() at construction; checkInitialized throws if it was null at that
     * point.
     */
    private Application app;
    /**
     * volatile, so readers outside the synchronized methods see the latest reference. Null means
     * nothing is cached and the getters fall back to storage.
     */
    private volatile DoctorInfo doctorInfo;

    private volatile ZhumuUserInfoBean zhumuUserInfo;


    /**
     * 醫生接口對應的key
     */
    private static final String DOCTOR_INFO_KEY = "doctorinfo";

    /**
     * 竹木接口對應的key
     */
    private static final String ZHUMU_INFO_KEY = "zhumuinfo";

    /**
     * This key is only removed, in clearCache; no method shown here writes it.
     */
    private static final String USER_INFO_KEY = "userinfo";

    private UserInfoManager() {
        app = Utils.getApp();
        this.doctorInfo = loadDoctorInfo();
        this.zhumuUserInfo = loadZhumuUserInfo();
    }

    /**
     * INSTANCE is built when getInstance first touches this holder class, and JVM class
     * initialization runs that construction only once.
     */
    private static class InstanceHolder {
        static final UserInfoManager INSTANCE = new UserInfoManager();
    }

    public static UserInfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Throws NullPointerException when the application was null at construction; otherwise it
     * returns true.
     */
    private boolean checkInitialized() {
        if (app == null) {
            LogUtils.log("UserInfoManager is not init");
            throw new NullPointerException("must init first");
        }
        return true;
    }

    /**
     * Synchronized like the save methods, so a save cannot run between clearing memory and
     * removing storage. The chat draft and audio play mode entries are cleared along with the user
     * data.
     */
    public synchronized void clearCache() {
        doctorInfo = null;
        zhumuUserInfo = null;
        MmkvUtils.remove(USER_INFO_KEY);
        MmkvUtils.remove(DOCTOR_INFO_KEY);
        MmkvUtils.remove(ZHUMU_INFO_KEY);
        MmkvUtils.remove("KEY_CHAT_MESSAGE_DRAFT");
        MmkvUtils.remove("KEY_CHAT_AUDIO_PLAY_MODE");
        MmkvUtils.remove("KEY_CHAT_AUDIO_PLAY_MODE");
    }


    /**
     * 獲取儲存的醫生信息
     *
     * @return
     */
    public DoctorInfo getDoctorInfo() {
        // The loaded value is not stored back into the field, so while the field is null every
        // call reads and parses storage again.
        if (doctorInfo != null) {
            return doctorInfo;
        }
        return loadDoctorInfo();
    }


    /**
     * 读取本地储存醫生数据
     *
     * @return
     */
    public DoctorInfo loadDoctorInfo() {
        if (checkInitialized()) {
            // A missing or empty string gives null; malformed JSON makes Gson throw.
            String result = MmkvUtils.getString(DOCTOR_INFO_KEY, "");
            if (TextUtils.isEmpty(result)) {
                return null;
            }

            Gson gson = new Gson();
            return gson.fromJson(result, DoctorInfo.class);
        } else {
            return null;
        }
    }

    /**
     * 获取所有角色
     * @return
     */
    public String getRoles(){
        // Reads only the in-memory field, so after clearCache it returns "" until the constructor
        // or saveDoctorInfo sets the field again.
        if (doctorInfo != null && doctorInfo.roles != null) {
            return StringFormatUtils.joinComma(doctorInfo.roles);
        }
        return "";
    }


    /**
     * 获取用户ID
     *
     * @return
     */
    public String getUserId() {
        // Returns "" when no doctor is stored or when StringFormatUtils.isEmpty reports the ID as
        // empty.
        DoctorInfo userInfo = getDoctorInfo();
        if (userInfo != null) {
            if (StringFormatUtils.isEmpty(userInfo.getUserId())) {
                return "";
            }
            return userInfo.getUserId();
        } else {
            return "";
        }
    }

    /**
     * 获取昵称
     *
     * @return
     */
    public String getNickName() {
        String nickName = "";
        DoctorInfo userInfo = getDoctorInfo();
        if (userInfo != null) {
            // Falls back to the real name when the nickname is empty, and to "" if that is null
            // too; e.g. nickName null with name "doc" gives "doc".
            nickName = userInfo.nickName;
            if (StringFormatUtils.isEmpty(nickName)) {
                nickName = userInfo.name;
            }
        }
        return nickName != null ? nickName : "";
    }


    /**
     * 獲取儲存的竹木用戶信息
     *
     * @return
     */
    public ZhumuUserInfoBean getZhumuUserInfo() {
        if (zhumuUserInfo != null) {
            return zhumuUserInfo;
        }
        // As with getDoctorInfo, a null field means storage is read and parsed on every call.
        return loadZhumuUserInfo();
    }


    /**
     * 读取本地储存竹木用户数据
     *
     * @return
     */
    public ZhumuUserInfoBean loadZhumuUserInfo() {
        if (checkInitialized()) {
            String result = MmkvUtils.getString(ZHUMU_INFO_KEY, "");
            if (TextUtils.isEmpty(result)) {
                return null;
            }

            Gson gson = new Gson();
            return gson.fromJson(result, ZhumuUserInfoBean.class);
        } else {
            return null;
        }
    }



    /**
     * 刷新到本地醫生当前用户信息数据
     */
    public void refreshPersonalInfo(final Consumer<DoctorInfo> callback, DoctorInfo doctorInfo) {
        // Only age and ageUnit are requested; every other field stays as it is in the passed
        // doctorInfo.
        List<String> personalInfoKeys = new ArrayList<>();
        personalInfoKeys.add("age");
        personalInfoKeys.add("ageUnit");
        NetUtils.subscribeWithError(ApiClient.getInstance().getService().getPersonalInfo(personalInfoKeys), personalInfo -> {
            mergePersonalInfo(doctorInfo, callback, personalInfo);
        }, throwable -> {
            throwable.printStackTrace();
            // Error code 2114 shows the session overdue toast, logs out and posts ExitEvent; other
            // errors are only printed and the callback is not called.
            if (throwable instanceof ErrorHandler.ApiException && ((ErrorHandler.ApiException) throwable).code == 2114) {
                ToastUtils.showErrorToast(AppPreferences.getInstance().getContext(), AppPreferences.getInstance().getStringById(R.string.session_overdue_tip));
                LogUtils.d("token", "UserInfoManager -> clear");
                AppPreferences.getInstance().logout();
                EventBus.getDefault().post(new ExitEvent());
            }
        });
    }

    /**
     * 合成个人信息 (获取doctorInfo & personalInfo)
     *
     * @param doctorInfo
     * @param callback
     * @param personalInfo
     */
    private void mergePersonalInfo(DoctorInfo doctorInfo, Consumer<DoctorInfo> callback, PersonalInfo personalInfo) {
        // The age fields are copied only when the unit is present. In every case the doctor is
        // saved and the callback runs, so a null personalInfo still saves doctorInfo unchanged.
        if (personalInfo != null && personalInfo.getAgeUnit() != null) {
            doctorInfo.setAge(personalInfo.getAge());
            doctorInfo.setAgeUnit(personalInfo.getAgeUnit());
        }
        saveDoctorInfo(doctorInfo);
        if (callback != null) {
            callback.accept(doctorInfo);
        }
    }


    /**
     * 刷新到本地醫生当前用户数据
     */
    public void refreshDoctorInfo(final Consumer<DoctorInfo> callback) {
        // On success the fetched doctor replaces the cached one through saveDoctorInfo before the
        // callback runs.
        NetUtils.subscribeWithError(ApiClient.getInstance().getService().getCurrentDoctor(), (doctorInfo -> {
            notifyDoctorInfo(callback, doctorInfo);
        }), throwable -> {
            throwable.printStackTrace();
            if (throwable instanceof ErrorHandler.ApiException && ((ErrorHandler.ApiException) throwable).code == 2114) {
                ToastUtils.showErrorToast(AppPreferences.getInstance().getContext(), AppPreferences.getInstance().getStringById(R.string.session_overdue_tip));
                LogUtils.d("token", "UserInfoManager -> clear");
                AppPreferences.getInstance().logout();
                EventBus.getDefault().post(new ExitEvent());
            }
        });
    }

    /**
     * 通知 DoctorInfo
     *
     * @param callback
     * @param doctorInfo
     */
    private void notifyDoctorInfo(Consumer<DoctorInfo> callback, DoctorInfo doctorInfo) {
        saveDoctorInfo(doctorInfo);
        if (callback != null) {
            callback.accept(doctorInfo);
        }
    }

    /**
     * 儲存醫生用户信息到本地
     *
     * @param doctorInfo
     */
    public synchronized void saveDoctorInfo(DoctorInfo doctorInfo) {
        // The nickname of the doctor already cached is written into the incoming object, so a new
        // value cannot change it through this method. The argument is modified in place, and it
        // must not be null while a doctor is cached.
        if (this.doctorInfo != null) {
            doctorInfo.setNickname(this.doctorInfo.getNickname());
        }
        this.doctorInfo = doctorInfo;
        // The field is updated before the initialization check, so memory already holds the new
        // value even if the check throws.
        if (checkInitialized()) {
            Gson gson = new Gson();
            MmkvUtils.putString(DOCTOR_INFO_KEY, gson.toJson(doctorInfo));
        }
        // Runs after storage has been written, so CurrentDoctor reloads once the new JSON is in
        // place.
        CurrentDoctor.getInstance().reload();
    }

    /**
     * 儲存竹木用户信息到本地
     *
     * @param zhumuUserInfo
     */
    public synchronized void saveZhumuUserInfo(ZhumuUserInfoBean zhumuUserInfo) {
        // Unlike saveDoctorInfo, nothing is carried over from the previous value.
        this.zhumuUserInfo = zhumuUserInfo;
        if (checkInitialized()) {
            Gson gson = new Gson();
            String json = gson.toJson(zhumuUserInfo);
            MmkvUtils.putString(ZHUMU_INFO_KEY, json);
        }
        CurrentDoctor.getInstance().reload();
    }

}
