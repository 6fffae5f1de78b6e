package repository

import androidx.collection.arrayMapOf
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.HomeBean4140
import com.cyvarix.taoliapp.feat.domain.entity.MyPage4140
import com.cyvarix.taoliapp.feat.domain.entity.StartHomeBannerBean
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The requests of the school home page (NewHomeViewModel): its home data, its my-page data and its
 * foot banners. No caller names the paths of the two 4140 pages; they follow the home module's
 * `home-tab485` (StartHomeServer). The banner list is the one every module asks with its scene types.
 */
object HomeRepository {

    interface HomeService {
        @GET("/roadmap/app-api/v2/home/home-tab4140")
        suspend fun homeBean4140(): IxrotorResp<HomeBean4140>

        @GET("/roadmap/app-api/v2/home/my-page4140")
        suspend fun myPage4140(): IxrotorResp<MyPage4140>

        @POST("/oper/app-api/v2/banner/list")
        suspend fun bannerList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<StartHomeBannerBean>>
    }

    private val api: HomeService by lazy { RetrofitBox.createApi(HomeService::class.java) }

    suspend fun homeBean4140(): IxrotorResp<HomeBean4140> = api.homeBean4140()

    suspend fun myPage4140(): IxrotorResp<MyPage4140> = api.myPage4140()

    // The scene goes as a one-element "types" list, e.g. 318 becomes [318].
    suspend fun bannerList(scene: Int): IxrotorResp<List<StartHomeBannerBean>> =
        api.bannerList(arrayMapOf("types" to listOf(scene)))
}
