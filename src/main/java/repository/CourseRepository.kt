package repository

import app.net.RetrofitBox
import com.cyvarix.taoliapp.bean.StudyingCourseBean
import com.cyvarix.taoliapp.feat.domain.entity.CourseTabType
import com.cyvarix.taoliapp.feat.domain.entity.TypeCourseBean
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The requests of the second subject home (SubjectHomeViewModel): the courses being studied, the
 * course tabs and the plates of one tab. The studying list is the subject module's
 * `home/studying-course`; no caller names the paths of the two 4140 requests, so they follow the
 * subject module's `course-tab485` (SubjectServer).
 */
class CourseRepository {

    interface CourseService {
        @GET("/roadmap/app-api/v2/home/studying-course")
        suspend fun studyingCourseList(): IxrotorResp<List<StudyingCourseBean>>

        @GET("/roadmap/app-api/v2/home/course-tab4140")
        suspend fun courseTabTypeList(): IxrotorResp<List<CourseTabType>>

        @GET("/roadmap/app-api/v2/home/course-module4140")
        suspend fun courseInfoModuleList(@Query("code") code: String): IxrotorResp<List<TypeCourseBean>>
    }

    private val api: CourseService by lazy { RetrofitBox.createApi(CourseService::class.java) }

    suspend fun fetchStudyingCourseList(): IxrotorResp<List<StudyingCourseBean>> = api.studyingCourseList()

    suspend fun fetchCourseTabTypeList(): IxrotorResp<List<CourseTabType>> = api.courseTabTypeList()

    // The tab's code goes as the query, e.g. "hsk" becomes ?code=hsk.
    suspend fun fetchCourseInfoModuleList(code: String): IxrotorResp<List<TypeCourseBean>> =
        api.courseInfoModuleList(code)
}
