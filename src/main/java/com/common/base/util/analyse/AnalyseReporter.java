/*
 * Builds analytics events and posts them through AnalyseApi. Each report method fills a map of
 * event fields and passes it to sendEvent with an EventCategory value. sendEvent wraps the map
 * with eventCode and eventCategory, adds the device fields held by this singleton, serializes with
 * Gson and subscribes without returning anything. The device fields are set by setupAndTrack, and
 * network and bssid can also be set statically, so events sent earlier lack them. buildEventBody
 * and buildVisitEvent return the same envelope unsent, to be collected into a list for
 * reportBatch.
 */
package com.common.base.util.analyse;

import com.common.base.app.AppPreferences;
import com.common.base.app.DeviceIdStore;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.RxUtils;
import com.common.base.util.analyse.event.AnalyseParams;
import com.common.base.util.analyse.event.EventRecord;
import com.galbetra.android.lib.config.AppConfig;
import com.galbetra.android.lib.util.LogUtils;
import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.List;

public class AnalyseReporter {
    /**
     * Holds the DeviceIdStore.getDeviceId() value given by getInstance. It is handed to
     * AnalyseApiHolder.getInstance on every send, which keeps only the argument of its first call.
     */
    private String baseUrl;
    private static AnalyseReporter instance;
    /**
     * The four instance device fields are written only by setupAndTrack; until it runs they are
     * null.
     */
    private String osVersion;
    private String appVersion;
    private String deviceType;
    private String deviceRes;
    /**
     * Static so that setNetwork and setBssid work without an instance; every event sent or built
     * afterwards reads the current value.
     */
    private static String network;
    private static String bssid;

    private AnalyseReporter(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Lazily creates the single instance on the first call; the device id read then is kept for
     * all later calls.
     */
    public static AnalyseReporter getInstance() {
        if (instance == null) {
            instance = new AnalyseReporter(DeviceIdStore.getDeviceId());
        }
        return instance;
    }

    /**
     * Sends {eventCode, eventCategory, eventBody}, where eventBody is the caller's map plus
     * osVersion, appVersion, deviceType, deviceRes, network and bssid. Those keys are put into the
     * caller's own map, so a caller field with the same name is overwritten. Gson's default
     * settings leave null map values out of the JSON; for example, before setupAndTrack runs, the
     * six device keys are simply absent.
     */
    private void sendEvent(String eventCode, String eventCategory, HashMap<String, Object> eventBody) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventCode", eventCode);
        params.put("eventCategory", eventCategory);
        // A null body, as passed by setupAndTrack, becomes an empty map so the device fields still
        // have a place to go.
        if (eventBody == null) {
            eventBody = new HashMap<>();
        }
        eventBody.put("osVersion", osVersion);
        eventBody.put("appVersion", appVersion);
        eventBody.put("deviceType", deviceType);
        eventBody.put("deviceRes", deviceRes);
        eventBody.put("network", network);
        eventBody.put("bssid", bssid);
        params.put("eventBody", eventBody);
        // The anonymous subscriber can capture only an effectively final variable, and eventBody
        // is reassigned above, hence this copy.
        final HashMap<String, Object> finalEventBody = eventBody;
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(params));
        // Fire and forget: the SubscriberView callbacks are empty, so no loading or failure is
        // shown, and the outcome is only logged in onError and onNext.
        AnalyseApiHolder.getInstance(baseUrl).getApi().reportEvent(body)
                .compose(RxUtils.ioMainObservable())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseSubscriber<Object>(new BaseSubscriber.SubscriberView() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onFailed(int errorCode, String message) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so that BaseSubscriber's handling still
                        // happens; the logging is wrapped so it cannot throw out of the
                        // subscriber.
                        super.onError(e);
                        try {
                            LogUtils.error("AnalyseUtil: " + eventCode + "failure ————> " + finalEventBody.toString());
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onNext(Object object) {
                        try {
                            LogUtils.info("AnalyseUtil: " + eventCode + "success ————> " + finalEventBody.toString());
                            // Only when AppConfig.DEBUG is set are the event code and body also
                            // handed to AppPreferences.navigateWithParams with the app context;
                            // any exception there is swallowed.
                            if (AppConfig.DEBUG) {
                                AppPreferences.getInstance().navigateWithParams(AppPreferences.getInstance().getContext(), eventCode, finalEventBody.toString(), 1);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /**
     * Affects every event sent afterwards; maps already made by buildEventBody keep the value they
     * were built with.
     */
    public static void setBssid(String bssid) {
        AnalyseReporter.bssid = bssid;
    }

    public static void setNetwork(String network) {
        AnalyseReporter.network = network;
    }

    /**
     * Case timing always goes out as RES_TIMING with code 102015 and resourceType CASE; the four
     * values are sent as the strings given.
     */
    public void reportCaseDuration(String caseCode, String poolSize, String offset, String duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", ResourceType.caseResource);
        params.put("resourceId", caseCode);
        params.put("poolSize", poolSize);
        params.put("offset", offset);
        params.put("duration", duration);
        sendEvent(EventCode.eventCode102015, EventCategory.resTimingCategory, params);
    }

    /**
     * Call this before other reports: it stores the device fields used by all later events, then
     * sends an APP_TRACK event carrying only those fields. Calling it again replaces them.
     */
    public void setupAndTrack(String eventCode, String osVersion, String appVersion, String deviceType, String deviceRes, String network, String bssid) {
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.deviceType = deviceType;
        this.deviceRes = deviceRes;
        AnalyseReporter.network = network;
        AnalyseReporter.bssid = bssid;
        sendEvent(eventCode, EventCategory.appTrackCategory, null);
    }

    /**
     * Builds the same envelope as sendEvent but returns it instead of sending it, so events can be
     * gathered and posted together by reportBatch. Device values are copied in now, not at send
     * time, and the caller's map is modified in the same way.
     */
    public HashMap<String, Object> buildEventBody(String eventCode, String eventCategory, HashMap<String, Object> eventBody) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventCode", eventCode);
        params.put("eventCategory", eventCategory);
        if (eventBody == null) {
            eventBody = new HashMap<>();
        }
        eventBody.put("osVersion", osVersion);
        eventBody.put("appVersion", appVersion);
        eventBody.put("deviceType", deviceType);
        eventBody.put("deviceRes", deviceRes);
        eventBody.put("network", network);
        eventBody.put("bssid", bssid);
        params.put("eventBody", eventBody);
        return params;
    }

    /**
     * Batch form of a visit event. For example, buildVisitEvent(code, "PAGE", from, id) gives
     * eventCategory RES_VISIT with resourceType PAGE, resourceFrom and resourceId beside the
     * device fields.
     */
    public HashMap<String, Object> buildVisitEvent(String eventCode, String resourceType, String resourceFrom, String resourceId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", resourceType);
        params.put("resourceFrom", resourceFrom);
        params.put("resourceId", resourceId);
        return buildEventBody(eventCode, EventCategory.resVisitCategory, params);
    }

    /**
     * Uses eventCode101002 as the default code; reportPageViewWithCode sends the page name as
     * resourceId with resourceType PAGE.
     */
    public void reportPageView(String pageName) {
        reportPageViewWithCode(EventCode.eventCode101002, pageName);
    }

    public void reportPageViewWithCode(String eventCode, String pageName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", ResourceType.pageResource);
        params.put("resourceId", pageName);
        sendEvent(eventCode, EventCategory.resVisitCategory, params);
    }

    /**
     * Posts the list as one JSON array to the batch endpoint with no envelope added, so each
     * element should come from buildEventBody or buildVisitEvent. A null list sends nothing; an
     * empty list is still posted, as [].
     */
    public void reportBatch(List<HashMap<String, Object>> events) {
        if (events == null) {
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(events));
        AnalyseApiHolder.getInstance(baseUrl)
                .getApi()
                .reportEventBatch(body)
                .compose(RxUtils.ioMainObservable())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseSubscriber<Object>(new BaseSubscriber.SubscriberView() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onFailed(int errorCode, String message) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            LogUtils.error("AnalyseUtil: failure ————> " + body.toString());
                        } catch (Exception ignored) {
                        }
                    }

                    // A successful batch is not logged, unlike single events.
                    @Override
                    public void onNext(Object object) {
                    }
                });
    }

    /**
     * Maps EventRecord onto submit keys: category to resourceId, action to questionType, label to
     * content and value to reason. A null record sends only resourceType.
     */
    public void reportSubmit(String eventCode, String resourceType, EventRecord eventRecord) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", resourceType);
        if (eventRecord != null) {
            params.put("resourceId", eventRecord.category);
            params.put("questionType", eventRecord.action);
            params.put("content", eventRecord.label);
            params.put("reason", eventRecord.value);
        }
        sendEvent(eventCode, EventCategory.resSubmitCategory, params);
    }

    /**
     * IM events use category RES_IM with the resource's type, id and origin.
     */
    public void reportIm(String eventCode, String resourceType, String resourceId, String resourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", resourceType);
        params.put("resourceId", resourceId);
        params.put("resourceFrom", resourceFrom);
        sendEvent(eventCode, EventCategory.resImCategory, params);
    }

    public void reportResourceLoad(String eventCode, String resourceType, String resourceUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", resourceType);
        params.put("resourceUrl", resourceUrl);
        sendEvent(eventCode, EventCategory.resLoadCategory, params);
    }

    public void reportShare(String eventCode, String resourceType, String resourceId, String shareUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", resourceType);
        params.put("resourceId", resourceId);
        params.put("shareUrl", shareUrl);
        sendEvent(eventCode, EventCategory.resShareCategory, params);
    }

    /**
     * Copies each AnalyseParams field listed, including code and message. A null params sends only
     * resourceType, and fields left null drop out of the JSON.
     */
    public void reportSubmitWithReport(String eventCode, String resourceType, AnalyseParams params) {
        HashMap<String, Object> reportParams = new HashMap<>();
        reportParams.put("resourceType", resourceType);
        if (params != null) {
            reportParams.put("content", params.content);
            reportParams.put("reason", params.reason);
            reportParams.put("reportName", params.reportName);
            reportParams.put("count", params.count);
            reportParams.put("totalSize", params.totalSize);
            reportParams.put("imageSuffix", params.imageSuffix);
            reportParams.put("size", params.size);
            reportParams.put("isEdit", params.isEdit);
            reportParams.put("scanResult", params.scanResult);
            reportParams.put("code", params.code);
            reportParams.put("message", params.message);
        }
        sendEvent(eventCode, EventCategory.resSubmitCategory, reportParams);
    }

    /**
     * Same as reportSubmitWithReport plus classifier, but without code and message.
     */
    public void reportClassifiedSubmit(String eventCode, String resourceType, String classifier, AnalyseParams params) {
        HashMap<String, Object> reportParams = new HashMap<>();
        reportParams.put("resourceType", resourceType);
        reportParams.put("classifier", classifier);
        if (params != null) {
            reportParams.put("content", params.content);
            reportParams.put("reason", params.reason);
            reportParams.put("reportName", params.reportName);
            reportParams.put("count", params.count);
            reportParams.put("totalSize", params.totalSize);
            reportParams.put("imageSuffix", params.imageSuffix);
            reportParams.put("size", params.size);
            reportParams.put("isEdit", params.isEdit);
            reportParams.put("scanResult", params.scanResult);
        }
        sendEvent(eventCode, EventCategory.resSubmitCategory, reportParams);
    }

    public void reportResourceTiming(String eventCode, String resourceType, String resourceId, String duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", resourceType);
        params.put("resourceId", resourceId);
        params.put("duration", duration);
        sendEvent(eventCode, EventCategory.resTimingCategory, params);
    }

    /**
     * Delegates with a null viewerId, so the event simply has no viewerId key.
     */
    public void reportResourceVisit(String eventCode, String resourceType, String resourceId) {
        reportResourceVisitWithViewer(eventCode, resourceType, resourceId, null);
    }

    public void reportResourceVisitWithViewer(String eventCode, String resourceType, String resourceId, String viewerId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", resourceType);
        params.put("resourceId", resourceId);
        params.put("viewerId", viewerId);
        sendEvent(eventCode, EventCategory.resVisitCategory, params);
    }

    /**
     * The spec version goes under the key specRevisonNumber, exactly as spelled here.
     */
    public void reportSpecVisit(String eventCode, String resourceType, String resourceId, String doctorId, String patientId, String specVersion) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", resourceType);
        params.put("resourceId", resourceId);
        params.put("doctorId", doctorId);
        params.put("patientId", patientId);
        params.put("specRevisonNumber", specVersion);
        sendEvent(eventCode, EventCategory.resVisitCategory, params);
    }

    /**
     * resourceType is fixed to BANNER and orgCode goes under contributedBy. bannerId is a long, so
     * it is serialized as a JSON number rather than a string.
     */
    public void reportBannerVisit(String eventCode, long bannerId, String position, String orgCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", ResourceType.bannerResource);
        params.put("resourceId", bannerId);
        params.put("position", position);
        params.put("contributedBy", orgCode);
        sendEvent(eventCode, EventCategory.resVisitCategory, params);
    }

    /**
     * General form of reportBannerVisit: the caller chooses resourceType and contributedType, and
     * resourceId is again a JSON number.
     */
    public void reportContributedBannerVisit(String eventCode, String resourceType, long resourceId, String position, String contributedBy, String contributedType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", resourceType);
        params.put("resourceId", resourceId);
        params.put("position", position);
        params.put("contributedBy", contributedBy);
        params.put("contributedType", contributedType);
        sendEvent(eventCode, EventCategory.resVisitCategory, params);
    }

    public void reportVideoVisit(String eventCode, String resourceType, String resourceId, String videoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", resourceType);
        params.put("resourceId", resourceId);
        params.put("videoId", videoId);
        sendEvent(eventCode, EventCategory.resVisitCategory, params);
    }

    /**
     * moduleName is sent as resourceType and pageId as resourceId, in category UI_ACTION.
     */
    public void reportUiAction(String eventCode, String moduleName, String pageId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceType", moduleName);
        params.put("resourceId", pageId);
        sendEvent(eventCode, EventCategory.uiActionCategory, params);
    }

    /**
     * Sends UI_TIMING with only a duration; reportUiDuration uses the same category and adds
     * articleId.
     */
    public void reportUiTiming(String eventCode, String duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("duration", duration);
        sendEvent(eventCode, EventCategory.uiTimingCategory, params);
    }

    public void reportUiDuration(String eventCode, String articleId, String duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("duration", duration);
        sendEvent(eventCode, EventCategory.uiTimingCategory, params);
    }
}
