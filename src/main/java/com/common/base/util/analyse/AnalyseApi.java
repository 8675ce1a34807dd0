/*
 * Retrofit endpoints for analytics: a single event is posted to /analytic/event_track and a JSON
 * array of events to its batch path, each returning an Rx Observable.
 */
package com.common.base.util.analyse;

import com.common.base.model.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.POST;

public interface AnalyseApi {
    @POST("/analytic/event_track")
    Observable<BaseResponse<Object>> reportEvent(@retrofit2.http.Body RequestBody body);
    @POST("/analytic/event_track/batch")
    Observable<BaseResponse<Object>> reportEventBatch(@retrofit2.http.Body RequestBody body);
}
