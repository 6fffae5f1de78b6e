/*
 * Declares two Retrofit suspend endpoints, both wrapping their results in IxrotorResp. One posts a
 * feedback body to the news-send path. The other uploads a single multipart file part and returns
 * its FileEntity.
 */
package com.teldara.practise.api;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import com.cyvarix.taoliapp.feat.domain.entity.FileEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 题反馈
 */
public interface PracticeFeedbackServer {

  @POST("/member/app-api/v1/news/send")
  @Nullable
  Object submitFeedback(@Body @NotNull Object body,
      @NotNull Continuation<? super IxrotorResp<Object>> continuation);

  @POST("/member/files/upload")
  @Multipart
  @Nullable
  Object uploadPicFile(@Part @NotNull MultipartBody.Part formPartEntry,
      @NotNull Continuation<? super IxrotorResp<FileEntity>> continuation);


}
