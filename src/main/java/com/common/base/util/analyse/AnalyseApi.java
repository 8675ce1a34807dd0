package com.common.base.util.analyse;

import com.common.base.model.BaseResponse;

import d.a.b0;

import h.e0;

import j.b0.o;

/**
 * Single and batch event endpoints; both take a prebuilt JSON body.
 */
public interface AnalyseApi {
    @o("/analytic/event_track")
    b0<BaseResponse<Object>> reportEvent(@j.b0.a e0 body);
    @o("/analytic/event_track/batch")
    b0<BaseResponse<Object>> reportEventBatch(@j.b0.a e0 body);
}
