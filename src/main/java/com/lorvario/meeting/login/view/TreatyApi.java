/*
 * Declares the Retrofit POST that records a treaty agreement, sending a TreatyBody as the request
 * body and returning a BaseResponse of Boolean as an Observable.
 */
package com.lorvario.meeting.login.view;

import com.common.base.model.BaseResponse;
import com.common.base.model.user.TreatyBody;
import com.common.base.net.ApiService;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TreatyApi extends ApiService {


    @Override
    @POST("bdc/treaty_agreement")
    Observable<BaseResponse<Boolean>> signTreaty(@Body TreatyBody hospitalId);

}
