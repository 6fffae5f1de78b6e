/*
 * Exposes special-exercise and HSK course endpoints to callers as suspend functions, each
 * forwarding to one method of a single Retrofit service instance. Some functions first build a
 * parameter map from plain arguments. Others pass the caller's map through or wrap the call in
 * BaseRepository's executeRequest. The expression-bodied functions near the end declare non-null
 * results and apply !! to the service reply, so a null reply surfaces as a NullPointerException in
 * the caller's coroutine. No state is kept besides the shared service.
 */
package com.cyvarix.taoliapp.course.thailandspecial.repository

import android.util.ArrayMap
import repository.BaseRepository
import com.cyvarix.taoliapp.course.thailandspecial.api.SpecialExerciseService
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseDetailInfo
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetails
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductGiftBean
import com.teldara.practise.bean.ExerciseReportInfo
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonInfo
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordAudiosInfo
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordTranslateInfo
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.CourseData
import com.cyvarix.taoliapp.feat.domain.entity.CourseWeeklyBean
import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.cyvarix.taoliapp.feat.domain.entity.HskHomePageInfo
import com.cyvarix.taoliapp.feat.domain.entity.UnitInfo
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.teldara.practise.bean.PractiseHomeBannerBean
import app.net.RetrofitBox

class SpecialExerciseRepository : BaseRepository() {
  /**
   * Created once per repository instance through RetrofitBox.createApi; every function in the
   * class issues its request through this same service object.
   */
  val service = RetrofitBox.createApi(SpecialExerciseService::class.java)

  suspend fun getSpecializedExercisesList(useTemplateID: String, courseID: String): IxrotorResp<UnitInfo?>? {
    return service.getSpecializedExercisesList(useTemplateID, courseID)
  }

  suspend fun getBannerList(moduleType: Int): IxrotorResp<MutableList<PractiseHomeBannerBean>?>? {
    // The module type is sent as a one-element list under "types", so moduleType 3 produces
    // {"types": [3]}.
    val paramMap = ArrayMap<String, Any>()
    paramMap["types"] = listOf(moduleType)
    return service.getBannerList(paramMap)
  }

  /**
   * Empty strings are left out of the map instead of being sent as empty values. Note the key
   * mapping: useTemplateID goes under "courseId" and courseID under "lessonId". For example, ("",
   * "L1", 2) yields {"lessonId": "L1", "moduleType": 2}.
   */
  suspend fun getHanZiList(useTemplateID: String, courseID: String, cpCode: Int): IxrotorResp<ArrayList<WordInfoItem>>? {
    val paramMap = mutableMapOf<String, Any>()
    if (useTemplateID.isNotEmpty()) {
      paramMap["courseId"] = useTemplateID
    }
    if (courseID.isNotEmpty()) {
      paramMap["lessonId"] = courseID
    }
    paramMap["moduleType"] = cpCode
    return service.getHanZiList(paramMap)
  }

  suspend fun wordTranslate(paramMap: Map<String, Any>): IxrotorResp<WordTranslateInfo>? {
    // The !! sits inside the block handed to executeRequest, so a null service reply raises
    // NullPointerException inside that block. What the caller then receives depends on how
    // executeRequest handles it. The same pattern is used by the other executeRequest wrappers
    // below.
    return executeRequest {
      service.wordTranslate(paramMap)!!
    }
  }

  suspend fun wordCollect(paramMap: Map<String, Any>): IxrotorResp<Any?>? {
    return executeRequest {
      service.wordCollect(paramMap)!!
    }
  }

  suspend fun lessonProgressUpdate(paramMap: Map<String, Any?>): IxrotorResp<Any>? {
    return executeRequest {
      service.lessonProgressUpdate(paramMap)!!
    }
  }

  suspend fun getGifList(businessId: String): IxrotorResp<CourseProductGiftBean?>? {
    val params = mutableMapOf<String, Any>()
    // The caller's businessId is sent under the key "productId".
    params["productId"] = businessId
    return service.getGifList(params)
  }

  suspend fun reportDetail(params: Map<String, Any>): IxrotorResp<ExerciseReportInfo>? {
    return service.reportDetail(params)
  }

  suspend fun getHskCourseInfo(subjectId: String): IxrotorResp<CourseDetailInfo>? {
    return service.getHskCourseInfo(subjectId)
  }

  suspend fun getHskCourseUnitDetailInfo(paramMap: Map<String, Any>): IxrotorResp<LessonInfo?>? {
    return executeRequest {
      service.getHskCourseUnitDetailInfo(paramMap)!!
    }
  }

  suspend fun getHskCourseUnitList(courseId: String, moduleId: String): IxrotorResp<UnitInfo>? {
    return service.getHskCourseUnitList(courseId, moduleId)
  }

  suspend fun getHskCourseWorldList(paramMap: Map<String, Any>): IxrotorResp<ArrayList<WordInfoItem?>?>? {
    return service.getHskCourseWorldList(paramMap)
  }

  /**
   * The parameter is typed Any, so the caller decides the payload's shape; it reaches the service
   * unchanged.
   */
  suspend fun reportGenerate(paramMap: Any): IxrotorResp<ExerciseReportInfo>? {
    return service.reportGenerate(paramMap)
  }

  suspend fun wrongQuestionReportGenerate(paramMap: Any): IxrotorResp<ExerciseReportInfo>? {
    return service.wrongQuestionReportGenerate(paramMap)
  }

  suspend fun getSystemCourseDetails(paramMap: Map<String, Any>): IxrotorResp<CourseProductDetails?>? {
    return executeRequest {
      service.getSystemCourseDetails(paramMap)!!
    }
  }

  suspend fun getWordAudiosInfo(
    moduleCode: String,
    lessonId: String
  ): IxrotorResp<WordAudiosInfo>? {
    return service.getWordAudiosInfo(moduleCode, lessonId)
  }

  /**
   * This two-string overload returns a nullable UnitInfo. The five-argument overload further down
   * returns a non-null CourseData.
   */
  suspend fun getUnitListByPreviewCredentials(useTemplateID: String, courseID: String): IxrotorResp<UnitInfo?>? {
    return service.getUnitListByPreviewCredentials(useTemplateID, courseID)
  }

  suspend fun getArticleContent(paramMap: Map<String, Any?>): IxrotorResp<ArticleContent>? {
    return executeRequest {
      service.getArticleContent(paramMap)!!
    }
  }

  /**
   * Unlike the functions above, this one promises a non-null response. The !! throws
   * NullPointerException straight to the caller when the service returns null, with no
   * executeRequest wrapper.
   */
  suspend fun getHskCourseCidPropsList(courseId: String, productId: String?, cid: String?, classId: String?): IxrotorResp<ExamProperties> =
    service.getHskCourseCidPropsList(courseId, productId, cid, classId)!!

  suspend fun getHskCourseUnitList2(
    courseId: String, productId: String?, credentials: String?, isPreview: Boolean?, week: Int?
  ): IxrotorResp<CourseData> = service.getHskCourseUnitList2(courseId, productId, credentials, isPreview, week)!!

  suspend fun getHskHomePageInfo(courseId: String, isPreview: Boolean, productId: String?, credentials: String?): IxrotorResp<HskHomePageInfo> =
    service.getHskHomePageInfo(courseId, isPreview, productId, credentials)!!

  suspend fun getHskClassHomePageInfo(classId: String, credentials: String?, isPreview: Boolean): IxrotorResp<HskHomePageInfo> =
    service.getHskClassHomePageInfo(classId, credentials, isPreview)!!

  /**
   * This overload shares its name with the two-string version, and Kotlin picks between them by
   * argument count and types. A null service reply throws here.
   */
  suspend fun getUnitListByPreviewCredentials(
    courseId: String, productId: String?, credentials: String?, isPreview: Boolean?, week: Int?
  ): IxrotorResp<CourseData> = service.getUnitListByPreviewCredentials(courseId, productId, credentials, isPreview, week)!!

  suspend fun getUnitListByClassPreviewCredentials(
    classId: String, credentials: String?, isPreview: Boolean?, week: Int?
  ): IxrotorResp<CourseData> = service.getUnitListByClassPreviewCredentials(classId, credentials, isPreview, week)!!

  /**
   * Like the other expression-bodied functions, this throws NullPointerException if the service
   * returns null for the given reportId.
   */
  suspend fun getWeekReport(reportId: String): IxrotorResp<CourseWeeklyBean> = service.getWeekReport(reportId)!!
}
