/*
 * Forwards course queries to CourseServer. Most methods pass their arguments straight through, and
 * only the random-course and oral-course calls build their own request maps. Like the other
 * repositories, it gets the API through RetrofitBox on each use.
 */
package com.cyvarix.taoliapp.feat.domain.repository

import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMainEntity
import com.cyvarix.taoliapp.feat.domain.entity.MicroCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralVipProductEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyingCourseEntity
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.remote.api.CourseServer
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/**
 * Thin suspend wrappers over CourseServer that return its IxrotorResp unchanged.
 */
object CourseRepository {

    /**
     * As in BehaviorRepository, a getter calls RetrofitBox.createApi on every access instead of
     * storing the result in a field.
     */
    private val courseServer: CourseServer
        get() = RetrofitBox.createApi(CourseServer::class.java)

    /**
     * 查询朗读卡片的微课，注意此接口和课首页没关系
     */
    suspend fun getMicroCourseById(id: String): IxrotorResp<MicroCourseEntity> {
        return courseServer.getMicroCourseById(id)
    }

    /**
     * 查询在学课程
     */
    suspend fun getStudyingCourses(): IxrotorResp<List<StudyingCourseEntity>> {
        return courseServer.getStudyingCourses()
    }

    /**
     * 获取主要的几个课程
     */
    suspend fun getMainCourses(): IxrotorResp<CourseMainEntity> {
        return courseServer.getMainCourses()
    }

    /**
     * 查询专栏课程
     *
     * @param sort 课程等级id
     */
    suspend fun getColumnCourses(sort: Int): IxrotorResp<List<CourseItemEntity>> {
        // sort is passed as is and is documented as a course grade id.
        return courseServer.getColumnCourses(
            sort,
        )
    }

    /**
     * 随机更多的课程
     *
     * @param excludeCourseIds 排除掉的课程id列表
     */
    suspend fun randomCourses(excludeCourseIds: List<String>): IxrotorResp<List<CourseItemEntity>> {
        // The ids to exclude are sent as one list under idList; an empty list excludes nothing on
        // the client side.
        return courseServer.randomCourses(mapOf("idList" to excludeCourseIds))
    }

    /**
     * 口语课开通VIP商品详情
     */
    suspend fun getOralVipProductDetail(): IxrotorResp<OralVipProductEntity> {
        return courseServer.getOralVipProductDetail()
    }

    /**
     * 查询所有口语课课程
     */
    suspend fun getOralCourses(): IxrotorResp<List<OralCourseEntity>> {
        // Uses a fixed first page of size 99, so at most 99 oral courses come back from one call.
        return courseServer.getOralLessons(mapOf("page" to 1, "size" to 99))
    }
}
