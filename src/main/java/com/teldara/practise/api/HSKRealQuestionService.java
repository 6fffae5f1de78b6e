/*
 * Declares Retrofit endpoints for HSK real-question practice, hanzi learning, favorites, the
 * wrong-question book and exclusive practices. Each method is a Kotlin suspend call in Java form:
 * the Continuation comes last, the declared Object return stands for the suspended result, and the
 * response arrives wrapped in IxrotorResp. Every path starts with a slash, so Retrofit resolves it
 * against the host and drops any path in the base URL. All calls but one send a request body; only
 * the wrong-question book page uses GET with a query parameter.
 */
package com.teldara.practise.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.cyvarix.taoliapp.feat.domain.entity.DoingRecordEntry;
import com.cyvarix.taoliapp.feat.domain.entity.ExclusivePractices;
import com.cyvarix.taoliapp.feat.domain.entity.HSKExclusivePractices;
import com.cyvarix.taoliapp.feat.domain.entity.HSKRealQuestion;
import com.cyvarix.taoliapp.feat.domain.entity.HSKRealQuestionDetail;
import com.cyvarix.taoliapp.feat.domain.entity.HanZiDataItem;
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteBean;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.practise.bean.WrongQuestionBookBean;
import com.teldara.practise.bean.WrongQuestionRecordBean;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HSKRealQuestionService {

  /**
   * The body here is a string-keyed map, while the later calls accept any Object as body and leave
   * it to the converter to serialize.
   */
  @POST("/roadmap/app-api/v1/hsk-real-question/list")
  @NotNull
  Object getHSKRealQuestionList(@Body @NotNull Map<String, Object> body,
      @NotNull Continuation<? super IxrotorResp<HSKRealQuestion>> continuation);

  @POST("/roadmap/app-api/v1/hsk-real-question/detail")
  @NotNull
  Object getHSKRealQuestionDetail(@Body @NotNull Map<String, Object> body,
      @NotNull Continuation<? super IxrotorResp<HSKRealQuestionDetail>> continuation);

  @POST("/roadmap/app-api/v1/hsk-real-question/practice_record")
  @NotNull
  Object getRealQuestionPracticeRecord(@Body @NotNull Object body,
      @NotNull Continuation<? super IxrotorResp<ArrayList<DoingRecordEntry>>> continuation);

  @POST("/roadmap/app-api/v1/hsk-real-question/hanzi/list")
  @NotNull
  Object getRealQuestionHanZiList(@Body @NotNull Object body,
      @NotNull Continuation<? super IxrotorResp<ArrayList<HanZiDataItem>>> continuation);

  /**
   * No typed payload is expected back, so the response data is read as a plain Object.
   */
  @POST("/roadmap/app-api/v1/hsk-real-question/hanzi/learned")
  @NotNull
  Object hanZiLearned(@Body @NotNull Object body,
      @NotNull Continuation<? super IxrotorResp<Object>> continuation);

  @POST("/roadmap/app-api/v1/hsk-real-question/get-collect/list")
  @NotNull
  Object getRealQuestionFavorite(@Body @NotNull Object body,
      @NotNull Continuation<? super IxrotorResp<ArrayList<QuestionFavoriteBean>>> continuation);

  /**
   * The type value is added to the URL, so type 2 gives ?type=2, and no body is sent.
   */
  @GET("/roadmap/app-api/v1/hsk-course/wrong-question-book/page")
  @NotNull
  Object getRealQuestionWrongBook(
      @Query("type") int type,
      @NotNull Continuation<? super IxrotorResp<WrongQuestionBookBean>> continuation);

  /**
   * The wrong-question calls sit under the hsk-course path rather than hsk-real-question, though
   * they share this interface.
   */
  @POST("/roadmap/app-api/v1/hsk-course/wrong-question/list")
  @NotNull
  Object getWrongQuestionRecord(
      @Body @NotNull Object body,
      @NotNull Continuation<? super IxrotorResp<ArrayList<WrongQuestionRecordBean>>> continuation);

  @POST("/roadmap/app-api/v1/hsk-course/wrong-question/setting")
  @NotNull
  Object setWrongQuestionConfig(
      @Body @NotNull Object body,
      @NotNull Continuation<? super IxrotorResp<Object>> continuation);

  /**
   * Both exclusive-practices calls use the v2 path, unlike the v1 calls above.
   */
  @POST("/roadmap/app-api/v2/exclusive-practices/list")
  @NotNull
  Object getExclusivePracticesList(@Body @NotNull Object body,
      @NotNull Continuation<? super IxrotorResp<ArrayList<ExclusivePractices>>> continuation);

  @POST("/roadmap/app-api/v2/exclusive-practices/index")
  @NotNull
  Object getExclusivePracticesIndex(@Body @NotNull Object body,
      @NotNull Continuation<? super IxrotorResp<HSKExclusivePractices>> continuation);

}
