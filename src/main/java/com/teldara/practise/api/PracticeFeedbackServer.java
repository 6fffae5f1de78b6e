package com.teldara.practise.api;

import http.Body;
import http.Multipart;
import http.POST;
import http.Part;

import com.cyvarix.taoliapp.feat.domain.entity.FileEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import coroutines.Continuation;

import okhttp.MultipartBody;

import annotations.NotNull;
import annotations.Nullable;

/**
 * @Description: 题反馈
 */
public interface PracticeFeedbackServer {

  /**
   * Sends question feedback as a message.
   */
  @POST("/member/app-api/v1/news/send")
  @Nullable
  Object submitFeedback(@Body @NotNull Object body,
      @NotNull Continuation<? super IxrotorResp<Object>> continuation);

  /**
   * A multipart upload; the single part carries the picture, and the returned FileEntity describes
   * the stored file.
   */
  @POST("/member/files/upload")
  @Multipart
  @Nullable
  Object uploadPicFile(@Part @NotNull MultipartBody.Part formPartEntry,
      @NotNull Continuation<? super IxrotorResp<FileEntity>> continuation);


}
