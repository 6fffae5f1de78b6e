/*
 * Wraps the video HTTP service in suspend functions that build request maps from typed arguments
 * and return the service's IxrotorResp as it arrives. Some functions add a key only when a
 * condition holds, so the server sees different field sets for different inputs.
 * getVideosByCategory and getVideosByTab both call the same getVideosByCategory endpoint and
 * differ only in the keys they fill. Nothing is stored between calls, and `service` is looked up
 * through RetrofitBox on every access.
 */
package app.api2

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import app.api.VideoService
import app.config.booleanToStateCode
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.domain.entity.VisibleDurationEntity
import com.cyvarix.taoliapp.fx.common.util.isNotEmptyOrZero
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import java.util.ArrayList

object VideoRepository {

    val service: VideoService
        get() = RetrofitBox.createApi(VideoService::class.java)

    /**
     * 获取默认配置
     */
    suspend fun getVisibleDuration(): IxrotorResp<VisibleDurationEntity> {
        return service.getVisibleDuration()
    }

    /**
     * 标记视频为已学习
     */
    suspend fun markVideoFinished(videoId: String): IxrotorResp<Any> {
        return service.markVideoFinished(arrayMapOf("id" to videoId))
    }
    /**
     * 获取视频列表
     */
    suspend fun getVideosByIds(idList: List<String>, num: Int = 6): IxrotorResp<List<VideoEntity>> {
        // num defaults to 6 and is always sent next to the id list.
        return service.getVideosByIds(arrayMapOf(
            "idList" to idList,
            "num" to num,
        ))
    }

    /**
     * 视频分类版块
     */
    suspend fun getVideoCategories(): IxrotorResp<List<VideoCategoryEntity>> {
        return service.getVideoCategories()
    }

    /**
     * 视频标签
     */
    suspend fun getVideoTags(isCourse: Boolean): IxrotorResp<List<VideoCategoryEntity>> {
        // isCourse chooses which of two tag type strings is sent. true gives "course_tag" and
        // false gives "video_tag".
        val videoType = if (isCourse) "course_tag" else "video_tag"
        return service.getVideoTags(videoType)
    }

    /**
     * 视频标签二级
     */
    suspend fun getVideoCategoriesByParent(parentId: Int): IxrotorResp<List<VideoCategoryEntity>> {
        return service.getVideoCategoriesByParent(parentId)
    }

    suspend fun getVideoDetail(videoId: String, language: String, from: String? = "") : IxrotorResp<VideoEntity> {
        // Only this exact from value adds language to the request. Any other value, including null
        // or the empty default, sends just the id.
        if (from == "from-unit-course-video-study") {
            return service.getVideoDetail(
                arrayMapOf(
                    "id" to videoId,
                    "language" to language
                )
            )
        }else{
            return service.getVideoDetail(arrayMapOf("id" to videoId))
        }
    }

    suspend fun getFilteredVideos(idx:Int, isPopular: Boolean, requestIndex: Int, idList: List<Int>?, page: Int, size:Int, type: Int? = null): IxrotorResp<List<VideoEntity>> {
        // The map is filled step by step so that optional keys can be left out entirely instead of
        // being sent as null.
        val params = ArrayMap<String, Any>()
        // typeIdList is always sent. When idList is null or empty, it is sent as an empty list, so
        // the key is present in every request.
        val typeIdList = ArrayList<Int>()
        if (!idList.isNullOrEmpty()) {
            typeIdList.addAll(idList)
        }
        params["typeIdList"] = typeIdList
        params["popular"] = if (isPopular) 1 else 0
        if (isPopular) {
            // requestIndex is sent only for popular requests, and values above 2 reset to 0. For
            // example, 0, 1 and 2 pass through unchanged, while 3 sends 0.
            params["requestIndex"] = if (requestIndex > 2) 0 else requestIndex
        }
        params["page"] = page
        params["size"] = size
        // purpose is added only when type is given, so the null default leaves the key out.
        if (type != null) {
            params["purpose"] = type
        }
        return service.getFilteredVideos(params)
    }

    /** 根据条件查找视频 */
    suspend fun getVideosByCategory(categoryId: String = "0", position: Int = 0, page:Int = 1, size: Int = 10): IxrotorResp<List<VideoEntity>> {
        return service.getVideosByCategory(arrayMapOf<String, Any>(
            "page" to page,
            "size" to size,
        ).apply {
            // categoryId is added only when the project's isNotEmptyOrZero check passes. It is
            // then parsed to a Long, so "12" is sent as 12L, and text that toLongOrNull cannot
            // parse is sent as 0L.
            if (categoryId.isNotEmptyOrZero()) put("categoryId", (categoryId.toLongOrNull() ?: 0L))
            // difficulty is sent only for a nonzero position, so the default 0 omits it.
            if (position != 0) put("difficulty", position)
        })
    }
    /** 根据条件查找视频 */
    suspend fun getVideosByTab(page:Int = 1, size: Int = 10, tabType:Int, categoryId: String = ""): IxrotorResp<List<VideoEntity>> {
        // tabType is always sent. Unlike getVideosByCategory, categoryId is sent as the raw string
        // and is skipped only when blank.
        return service.getVideosByCategory(arrayMapOf<String, Any>(
            "page" to page,
            "size" to size,
            "tabType" to tabType
        ).apply {
            if (categoryId.isNotBlank()) put("categoryId", categoryId)
        })
    }

    /**
     * 当前点赞比数量
     */
    suspend fun getVideoLikeCount(videoId: String): IxrotorResp<Int> {
        return service.getVideoLikeCount(arrayMapOf(
            "id" to videoId
        ))
    }

    /** 视频打点点赞、点踩等 */
    suspend fun recordVideoOperation(
        userId: String,
        loginName: String,
        id: String,
        isLike: Boolean
    ): IxrotorResp<Any> {
        // The project's booleanToStateCode extension turns isLike into the code sent as
        // operationType.
        return service.recordVideoOperation(arrayMapOf(
            "userId" to userId,
            "loginName" to loginName,
            "videoId" to id,
            "operationType" to isLike.booleanToStateCode(),
        ))
    }

    suspend fun reportIndicator(userId: String, loginName: String, equipmentIdId: String, videoId: String, duration: Int): IxrotorResp<Any> {
        return service.reportIndicator(arrayMapOf(
            "userId" to userId,
            "loginName" to loginName,
            "equipmentId" to equipmentIdId,
            "id" to videoId,
            "indicatorType" to duration,
        ))
    }

    suspend fun reportViewingDuration(userId: String, loginName: String, equipmentIdId: String, duration: Int): IxrotorResp<VideoEntity> {
        return service.reportViewingDuration(arrayMapOf(
            "userId" to userId,
            "loginName" to loginName,
            "equipmentId" to equipmentIdId,
            "viewingDuration" to duration,
        ))
    }

    suspend fun getVideo(videoId: String, equipmentId: String): IxrotorResp<VideoEntity> {
        return service.getVideo(arrayMapOf(
            "id" to videoId
        ))
    }

    /**
     * The share request sends only the video id and returns the IxrotorResp carrying an Int as
     * received.
     */
    suspend fun increaseShareCount(videoId: String): IxrotorResp<Int> = service.shareVideo(arrayMapOf("id" to videoId))

    suspend fun getVideoList(videoId: String): IxrotorResp<List<VideoEntity>> {
        // The video id is passed straight to the service instead of being wrapped in a map like
        // the other calls.
        return service.getVideoCollection(videoId)
    }

}
