/*
 * Declares one Retrofit suspend endpoint that posts a request body and returns the exam paper's
 * question details as an ExamScanEntity wrapped in IxrotorResp.
 */
package com.teldara.practise.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.practise.bean.ExamScanEntity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MockPracticeService {

  @POST("/question/app-api/v1/hsk-exam/examination-paper-question/detail")
  @NotNull
  Object getMockExamDetail(@Body @NotNull Object body,
                       @NotNull Continuation<? super IxrotorResp<ExamScanEntity>> continuation);

}
