/*
 * Builds, lazily and once per process, one Retrofit interface for the meeting screen's interaction
 * and leave requests. The constructor fetches HttpClient from ServiceRouter, so getInstance relies
 * on MeetingApplication.onCreate having registered that client first. The client it builds logs
 * full request and response bodies.
 */
package com.galbetra.meeting;

import com.common.base.http.HttpClient;
import com.common.base.model.BaseResponse;
import com.galbetra.android.lib.net.ServiceRouter;
import com.galbetra.meeting.model.CallType;
import com.galbetra.meeting.model.ConferenceConfig;
import com.galbetra.meeting.model.MeetingInfo;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The meeting screen's own requests, on the app's HTTP client and server address (as ApiClient).
 */
public class MeetingApiProvider {

    public interface MeetingApi {

        /** Flowers (pageSize) and applause (pageIndex) sent in the meeting with the server id. */
        @GET("asc/conference/{id}/interaction")
        Observable<BaseResponse<ConferenceConfig>> getInteractionStatus(@Path("id") String meetingKey);

        /** Applause or flowers sent in the meeting: linkUrl APPLAUD or FLOWERS; answers the counts. */
        @POST("asc/conference/{id}/interaction")
        Observable<BaseResponse<ConferenceConfig>> sendInteraction(@Path("id") String meetingKey, @Body MeetingInfo info);

        /** The user left the meeting: callerName is the SDK's meeting id, callerId INITIATIVE or PASSIVE. */
        @POST("asc/conference_participant/leave")
        Observable<BaseResponse<Object>> reportLeaveMeeting(@Body CallType callType);
    }

    private static MeetingApiProvider instance;

    private final MeetingApi api;

    private MeetingApiProvider() {
        HttpClient httpClient = ServiceRouter.getInstance().getService(HttpClient.class);
        // Level.BODY logs the headers and bodies of every request and response made by this
        // client.
        OkHttpClient client = httpClient.newClient(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        api = httpClient.createDefaultService(MeetingApi.class, client);
    }

    /**
     * synchronized makes the lazy creation happen once, even when several threads ask at the same
     * moment.
     */
    public static synchronized MeetingApiProvider getInstance() {
        if (instance == null) {
            instance = new MeetingApiProvider();
        }
        return instance;
    }

    public MeetingApi getApi() {
        return api;
    }
}
