/*
 * Values for the eventCategory field that AnalyseReporter puts beside eventCode in every event
 * envelope; each report method picks one of them.
 */
package com.common.base.util.analyse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With source retention the annotation leaves nothing in class files; only the inlined string
 * constants matter.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventCategory {
    // App访问轨迹
    String appTrackCategory = "APP_TRACK";
    // 资源访问事件
    String resVisitCategory = "RES_VISIT";
    // 资源提交事件
    String resSubmitCategory = "RES_SUBMIT";
    // 资源IM事件
    String resImCategory = "RES_IM";
    // 资源回答事件
    String resAnswerCategory = "RES_ANSWER";
    // 资源分享事件
    String resShareCategory = "RES_SHARE";
    // 页面UI操作事件
    String uiActionCategory = "UI_ACTION";
    // 资源加载事件
    String resLoadCategory = "RES_LOAD";
    // 资源通知事件
    String resNoticeCategory = "RES_NOTICE";
    // 页面停留时长事件
    String uiTimingCategory = "UI_TIMING";
    // 资源耗时事件
    String resTimingCategory = "RES_TIMING";
}
