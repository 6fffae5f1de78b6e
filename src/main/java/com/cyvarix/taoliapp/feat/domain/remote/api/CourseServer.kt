/*
 * Declares Retrofit endpoints for course data on two services, /course and /ai-course, both
 * resolved from the host root. Path variables are URL-encoded before substitution. For example,
 * getColumnCourses(3) requests /course/app-api/v2/home/course/get-basics-course/3, and
 * getMicroCourseById("a/b") requests /course/app-api/v2/micro/info/a%2Fb.
 */
package com.cyvarix.taoliapp.feat.domain.remote.api

import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMainEntity
import com.cyvarix.taoliapp.feat.domain.entity.MicroCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralVipProductEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyingCourseEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 课程相关数据资源
 */
@JvmSuppressWildcards
interface CourseServer {

    /**
     * 获取Block课程列表
     */
    @GET("/course/app-api/v2/home/course/get-basics-course/{sort}")
    suspend fun getColumnCourses(@Path("sort") sort: Int): IxrotorResp<List<CourseItemEntity>>

    /**
     * 根据微课编号获取微课信息
     */
    @GET("/course/app-api/v2/micro/info/{id}")
    suspend fun getMicroCourseById(@Path("id") id: String): IxrotorResp<MicroCourseEntity>

    /**
     * 随机返回推荐课程
     */
    @POST("/course/app-api/v2/home/course/recommend-course")
    suspend fun randomCourses(@Body params: Map<String, Any>): IxrotorResp<List<CourseItemEntity>>

    /**
     * Takes no parameters and decodes the whole home layout as one CourseMainEntity.
     */
    @GET("/course/app-api/v2/home/course/get-home-course")
    suspend fun getMainCourses(): IxrotorResp<CourseMainEntity>

    /**
     * Reads from the /course/learning path rather than /home, and decodes a list of
     * StudyingCourseEntity.
     */
    @GET("/course/app-api/v2/course/learning/course")
    suspend fun getStudyingCourses(): IxrotorResp<List<StudyingCourseEntity>>

    /**
     * Uses POST with a map body although it only lists lessons, so any selection keys travel in
     * params rather than the query string.
     */
    @POST("/ai-course/app/ai-course/list")
    suspend fun getOralLessons(@Body params: Map<String, Any>): IxrotorResp<List<OralCourseEntity>>

    /**
     * Shares the /ai-course prefix with getOralLessons and decodes one OralVipProductEntity.
     */
    @GET("/ai-course/app/ai-course/pay-info")
    suspend fun getOralVipProductDetail(): IxrotorResp<OralVipProductEntity>


}
