package com.lorvario.meeting.login.view;

import com.common.base.model.BaseResponse;
import com.common.base.model.user.TreatyBody;
import com.common.base.net.ApiService;

import d.a.b0;

import j.b0.a;
import j.b0.o;

public interface TreatyApi extends ApiService {


    @Override
    @o("bdc/treaty_agreement")
    b0<BaseResponse<Boolean>> signTreaty(@a TreatyBody hospitalId);

}
