/*
 * Gives suspend functions that each forward one request to the HSKRealQuestionService held by this
 * repository and return its IxrotorResp through executeRequest. Some methods pass on a params map
 * or object built by the caller. The paged ones build an ArrayMap from their Int arguments plus
 * the page size from PracticeConstants, so all of their page requests ask for the same size. The
 * only state is the service, created once when the repository is constructed, and the methods do
 * not depend on being called in any order.
 */
package com.teldara.practise.model

import android.util.ArrayMap

import app.net.RetrofitBox

import com.cyvarix.taoliapp.feat.domain.entity.DoingRecordEntry
import com.cyvarix.taoliapp.feat.domain.entity.ExclusivePractices
import com.cyvarix.taoliapp.feat.domain.entity.HSKExclusivePractices
import com.cyvarix.taoliapp.feat.domain.entity.HSKRealQuestion
import com.cyvarix.taoliapp.feat.domain.entity.HSKRealQuestionDetail
import com.cyvarix.taoliapp.feat.domain.entity.HanZiDataItem
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteBean
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.teldara.practise.api.HSKRealQuestionService
import com.teldara.practise.bean.WrongQuestionBookBean
import com.teldara.practise.bean.WrongQuestionRecordBean
import com.teldara.practise.constants.PracticeConstants

import repository.BaseRepository

/**
 * Each method wraps its service call in executeRequest from BaseRepository, so the way failures are
 * handled is decided there and not in this class.
 */
class HSKRealQuestionRepository: BaseRepository() {

    /**
     * Built once per repository instance by RetrofitBox.createApi and shared by every method
     * below.
     */
    val service: HSKRealQuestionService = RetrofitBox.createApi(HSKRealQuestionService::class.java)

    /**
     * 真题练习列表
     */
    suspend fun getHSKRealQuestionList(params: Map<String, Any>): IxrotorResp<HSKRealQuestion> = executeRequest {
        // The map is passed on unchanged, so the caller decides its keys and values.
        service.getHSKRealQuestionList(params)
    }

    /**
     * 真题练习详情
     */
    suspend fun getHSKRealQuestionDetail(params: Map<String, Any>): IxrotorResp<HSKRealQuestionDetail> = executeRequest {
        service.getHSKRealQuestionDetail(params)
    }

    /**
     * 专属练习首页
     */
    suspend fun getExclusivePracticesIndex(params: Map<String, Any>): IxrotorResp<HSKExclusivePractices> = executeRequest {
        service.getExclusivePracticesIndex(params)
    }

    /**
     * 专属练习列表
     */
    suspend fun getExclusivePracticesList(params: Map<String, Any>): IxrotorResp<ArrayList<ExclusivePractices>> = executeRequest {
        service.getExclusivePracticesList(params)
    }

    /**
     * 获取真题专项练习汉字列表
     */
    suspend fun getRealQuestionHanZiList (level: Int ,type: Int, page: Int): IxrotorResp<ArrayList<HanZiDataItem>> = executeRequest {
        // level, type and page are turned into strings here, while the favorite, practice record
        // and wrong-question list methods put their Int values in directly.
        val params = ArrayMap<String, Any>()
        params["level"] = level.toString()
        params["type"] = type.toString()
        params["page"] = page.toString()
        // The page size is not a parameter, so callers choose which page to load but not how many
        // items it holds.
        params["size"] = PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE().toString()
        return@executeRequest service.getRealQuestionHanZiList(params)
    }

    /**
     * 汉字专项练习 - 收藏夹
     */
    suspend fun getRealQuestionFavorite (type: Int, page: Int): IxrotorResp<ArrayList<QuestionFavoriteBean>> = executeRequest {
        val params = ArrayMap<String, Any>()
        params["type"] = type
        params["page"] = page
        params["size"] = PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE()
        return@executeRequest service.getRealQuestionFavorite(params)
    }

    /**
     * 汉字专项练习 - 汉字已学
     */
    suspend fun hanZiLearned (params: Map<String, Any>): IxrotorResp<Any> = executeRequest {
        // Like the list and detail calls above, the caller builds the whole params map and this
        // method only forwards it.
        return@executeRequest service.hanZiLearned(params)
    }

    /**
     * 练习记录
     */
    suspend fun getRealQuestionPracticeRecord(type: Int, page: Int): IxrotorResp<ArrayList<DoingRecordEntry>> = executeRequest {
        val params = ArrayMap<String, Any>()
        params["type"] = type
        params["page"] = page
        params["size"] = PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE()
        return@executeRequest service.getRealQuestionPracticeRecord(params)
    }

    /**
     * 错题本
     */
    suspend fun getRealQuestionWrongBook(type: Int): IxrotorResp<WrongQuestionBookBean> = executeRequest {
        // Only type is sent, as a direct argument rather than in a map, so this call takes no page
        // or size.
        return@executeRequest service.getRealQuestionWrongBook(type)
    }

    /**
     *  获取错题列表
     */
    suspend fun getWrongQuestionRecord(type: Int, page: Int): IxrotorResp<ArrayList<WrongQuestionRecordBean>> = executeRequest {
        val params = ArrayMap<String, Any>()
        params["type"] = type
        params["page"] = page
        params["size"] = PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE()
        return@executeRequest service.getWrongQuestionRecord(params)
    }

    /**
     * 错题设置
     */
    suspend fun setWrongQuestionConfig (params: Any): IxrotorResp<Any> = executeRequest {
        // params is typed Any, so whatever object the caller gives is handed to the service as it
        // is, with no checks in this method.
        return@executeRequest service.setWrongQuestionConfig(params)
    }
}
