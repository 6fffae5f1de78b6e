package com.cyvarix.taoliapp.user.learcollect.api;

import ao.a_2;
import ao.o_2;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectInfo;
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectRecordResult;

import ik.c_2;

import java.util.Map;

import tn.k_2;
import tn.l_2;

/**
 * Suspend-style API: the trailing continuation parameter receives the result, and each call posts
 * its params map as the request body.
 */
public interface LearingCollectService {
    /**
     * Fetches the option lists for the learning-data collection flow.
     */
    @o_2(value = "/member/app-api/v1/collect-information/option/list")
    @l_2
    Object learingCollectOptionList(
            @a_2 @k_2 Map<String, Object> params,
            @k_2 c_2<? super IxrotorResp<LearingCollectInfo>> continuation);

    /**
     * Submits the user's collected answers as one record.
     */
    @o_2(value = "/member/app-api/v1/collect-information/record/add")
    @l_2
    Object learingCollectRecordAdd(
            @a_2 @k_2 Map<String, Object> params,
            @k_2 c_2<? super IxrotorResp<LearingCollectRecordResult>> continuation);
}
