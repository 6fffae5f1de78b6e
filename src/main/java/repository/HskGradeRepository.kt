package repository

import app.net.RetrofitBox
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.hskgrade.HskGradeModel
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The HSK grade query of the grade query login screen: the candidate's results by admission card
 * number and name. The code names no path for it; it is written from the method name in the style
 * of the HSK real-question service's paths.
 */
object HskGradeRepository : BaseRepository() {

    private interface HskGradeService {
        @GET("/roadmap/app-api/v1/hsk-grade/query")
        suspend fun queryGrade(
            @Query("admissionCardNo") number: String,
            @Query("chineseName") name: String
        ): IxrotorResp<HskGradeModel>
    }

    /** Made for each query, so it follows the app's base-URL setting (RetrofitBox keeps one Retrofit per base URL). */
    private val service: HskGradeService get() = RetrofitBox.createApi(HskGradeService::class.java)

    suspend fun queryGrade(number: String, name: String): IxrotorResp<HskGradeModel> =
        executeRequest { service.queryGrade(number, name) }
}
